/*
 * Holds one tank's calculation data in public fields, which also have getters and setters; with no
 * @SerializedName, a reflection-based mapper such as Gson uses the snake_case field names as JSON
 * keys.
 */
package com.welnelor.Model;

public class CalculationResponse {
	public String tank_owned_by;
	public String fuel_name;
	public String fuel_code;
	public String tank_size;
	/**
	 * fuel_type_price and sub_total are doubles, while tank_size and estimated_gallons are strings
	 * that need parsing before any arithmetic.
	 */
	public double fuel_type_price;
	public String estimated_gallons;

	public double getSub_total() {
		return sub_total;
	}

	public void setSub_total(double sub_total) {
		this.sub_total = sub_total;
	}

	/**
	 * Declared after its accessors; its placement has no effect on Java or on Gson.
	 */
	public double sub_total;

	public String getTank_size() {
		return tank_size;
	}

	public void setTank_size(String tank_size) {
		this.tank_size = tank_size;
	}

	public String getTank_owned_by() {
		return tank_owned_by;
	}

	public void setTank_owned_by(String tank_owned_by) {
		this.tank_owned_by = tank_owned_by;
	}

	public double getFuel_type_price() {
		return fuel_type_price;
	}

	public void setFuel_type_price(double fuel_type_price) {
		this.fuel_type_price = fuel_type_price;
	}

	public String getFuel_name() {
		return fuel_name;
	}

	public void setFuel_name(String fuel_name) {
		this.fuel_name = fuel_name;
	}

	public String getFuel_code() {
		return fuel_code;
	}

	public void setFuel_code(String fuel_code) {
		this.fuel_code = fuel_code;
	}

	public String getEstimated_gallons() {
		return estimated_gallons;
	}

	public void setEstimated_gallons(String estimated_gallons) {
		this.estimated_gallons = estimated_gallons;
	}
}
