/*
 * Mutable holder for one tank that links a customer, an address and a fuel type by integer id;
 * each setter stores its argument unchanged, and nothing checks that the ids point at existing
 * rows.
 */
package com.welnelor.Model;

/**
 * One tank of a customer (a row of tank_table).
 */
public class TankInfo {
    private int id;
    private int customerId;
    private int addressId;
    private int fuelTypeId;
    /**
     * Kept as text, so comparing it with the tankSize of a TankFuelPrice is a string comparison
     * unless the caller parses both.
     */
    private String tankSize;
    private String createdAt;
    private String updatedAt;

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(int fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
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
