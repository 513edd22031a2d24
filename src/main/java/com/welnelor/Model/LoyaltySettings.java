/*
 * Gson mapping for the loyalty earning rules: dollar and gallon amounts, each paired with a points
 * figure. All four values are kept as strings, so callers must parse them before doing arithmetic.
 * A key missing from the JSON leaves its field null.
 */
package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

public class LoyaltySettings {

    /**
     * The JSON keys differ from the field names only for the two points entries, which use
     * snake_case.
     */
    @SerializedName("dollar")
    private String dollar;

    @SerializedName("gallons")
    private String gallons;

    @SerializedName("dollar_points")
    private String dollarPoints;

    @SerializedName("gallon_points")
    private String gallonPoints;

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }

    public String getGallons() {
        return gallons;
    }

    public void setGallons(String gallons) {
        this.gallons = gallons;
    }

    public String getDollarPoints() {
        return dollarPoints;
    }

    public void setDollarPoints(String dollarPoints) {
        this.dollarPoints = dollarPoints;
    }

    public String getGallonPoints() {
        return gallonPoints;
    }

    public void setGallonPoints(String gallonPoints) {
        this.gallonPoints = gallonPoints;
    }
}
