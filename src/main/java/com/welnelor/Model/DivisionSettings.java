/*
 * Holds one division setting as a name/value pair tagged with the division's int id, with plain
 * getters and setters.
 */
package com.welnelor.Model;

/**
 * One setting of one division as a name/value row, like CompanySettings but tagged with the
 * division id.
 */
public class DivisionSettings {

	private int divisonId;
	private String dropDownName;
	/**
	 * The value field is named getDropDownValue, so its accessors come out as getGetDropDownValue
	 * and setGetDropDownValue; code that maps this class by field or accessor name has to use
	 * those names.
	 */
	private String getDropDownValue;
	private String createdAt;
	private String updatedAt;

	public int getDivisonId() {
		return divisonId;
	}

	public void setDivisonId(int divisonId) {
		this.divisonId = divisonId;
	}

	public String getDropDownName() {
		return dropDownName;
	}

	public void setDropDownName(String dropDownName) {
		this.dropDownName = dropDownName;
	}

	public String getGetDropDownValue() {
		return getDropDownValue;
	}

	public void setGetDropDownValue(String getDropDownValue) {
		this.getDropDownValue = getDropDownValue;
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
}
