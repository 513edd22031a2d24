package com.welnelor.retrofit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that saves a new card to the customer's Stripe account; it carries the token id
 * that Stripe returned for the card the customer typed.
 */
public class StripeTokenModel {
    /**
     * Gson writes this under the token key; the constructor is the only place it is set.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public StripeTokenModel(String token) {
        this.token = token;
    }
}
