/*
 * Gson target for the top-level loyalty reply: a status string and the payload under "data". It
 * has no setters, so both fields are set only by parsing.
 */
package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyDataResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private LoyaltyData data;

    public LoyaltyData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
