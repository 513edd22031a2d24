/*
 * Gson fills one entry of the payments history list from these snake_case keys. Every value stays
 * the String it arrives as, the amount and both timestamps included. Only getters are offered, so
 * an entry read from the server is not changed on the device.
 */
package com.welnelor.retrofit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One past payment of the customer, as the payments history list returns it.
 */
public class GetPaymentHistory {
    /**
     * The amount is text, not a number; anything that sums or formats it has to parse it first.
     */
    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount;

    @SerializedName("merchant_status")
    @Expose
    private String merchantStatus;

    @SerializedName("payment_notes")
    @Expose
    private String paymentNotes;

    @SerializedName("payment_order_id")
    @Expose
    private String paymentOrderId;

    /**
     * Both timestamps are kept as raw text, and this class neither parses nor checks their format.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public String getPaymentNotes() {
        return paymentNotes;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
