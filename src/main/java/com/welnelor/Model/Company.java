/*
 * Plain holder for a company's details with no logic of its own. Each field is filled through its
 * setter and read back through its getter unchanged. Nothing checks or converts the values, so
 * empty or malformed text passes through exactly as given.
 */
package com.welnelor.Model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A company as Parsing reads it from company_details: the company itself (kept by CompanyDao) or
 * one of its sub companies (kept by SubCompanyDao). visitUsLink is the company's website_url.
 */
public class Company {

	/**
	 * A new Company has id and parentCompanyId 0, and every other field null until its setter
	 * runs.
	 */
	private int id;
	private int parentCompanyId;
	private String name;
	private String phoneNumber;
	/**
	 * Address parts are kept as separate text fields, with no combined form built here.
	 */
	private String streetAddress;
	private String email;
	private String city;
	private String state;
	private String androidLatestVersion;
	/**
	 * Latitude and longitude are kept as text exactly as set, so any caller that needs numbers
	 * must parse them.
	 */
	private String latititue;
	private String longitude;
	private String logo_url;
	private String createdAt;
	private String updatedAt;
	private String visitUsLink;
	private String zip_enabled;
	/**
	 * The setters for these lists and for hashMap store the reference they are given, so later
	 * changes to the caller's collection show through here.
	 */
	private ArrayList<String> delivery_location;
	private ArrayList<String> propane_tank_size;
	private HashMap<String, Integer> hashMap;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getParentCompanyId() {
		return parentCompanyId;
	}

	public void setParentCompanyId(int parentCompanyId) {
		this.parentCompanyId = parentCompanyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * The phone number is stored as text, so leading zeros and formatting characters stay as set.
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public void setAndroidLatestVersion(String androidLatestVersion) {
		this.androidLatestVersion = androidLatestVersion;
	}

	public String getLatititue() {
		return latititue;
	}

	public void setLatititue(String latititue) {
		this.latititue = latititue;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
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

	public String getVisitUsLink() {
		return visitUsLink;
	}

	public void setVisitUsLink(String visitUsLink) {
		this.visitUsLink = visitUsLink;
	}

	public void setZip_enabled(String zip_enabled) {
		this.zip_enabled = zip_enabled;
	}

	public void setDelivery_location(ArrayList<String> delivery_location) {
		this.delivery_location = delivery_location;
	}

	public void setPropane_tank_size(ArrayList<String> propane_tank_size) {
		this.propane_tank_size = propane_tank_size;
	}

	public void setHashMap(HashMap<String, Integer> hashMap) {
		this.hashMap = hashMap;
	}
}
