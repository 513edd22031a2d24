/*
 * A mutable record of one propane cylinder option: id, tank size, ordered and delivered
 * quantities, price, a color code, an image URL and timestamps, all stored and returned as given.
 */
package com.welnelor.Model;

/**
 * One propane cylinder option (a row of propane_Cylinder_table). Size, quantity and price are
 * strings; actualQuantity holds the gallons delivered on an order line.
 */
public class PropaneCylinder {
    private int id;
    private String tankSize;
    /**
     * quantity and actualQuantity are separate strings; setting one leaves the other unchanged,
     * and either may be null until set.
     */
    private String quantity;
    private String actualQuantity;
    /**
     * price, like the quantities, is text, so a line total such as 2 × 25.00 = 50.00 needs both
     * values parsed first; a null or non-numeric one makes the parse throw.
     */
    private String price;
    /**
     * colorCode is kept as text and not validated here.
     */
    private String colorCode;
    private String avatarUrl;
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(String actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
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
