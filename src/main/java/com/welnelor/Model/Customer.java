/*
 * A mutable holder for one customer's profile: identity, contact details, a main and a billing
 * address, account and company references, pricing fields and the user type, each behind a plain
 * getter and setter. Nothing is checked or converted on the way in; setters store whatever they
 * receive, including null, and getters hand back that same value. Apart from id and checked, every
 * field is an object reference that starts as null, so callers should expect null for anything not
 * yet set.
 */
package com.welnelor.Model;

import java.util.ArrayList;

/**
 * The signed-in customer as Parsing.getCustomer reads it from the server and CustomerDao keeps it
 * in customer_table. The address list, phone2, checked and tempAddress are not stored; the last
 * two only serve the account picker of MultipleCustomerDialog.
 */
public class Customer {

	/**
	 * id is the only numeric key here and defaults to 0, so a Customer whose id was never set
	 * looks the same as one with id 0.
	 */
	private int id;
	private String name;
	private String email;
	private String phoneNumber;
	private String phoneTwo;
	/**
	 * street, city, state and zip form the main address; the billing fields below form a second,
	 * separate address, and nothing here copies one into the other.
	 */
	private String street;
	private String city;
	private String state;
	private String zip;
	private String billingStreet;
	private String billingCity;
	private String billingState;
	private String billingZip;
	private String location;
	/**
	 * discount, like priceDifferential, is held as text, so any arithmetic needs a parse at the
	 * caller, and Double.parseDouble throws on null or non-numeric text.
	 */
	private String discount;
	private String accountNumber;
	private String subAccount;
	private String handlerId;
	/**
	 * companyId, handlerId and divisionId are strings, unlike this class's int id and Division's
	 * int id, so matching them against those needs a conversion or a string comparison.
	 */
	private String companyId;
	private String companyName;
	/**
	 * createdAt and updatedAt are kept as the text received; nothing here parses or orders them.
	 */
	private String createdAt;
	private String updatedAt;
	private String loginThrough;
	private String priceDifferential;
	private String paymentType;
	private String divisionId;
	private String userType;
	/**
	 * Starts as null rather than an empty list, so check for null before iterating.
	 */
	private ArrayList<Address> addressArrayList;
	private boolean checked;
	private String tempAddress;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPhoneTwo(String phoneTwo) {
		this.phoneTwo = phoneTwo;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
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

	public String getBillingStreet() {
		return billingStreet;
	}

	public void setBillingStreet(String billingStreet) {
		this.billingStreet = billingStreet;
	}

	public String getBillingCity() {
		return billingCity;
	}

	public void setBillingCity(String billingCity) {
		this.billingCity = billingCity;
	}

	public String getBillingState() {
		return billingState;
	}

	public void setBillingState(String billingState) {
		this.billingState = billingState;
	}

	public String getBillingZip() {
		return billingZip;
	}

	public void setBillingZip(String billingZip) {
		this.billingZip = billingZip;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getSubAccount() {
		return subAccount;
	}

	public void setSubAccount(String subAccount) {
		this.subAccount = subAccount;
	}

	public String getHandlerId() {
		return handlerId;
	}

	public void setHandlerId(String handlerId) {
		this.handlerId = handlerId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public String getLoginThrough() {
		return loginThrough;
	}

	public void setLoginThrough(String loginThrough) {
		this.loginThrough = loginThrough;
	}

	public String getPriceDifferential() {
		return priceDifferential;
	}

	public void setPriceDifferential(String priceDifferential) {
		this.priceDifferential = priceDifferential;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(String divisionId) {
		this.divisionId = divisionId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this Customer as
	 * well.
	 */
	public ArrayList<Address> getAddressArrayList() {
		return addressArrayList;
	}

	/**
	 * Keeps a reference to the given list, not a copy, so the caller and this Customer share it
	 * afterwards.
	 */
	public void setAddressArrayList(ArrayList<Address> addressArrayList) {
		this.addressArrayList = addressArrayList;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getTempAddress() {
		return tempAddress;
	}

	public void setTempAddress(String tempAddress) {
		this.tempAddress = tempAddress;
	}
}
