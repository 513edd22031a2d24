package com.welnelor.Model.GetStripeCards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved Stripe card of the customer: its card id, the last four digits and the expiry month
 * and year. The expiry values are null on an empty Datum that stands for "no saved card". The
 * card's metadata object maps onto Metadata.
 */
public class Datum {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("last4")
    @Expose
    private String last4;

    /**
     * Integer rather than int, so a missing expiry stays null. Unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("exp_month")
    @Expose
    private Integer expMonth;

    @SerializedName("exp_year")
    @Expose
    private Integer expYear;

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public String getId() {
        return id;
    }

    public String getLast4() {
        return last4;
    }

    /**
     * Check for null before comparing with a month or year.
     */
    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }
}
