/*
 * A plain mutable record: each setter stores its argument as given and nothing is checked or
 * derived, so a fresh instance holds 0 in the int fields and null in the string fields until they
 * are set.
 */
package com.welnelor.Model;

/**
 * Price of one fuel type for the tank sizes of one division (a row of tank_fuel_price_table).
 * tankSize may be a comma-separated list such as "100,250".
 */
public class TankFuelPrice {
    private int id;
    private String name;
    /**
     * The price is kept as text exactly as received, so any arithmetic needs the caller to parse
     * it, and that parse fails on null or non-numeric text.
     */
    private String price;
    /**
     * Held as one string with no parsed form, so a caller matching a single size against it has to
     * split it first.
     */
    private String tankSize;
    private int fuelTypeId;
    private int divisionId;
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
    }

    public int getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(int fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
