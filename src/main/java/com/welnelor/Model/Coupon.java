package com.welnelor.Model;

/**
 * A company coupon as listed by the coupon screens. discount is the amount, type says how it
 * applies ("amount", "amount_per_gallon" or a percent), referenceType is "Fuel" or "Cylinder",
 * payment the allowed payment types as one text and fuelTypeIds the ids of the fuels it covers,
 * comma separated. claimed is set for coupons the customer has claimed.
 */
public class Coupon {
    private int id;
    private String couponTitle;
    private String couponCode;
    private String description;
    /**
     * discount is text, and its meaning depends on type. For example, "0.10" with
     * "amount_per_gallon" on 100 gallons comes to 10.00, while "5" with "amount" is a flat 5.
     */
    private String discount;
    private String type;
    private String redemptionLimit;
    private String validTill;
    private String referenceType;
    private String divisionName;
    /**
     * divisionId is text here, unlike the int division ids kept by the DAOs, so convert it before
     * comparing.
     */
    private String divisionId;
    private String payment;
    private String maxAmount;
    private String minGallon;
    /**
     * To test whether a fuel id is covered, split on commas and compare whole ids. A substring
     * test would let "1" match inside "1,13".
     */
    private String fuelTypeIds;
    private String fuelType;
    private boolean claimed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRedemptionLimit() {
        return redemptionLimit;
    }

    public void setRedemptionLimit(String redemptionLimit) {
        this.redemptionLimit = redemptionLimit;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getMinGallon() {
        return minGallon;
    }

    public void setMinGallon(String minGallon) {
        this.minGallon = minGallon;
    }

    public String getFuelTypeIds() {
        return fuelTypeIds;
    }

    public void setFuelTypeIds(String fuelTypeIds) {
        this.fuelTypeIds = fuelTypeIds;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    /**
     * Two coupons are the same coupon when their server ids match; the coupon list uses this to
     * drop repeats.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Coupon)) return false;
        // Only id counts. A claimed and an unclaimed copy of the same coupon are equal, so when
        // repeats are dropped, the copy that is kept decides claimed.
        return id == ((Coupon) o).id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode in step with equals, as HashSet and HashMap need; change
        // both together.
        return id;
    }
}
