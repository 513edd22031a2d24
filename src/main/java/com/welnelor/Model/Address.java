/*
 * Holds one customer address together with the state the app attaches to it. That state is tax
 * values kept as strings, a separate taxes JSONObject, the fuel tank, tank cylinder and propane
 * cylinder lists at that address, an order quantity and total, and several selection flags. The
 * 13-argument constructor fills the identity and location fields. Everything else starts at Java
 * defaults (false, 0 or null) and is filled through setters. Getters return the stored list and
 * JSONObject references themselves, so changes a caller makes to them show through this Address.
 */
package com.welnelor.Model;

import java.util.ArrayList;

import org.json.JSONObject;

public class Address {
	/**
	 * Read through isServiceAddress and written through setServiceAddress; false until set.
	 */
	private boolean isService_address = false;
	private int id;
	/**
	 * Capitalised unlike the other fields; the constructor parameter of the same name shadows it,
	 * hence this.Street there.
	 */
	private String Street;
	private String city;
	private String state;
	private String zip;
	private String createdAt;
	private String updatedAt;
	private int customerId;
	private String subAccountNo;
	/**
	 * Stays null until setFuelTypesArrayList is called, under either constructor, so readers must
	 * handle null as well as an empty list.
	 */
	private ArrayList<FuelTank> fuelTypesArrayList;
	private String referenceType;
	/**
	 * isPrevious, isSelected and addressIsSelected are separate flags; setting one never changes
	 * the others.
	 */
	private boolean isPrevious = false;
	private ArrayList<TankCylinder> tankCylinderArrayList;
	private boolean isSelected = false;
	/**
	 * total and qty start at 0 and change only through setTotal and setQty; nothing in this class
	 * derives one from the other.
	 */
	private float total = 0;
	private float qty = 0;
	/**
	 * Reached through getPropaneCylinderArrayList and setPropaneCylinderArrayList, whose names
	 * differ from the field name.
	 */
	private ArrayList<PropaneCylinder> propaneTypesArrayList;
	private String county;
	private String addressType;
	private boolean addressIsSelected = false;
	private int divisionId;
	/**
	 * The tax values are kept as unparsed strings, and no method keeps them in step with the taxes
	 * JSONObject.
	 */
	private String stateTax;
	private String cityTax;
	private String countyTax;
	private String salesTax;
	private String addressDeliveryTax;
	private int position;
	private String ezLinkTax;

	private String priceDifferential;
	private JSONObject taxes;

	public Address() {
	}

	// label is accepted but not stored
	public Address(int id, int customerId, String subAccountNo, String label, String Street, String city, String state, String zip, String createdAt, String updatedAt, String referenceType, String county, String addressType) {
		// Fields not in the parameter list, such as divisionId, the tax strings, the lists and the
		// flags, keep their defaults.
		this.id = id;
		this.Street = Street;
		this.city = city;
		this.state = state;
		this.zip = zip;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.customerId = customerId;
		this.subAccountNo = subAccountNo;
		this.referenceType = referenceType;
		this.county = county;
		this.addressType = addressType;
	}

	public String getSalesTax() {
		return salesTax;
	}

	public void setSalesTax(String salesTax) {
		this.salesTax = salesTax;
	}

	public String getCountyTax() {
		return countyTax;
	}

	public void setCountyTax(String countyTax) {
		this.countyTax = countyTax;
	}

	public String getCityTax() {
		return cityTax;
	}

	public void setCityTax(String cityTax) {
		this.cityTax = cityTax;
	}

	public String getStateTax() {
		return stateTax;
	}

	public void setStateTax(String stateTax) {
		this.stateTax = stateTax;
	}

	public String getAddressDeliveryTax() {
		return addressDeliveryTax;
	}

	public void setAddressDeliveryTax(String addressDeliveryTax) {
		this.addressDeliveryTax = addressDeliveryTax;
	}

	public boolean isServiceAddress() {
		return isService_address;
	}

	public void setServiceAddress(boolean service_address) {
		isService_address = service_address;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getStreet() {
		return Street;
	}

	public void setStreet(String street) {
		this.Street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getSubAccountNo() {
		return subAccountNo;
	}

	public void setSubAccountNo(String subAccountNo) {
		this.subAccountNo = subAccountNo;
	}

	public ArrayList<FuelTank> getFuelTypesArrayList() {
		return fuelTypesArrayList;
	}

	public void setFuelTypesArrayList(ArrayList<FuelTank> fuelTypesArrayList) {
		this.fuelTypesArrayList = fuelTypesArrayList;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public boolean getIsPrevious() {
		return isPrevious;
	}

	public void setIsPrevious(boolean selected) {
		isPrevious = selected;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public ArrayList<TankCylinder> getTankCylinderArrayList() {
		return tankCylinderArrayList;
	}

	public void setTankCylinderArrayList(ArrayList<TankCylinder> tankCylinderArrayList) {
		this.tankCylinderArrayList = tankCylinderArrayList;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public float getQty() {
		return qty;
	}

	public void setQty(float qty) {
		this.qty = qty;
	}


	public ArrayList<PropaneCylinder> getPropaneCylinderArrayList() {
		return propaneTypesArrayList;
	}

	public void setPropaneCylinderArrayList(ArrayList<PropaneCylinder> propaneTypesArrayList) {
		this.propaneTypesArrayList = propaneTypesArrayList;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public JSONObject getTaxes() {
		return taxes;
	}

	public void setTaxes(JSONObject taxes) {
		this.taxes = taxes;
	}

	public String getPriceDifferential() {
		return priceDifferential;
	}

	public void setPriceDifferential(String priceDifferential) {
		this.priceDifferential = priceDifferential;
	}

	public int getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(int divisionId) {
		this.divisionId = divisionId;
	}

	public boolean isAddressIsSelected() {
		return addressIsSelected;
	}

	public void setAddressIsSelected(boolean addressIsSelected) {
		this.addressIsSelected = addressIsSelected;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getEzLinkTax() {
		return ezLinkTax;
	}

	public void setEzLinkTax(String ezLinkTax) {
		this.ezLinkTax = ezLinkTax;
	}
}
