/*
 * Mutable holder for one offered vehicle size: every field has a plain getter and setter, and no
 * value is checked or converted on the way in.
 */
package com.welnelor.Model;

/**
 * One vehicle tank size offered by the company (a row of vehicle_size_table).
 */
public class VehicleSize {
    private int id;
    private String name;
    /**
     * Kept as text, so a caller that needs a number must parse it; it stays null until it is set.
     */
    private String tankSize;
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

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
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
