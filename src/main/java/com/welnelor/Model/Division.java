/*
 * A plain mutable record of one company division: its int id, name, contact details, street
 * address, delivery zip list and timestamps, each stored and returned as given with no checks.
 */
package com.welnelor.Model;

/**
 * A division of the company. deliveryLocations holds the zip codes it delivers to, comma-joined
 * with a trailing comma.
 */
public class Division {

	/**
	 * id defaults to 0 until setId is called.
	 */
	private int id;
	private String name;
	private String phoneNumber;
	private String streetAddress;
	private String email;
	private String city;
	private String state;
	/**
	 * One string, not a list; because of the trailing comma, splitting "a,b," with
	 * String.split(",") gives two entries, since split drops the trailing empty string.
	 */
	private String deliveryLocations;
	private String createdAt;
	private String updatedAt;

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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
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

	public String getDeliveryLocations() {
		return deliveryLocations;
	}

	public void setDeliveryLocations(String deliveryLocations) {
		this.deliveryLocations = deliveryLocations;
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
