/*
 * Gson-mapped payload carrying company, customer, delivery address and division ids, per-tank
 * readings in separate lists, zip codes, tank details and a deduction value. Each field carries
 * @Expose, which matters only when the Gson instance is built to exclude fields without it.
 */
package com.welnelor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalculateTotal {

	@SerializedName("company_id")
	@Expose
	private String companyId;
	@SerializedName("customer_id")
	@Expose
	private int customerId;
	@SerializedName("delivery_address_id")
	@Expose
	private Integer deliveryAddressId;
	@SerializedName("division_id")
	@Expose
	private Integer divisionId;
	@SerializedName("reference_type")
	@Expose
	private String referenceType;
	@SerializedName("gallon_reading_type")
	@Expose
	private ArrayList<String> gallonReadingType = new ArrayList<>();
	@SerializedName("remaining_fuel")
	@Expose
	private ArrayList<String> remainingFuel = new ArrayList<>();
	@SerializedName("fuel_tank_id")
	@Expose
	private ArrayList<Integer> fuelTankId = new ArrayList<>();
	@SerializedName("zip_codes")
	@Expose
	private String zipCodes;
	@SerializedName("tanks")
	@Expose
	ArrayList<CalculationResponse> tanks = new ArrayList<>();
	@SerializedName("fuel_type_id")
	@Expose
	private ArrayList<Integer> fuelTypeId = new ArrayList<>();
	@SerializedName("fuel_assistance_balance_deduction")
	@Expose
	private String fuelAssistanceBalanceDeduction;

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public Integer getDeliveryAddressId() {
		return deliveryAddressId;
	}

	public void setDeliveryAddressId(Integer deliveryAddressId) {
		this.deliveryAddressId = deliveryAddressId;
	}

	public Integer getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(Integer divisionId) {
		this.divisionId = divisionId;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public ArrayList<String> getGallonReadingType() {
		return gallonReadingType;
	}

	public void setGallonReadingType(ArrayList<String> gallonReadingType) {
		this.gallonReadingType = gallonReadingType;
	}

	public ArrayList<String> getRemainingFuel() {
		return remainingFuel;
	}

	public void setRemainingFuel(ArrayList<String> remainingFuel) {
		this.remainingFuel = remainingFuel;
	}

	public ArrayList<Integer> getFuelTankId() {
		return fuelTankId;
	}

	public void setFuelTankId(ArrayList<Integer> fuelTankId) {
		this.fuelTankId = fuelTankId;
	}

	public String getZipCodes() {
		return zipCodes;
	}

	public void setZipCodes(String zipCodes) {
		this.zipCodes = zipCodes;
	}

	public ArrayList<CalculationResponse> getTanks() {
		return tanks;
	}

	public void setTanks(ArrayList<CalculationResponse> tanks) {
		this.tanks = tanks;
	}

	public ArrayList<Integer> getFuelTypeId() {
		return fuelTypeId;
	}

	public void setFuelTypeId(ArrayList<Integer> fuelTypeId) {
		this.fuelTypeId = fuelTypeId;
	}

	public String getFuelAssistanceBalanceDeduction() {
		return fuelAssistanceBalanceDeduction;
	}

	public void setFuelAssistanceBalanceDeduction(String fuelAssistanceBalanceDeduction) {
		this.fuelAssistanceBalanceDeduction = fuelAssistanceBalanceDeduction;
	}
}
