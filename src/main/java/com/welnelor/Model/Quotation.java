/*
 * A mutable record of one quote: contact and address fields, tank and fuel details, a sync state,
 * the status and quoted answer, an invoice title and the note list. It can be built empty and
 * filled through setters, or built in one go with the long constructor. Getters and setters store
 * and return values as given, with no conversion or checks; among the object fields only
 * notesArrayList starts non-null.
 */
package com.welnelor.Model;

import java.util.ArrayList;

/**
 * A fuel quote request and the company's answer, as stored in the quotation table. id is the local
 * row id and serverId the server's quote id; isSync is 0 while the quote waits to be sent, 1 while
 * it is being sent and 2 once the server has it. notesArrayList holds the quote's chat notes and
 * starts as an empty list.
 */
public class Quotation {
    /**
     * The long constructor does not take id, so a quote built with it keeps id 0 until setId
     * stores the local row id.
     */
    private int id;
    /**
     * serverId defaults to 0 with the no-arg constructor; the long constructor takes it as its
     * first argument.
     */
    private int serverId;
    private int customerId;
    private String name;
    private String accountNumber;
    /**
     * is_customer is an int flag that defaults to 0; this class attaches no fixed meaning to its
     * values.
     */
    private int is_customer;
    private String phone;
    private String address;
    private String emailAddress;
    private String city;
    private String state;
    private String zip;
    private String currentFuel;
    private String tankSize;
    private String userNotes;
    /**
     * scheduleNext has a getter but no setter, so only the long constructor fills it; a quote made
     * with the no-arg constructor keeps it null.
     */
    private String scheduleNext;
    private String fuelType;
    /**
     * isSync also defaults to 0 with the no-arg constructor, so an empty Quotation reads as
     * waiting to be sent until setIsSync changes it.
     */
    private int isSync;
    private String createdAt;
    private String updatedAt;
    private String status;
    private String tankGaugeReading;
    /**
     * quote, tankGaugeReading, readingValue and fuelPrice are text; any math on them needs a parse
     * at the caller.
     */
    private String quote;
    private String readingValue;
    private String fuelName;
    private String fuelPrice;
    private String invoice_title;
    /**
     * Initialized at declaration, so both constructors start with an empty list and
     * getNotesArrayList returns null only after setNotesArrayList is given null.
     */
    private ArrayList<Notes> notesArrayList = new ArrayList<>();

    /**
     * Leaves every field at its default (0 or null) except notesArrayList.
     */
    public Quotation() {
    }

    /**
     * A quote entered on this device before it reaches the server: serverId is a negative
     * placeholder until the server answers, and isSync 0 marks it as waiting to be sent.
     */
    public Quotation(int serverId, int customerId, String name, String accountNumber, int is_customer, String phone,
                     String address, String emailAddress, String city, String state, String zip,
                     String currentFuel, String tankSize, String userNotes, String scheduleNext,
                     String fuelType, int isSync, String createdAt, String updatedAt, String status,
                     String tankGaugeReading, String quote, String readingValue, String fuelName,
                     String fuelPrice, String invoice_title) {
        // Assigns each argument to its field in parameter order; many parameters are Strings, so
        // swapping two of them at a call site still compiles but stores the values in the wrong
        // fields.
        this.serverId = serverId;
        this.customerId = customerId;
        this.name = name;
        this.accountNumber = accountNumber;
        this.is_customer = is_customer;
        this.phone = phone;
        this.address = address;
        this.emailAddress = emailAddress;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.currentFuel = currentFuel;
        this.tankSize = tankSize;
        this.userNotes = userNotes;
        this.scheduleNext = scheduleNext;
        this.fuelType = fuelType;
        // isSync is taken from the caller, not fixed here, so a caller can create a quote in any
        // sync state.
        this.isSync = isSync;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.tankGaugeReading = tankGaugeReading;
        this.quote = quote;
        this.readingValue = readingValue;
        this.fuelName = fuelName;
        this.fuelPrice = fuelPrice;
        this.invoice_title = invoice_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getIs_customer() {
        return is_customer;
    }

    public void setIs_customer(int is_customer) {
        this.is_customer = is_customer;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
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

    public String getCurrentFuel() {
        return currentFuel;
    }

    public void setCurrentFuel(String currentFuel) {
        this.currentFuel = currentFuel;
    }

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
    }

    public String getUserNotes() {
        return userNotes;
    }

    public void setUserNotes(String userNotes) {
        this.userNotes = userNotes;
    }

    public String getScheduleNext() {
        return scheduleNext;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTankGaugeReading() {
        return tankGaugeReading;
    }

    public void setTankGaugeReading(String tankGaugeReading) {
        this.tankGaugeReading = tankGaugeReading;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getReadingValue() {
        return readingValue;
    }

    public void setReadingValue(String readingValue) {
        this.readingValue = readingValue;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public String getFuelPrice() {
        return fuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    /**
     * Returns the list itself; adding a note through it changes this quote's notes directly.
     */
    public ArrayList<Notes> getNotesArrayList() {
        return notesArrayList;
    }

    /**
     * Replaces the list reference without copying; later changes to the caller's list show in this
     * quote.
     */
    public void setNotesArrayList(ArrayList<Notes> notesArrayList) {
        this.notesArrayList = notesArrayList;
    }
}
