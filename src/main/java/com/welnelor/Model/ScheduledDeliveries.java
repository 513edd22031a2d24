/*
 * Describes one scheduled delivery: its id, gallons requested and delivered, a status, a fuel name
 * and created and updated timestamps. Gallon amounts and timestamps are strings, so any arithmetic
 * or date handling falls to the code that reads them. The no-argument constructor leaves every
 * field at its default (0 for the id, null for the strings), ready to be filled through setters.
 * The seven-argument constructor sets all fields at once.
 */
package com.welnelor.Model;

public class ScheduledDeliveries {

    private int id;
    private String gallons_requested;
    private String gallons_delivered;
    private String status;
    private String fuel_name;
    private String updated_at;
    private String created_at;

    public ScheduledDeliveries() {
    }

    /**
     * Takes updated_at before created_at; both are strings, so passing them the other way round
     * still compiles and silently stores each timestamp in the other field.
     */
    public ScheduledDeliveries(int id, String gallons_requested, String gallons_delivered, String status, String fuel_name, String updated_at, String created_at) {
        this.id = id;
        this.gallons_requested = gallons_requested;
        this.gallons_delivered = gallons_delivered;
        this.status = status;
        this.fuel_name = fuel_name;
        this.updated_at = updated_at;
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGallons_requested() {
        return gallons_requested;
    }

    public void setGallons_requested(String gallons_requested) {
        this.gallons_requested = gallons_requested;
    }

    public String getGallons_delivered() {
        return gallons_delivered;
    }

    public void setGallons_delivered(String gallons_delivered) {
        this.gallons_delivered = gallons_delivered;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFuel_name() {
        return fuel_name;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
