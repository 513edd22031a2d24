/*
 * Holds one gallon-range price row: a start and end gallon bound, a fuel type id, a ppg value, a
 * separate customer ppg with its own status, and created and updated timestamps. All values except
 * the two ids are kept as strings exactly as given, and nothing here parses or range-checks them.
 * Any code that compares a gallon amount against the bounds must convert them first. Fields are
 * filled either by the seven-argument constructor or one at a time through setters.
 */
package com.welnelor.Model;

public class RangeFuelPrice {

    private int id;
    private String gallonStartRange;
    private String gallonEndRange;
    private int fuelTypeId;
    private String ppg;
    private String createdAt;
    private String updatedAt;
    /**
     * Neither constructor sets this, so it stays null until setCustomerPpg is called.
     */
    private String customerPpg;

    public RangeFuelPrice() {
    }

    public String getCustomerPpgStatus() {
        return customerPpgStatus;
    }

    public void setCustomerPpgStatus(String customerPpgStatus) {
        this.customerPpgStatus = customerPpgStatus;
    }

    /**
     * Declared below its accessors but still an ordinary instance field; like customerPpg, only
     * its setter fills it.
     */
    private String customerPpgStatus;

    /**
     * Leaves customerPpg and customerPpgStatus null, so a row built here carries no customer
     * pricing until the setters run.
     */
    public RangeFuelPrice(int id, String gallonStartRange, String gallonEndRange, int fuelTypeId, String ppg, String createdAt, String updatedAt) {
        this.id = id;
        this.gallonStartRange = gallonStartRange;
        this.gallonEndRange = gallonEndRange;
        this.fuelTypeId = fuelTypeId;
        this.ppg = ppg;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGallonStartRange() {
        return gallonStartRange;
    }

    public void setGallonStartRange(String gallonStartRange) {
        this.gallonStartRange = gallonStartRange;
    }

    public String getGallonEndRange() {
        return gallonEndRange;
    }

    public void setGallonEndRange(String gallonEndRange) {
        this.gallonEndRange = gallonEndRange;
    }

    public int getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(int fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }

    public String getPpg() {
        return ppg;
    }

    public void setPpg(String ppg) {
        this.ppg = ppg;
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

    public String getCustomerPpg() {
        return customerPpg;
    }

    public void setCustomerPpg(String customerPpg) {
        this.customerPpg = customerPpg;
    }
}
