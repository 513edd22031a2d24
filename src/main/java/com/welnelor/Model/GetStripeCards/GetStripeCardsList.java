package com.welnelor.Model.GetStripeCards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's saved Stripe cards, under the list's "data" key.
 */
public class GetStripeCardsList {
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    /**
     * Null when the answer has no "data" key, since Gson leaves absent fields unset.
     */
    public List<Datum> getData() {
        return data;
    }
}
