/*
 * Pairs a minimum gallon amount with a status string; both are plain strings, stored and returned
 * without parsing or validation.
 */
package com.welnelor.Model;

public class ResponseMinimumGallon {
    private String minimum_gallons;
    private String status;

    public String getMinimum_gallons() {
        return minimum_gallons;
    }

    public void setMinimum_gallons(String minimum_gallons) {
        this.minimum_gallons = minimum_gallons;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
