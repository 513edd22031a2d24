/*
 * Holds one notification's fields with plain getters and setters: ids, title, body text, type, an
 * optional order reference, server and local image locations, a read flag, timestamps, customer
 * and agreement form details, and two coupon counters. Values are stored as given; only orderID
 * uses a wrapper type, which changes how it behaves while unset.
 */
package com.welnelor.Model;

/**
 * A notification from the server list, a push message or a local reminder, as stored in
 * notification_table. orderID stays null until an order id is set, so callers can tell "no order"
 * apart from order 0. redemptionLimit and couponRedemptionsCount come from a coupon notification's
 * reference and are not stored.
 */
public class Notification {
    /**
     * id defaults to 0 until setId is called.
     */
    private int id;
    private String notes;
    private String title;
    private String type;
    private String referencType;
    /**
     * Integer rather than int so it can hold null; assigning getOrderID() to an int while it is
     * still null throws NullPointerException through unboxing.
     */
    private Integer orderID;
    /**
     * imageServerUrl and imageLocalPath are separate fields; setting one does not fill or clear
     * the other.
     */
    private String imageServerUrl;
    private String imageLocalPath;
    /**
     * isRead is an int, not a boolean, and defaults to 0 until setIsRead is called.
     */
    private int isRead;
    private String createdAt;
    private String updatedAt;
    private String custmerName;
    private String custmerId;
    private String agrrementFormId;
    private String agreementFormBody;
    /**
     * Both coupon counters default to 0, so a notification that never had them set reads as a
     * limit of 0 and a count of 0.
     */
    private int redemptionLimit;
    private int couponRedemptionsCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReferencType() {
        return referencType;
    }

    public void setReferencType(String referencType) {
        this.referencType = referencType;
    }

    public Integer getOrderID() {
        return orderID;
    }

    /**
     * Takes an int, so the value is always boxed to a non-null Integer; once set, orderID cannot
     * be put back to null through this setter.
     */
    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getImageServerUrl() {
        return imageServerUrl;
    }

    public void setImageServerUrl(String imageServerUrl) {
        this.imageServerUrl = imageServerUrl;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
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

    public String getCustmerName() {
        return custmerName;
    }

    public void setCustmerName(String custmerName) {
        this.custmerName = custmerName;
    }

    public String getCustmerId() {
        return custmerId;
    }

    public void setCustmerId(String custmerId) {
        this.custmerId = custmerId;
    }

    public String getAgrrementFormId() {
        return agrrementFormId;
    }

    public void setAgrrementFormId(String agrrementFormId) {
        this.agrrementFormId = agrrementFormId;
    }

    public String getAgreementFormBody() {
        return agreementFormBody;
    }

    public void setAgreementFormBody(String agreementFormBody) {
        this.agreementFormBody = agreementFormBody;
    }

    public int getRedemptionLimit() {
        return redemptionLimit;
    }

    public void setRedemptionLimit(int redemptionLimit) {
        this.redemptionLimit = redemptionLimit;
    }

    public int getCouponRedemptionsCount() {
        return couponRedemptionsCount;
    }

    public void setCouponRedemptionsCount(int couponRedemptionsCount) {
        this.couponRedemptionsCount = couponRedemptionsCount;
    }
}
