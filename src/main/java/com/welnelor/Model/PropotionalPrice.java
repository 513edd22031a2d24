/*
 * Stores one price record for a company and fuel type: steady, minimum and maximum price, minimum
 * and maximum surcharge, a colorCode and created and updated timestamps. All are plain fields
 * behind getters and setters, with no validation or arithmetic.
 */
package com.welnelor.Model;

public class PropotionalPrice {
    private int id;
    private int companyId;
    /**
     * Prices and surcharges are strings. Comparing minPrice and maxPrice needs parsing, and
     * nothing here checks their order.
     */
    private String steadyPrice,colorCode;
    private String maxPrice;
    private int fuelTypeId;
    private String createdAt;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Declared after its accessors; field position inside the class does not affect methods that
     * use it.
     */
    private String minPrice;

    private String updatedAt;

    public String getMinimumSurcharge() {
        return minimumSurcharge;
    }

    public void setMinimumSurcharge(String minimumSurcharge) {
        this.minimumSurcharge = minimumSurcharge;
    }

    public String getMaximumSurcharge() {
        return maximumSurcharge;
    }

    public void setMaximumSurcharge(String maximumSurcharge) {
        this.maximumSurcharge = maximumSurcharge;
    }

    private String minimumSurcharge, maximumSurcharge;

    /**
     * Leaves the int fields at 0 and every string at null.
     */
    public PropotionalPrice(){ }

    /**
     * Arguments are positional: minPrice comes after the timestamps, not next to maxPrice, so a
     * misplaced string compiles silently. colorCode is not a parameter and stays null until
     * setColorCode is called.
     */
    public PropotionalPrice(int id, int companyId, String steadyPrice, String maxPrice,
                            int fuelTypeId, String createdAt, String updatedAt,String minPrice,String minimumSurcharge,String maximumSurcharge) {
        this.id = id;
        this.companyId = companyId;
        this.steadyPrice = steadyPrice;
        this.maxPrice = maxPrice;
        this.fuelTypeId = fuelTypeId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.minPrice = minPrice;
        this.minimumSurcharge = minimumSurcharge;
        this.maximumSurcharge = maximumSurcharge;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getSteadyPrice() {
        return steadyPrice;
    }

    public void setSteadyPrice(String steadyPrice) {
        this.steadyPrice = steadyPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(int fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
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
