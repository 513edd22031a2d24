/*
 * Represents one tank or cylinder entry tied to an address, with a quantity, a price, a name, an
 * invoice title, a tank size and an actual quantity, all as strings. Each instance also holds its
 * own list of PropaneCylinder objects and a removal flag; the list starts as an empty ArrayList
 * and the flag as false. The seven-argument constructor fills the id, the cylinder and address
 * links, the timestamps, the quantity and the price. The descriptive strings are left for setters.
 */
package com.welnelor.Model;

import java.util.ArrayList;

public class TankCylinder {
    private int id;
    private String name;
    private String createdAt;
    private String updatedAt;
    /**
     * Separate from actualQuantity; nothing in this class links or compares the two values.
     */
    private String quantity;
    private int propaneCylinderId;
    private int addressId;
    private String fuelTypePrice;
    private String invoice_title;
    private String tankSize;
    private String actualQuantity;

    /**
     * Changed only through setRemove; its getter is named isRemove, the usual boolean accessor
     * form.
     */
    private boolean isRemove = false;

    public TankCylinder() {
    }

    /**
     * The price argument is stored as fuelTypePrice; name, tankSize, invoice_title and
     * actualQuantity stay null.
     */
    public TankCylinder(int id, int propaneCylinderId, String createdAt, String updatedAt, String quantity, int addressId, String price) {
        this.id = id;
        this.propaneCylinderId = propaneCylinderId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.quantity = quantity;
        this.addressId = addressId;
        this.fuelTypePrice = price;
    }

    /**
     * Initialized in every constructor even though it is declared after them, because Java runs
     * field initializers before any constructor body.
     */
    private ArrayList<PropaneCylinder> propaneCylinderArrayList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getPropaneCylinderId() {
        return propaneCylinderId;
    }

    public void setPropaneCylinderId(int propaneCylinderId) {
        this.propaneCylinderId = propaneCylinderId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's list.
     */
    public ArrayList<PropaneCylinder> getPropaneCylinderArrayList() {
        return propaneCylinderArrayList;
    }

    /**
     * Stores the given list by reference, replacing the empty default; after passing null here,
     * getPropaneCylinderArrayList returns null.
     */
    public void setPropaneCylinderArrayList(ArrayList<PropaneCylinder> propaneCylinderArrayList) {
        this.propaneCylinderArrayList = propaneCylinderArrayList;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public String getFuelTypePrice() {
        return fuelTypePrice;
    }

    public void setFuelTypePrice(String fuelTypePrice) {
        this.fuelTypePrice = fuelTypePrice;
    }

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(String actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
