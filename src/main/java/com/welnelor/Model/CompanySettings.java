package com.welnelor.Model;

/**
 * One company setting as a name/value row: dropDownName is the setting's name, getDropDownValue
 * its value (a list setting is comma-joined with a trailing comma).
 */
public class CompanySettings {

	private String dropDownName;
	/**
	 * A list setting of a and b arrives as "a,b,". split(",") drops the trailing empty string and
	 * gives two items.
	 */
	private String getDropDownValue;
	private String createdAt;
	private String updatedAt;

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
