package com.welnelor.retrofit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fuel cylinder product of the company (one chip on the choose-product screen). selected is set
 * on the device once the product's chip has been chosen; it is not part of the server's answer.
 */
public class GetFuelCylinder {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("fuel_name")
    @Expose
    private String fuelName;

    private boolean selected;

    public int getId() {
        return id;
    }

    public String getFuelName() {
        return fuelName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
