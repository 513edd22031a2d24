package com.welnelor.retrofit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that removes a saved Stripe card; it carries the id of the card to remove, under
 * the same card_id key the Stripe payment request uses for a saved card.
 */
public class DeleteStripeModel {
    /**
     * Gson writes this under card_id, the same key the Stripe payment request uses for a saved
     * card.
     */
    @SerializedName("card_id")
    @Expose
    private String cardId;

    public DeleteStripeModel(String cardId) {
        this.cardId = cardId;
    }
}
