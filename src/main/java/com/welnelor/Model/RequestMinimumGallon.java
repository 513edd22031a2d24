package com.welnelor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the minimum gallons of a delivery: the division and zip code of the chosen
 * address.
 */
public class RequestMinimumGallon {
    /**
     * Both values go out as strings under snake_case keys. A field never set stays null, and Gson
     * by default leaves null fields out of the JSON.
     */
    @SerializedName("division_id")
    @Expose
    private String division_id;

    @SerializedName("zip_code")
    @Expose
    private String zip_code;

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }
}
