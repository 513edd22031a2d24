/*
 * Receipt data with getters only and the implicit constructor, so its fields can be set only
 * through reflection, such as Gson filling them from the annotated keys.
 */
package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

public class CustomerReceipt {

	@SerializedName("gallons")
	private double gallons;

	@SerializedName("time")
	private String time;

	@SerializedName("date")
	private String date;

	@SerializedName("avatar")
	private String avatar;

	@SerializedName("verification")
	private String verification;

	public double getGallons() {
		return gallons;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getVerification() {
		return verification;
	}
}
