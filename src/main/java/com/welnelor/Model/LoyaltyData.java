/*
 * Gson mapping for the loyalty payload: points and their value, the customer's receipts, and the
 * earning settings. Only loyaltySettings has a setter; the other fields are filled by Gson through
 * reflection. A field whose JSON key is missing keeps its default, null for the list and 0 for the
 * numbers.
 */
package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyData {

    @SerializedName("points")
    private float points;

    @SerializedName("points_value")
    private double pointsValue;

    @SerializedName("customer_receipts")
    private List<CustomerReceipt> customerReceipts;

    @SerializedName("loyalty_settings")
    private LoyaltySettings loyaltySettings;

    public float getPoints() {
        return points;
    }

    public double getPointsValue() {
        return pointsValue;
    }

    public List<CustomerReceipt> getCustomerReceipts() {
        return customerReceipts;
    }

    public LoyaltySettings getLoyaltySettings() {
        return loyaltySettings;
    }

    public void setLoyaltySettings(LoyaltySettings loyaltySettings) {
        this.loyaltySettings = loyaltySettings;
    }
}
