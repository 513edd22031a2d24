/*
 * Carries a customer id and a fuel type, which Gson writes to JSON and reads back under the keys
 * customer_id and fuel_type, with plain getters and setters.
 */
package com.welnelor.retrofit.models;

import com.welnelor.Model.FuelTypes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayPrice {

    @SerializedName("customer_id")
    @Expose
    private String customer_id;

    @SerializedName("fuel_type")
    @Expose
    FuelTypes fuelTypes;


    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public FuelTypes getFuelTypes() {
        return fuelTypes;
    }

    public void setFuelTypes(FuelTypes fuelTypes) {
        this.fuelTypes = fuelTypes;
    }
}
