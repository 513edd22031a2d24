package com.welnelor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cylinder size of a fuel cylinder product, as the product's propane_cylinders list returns
 * it: id, tank_size, price and the avatar image. name, chipId, quantity and subtotal are set on the
 * device while the customer picks quantities; they are not part of the server's answer.
 */
public class ProductDetails {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("tank_size")
    @Expose
    private String size;

    /**
     * price arrives as a string; parse it before using it in any sum.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

    /**
     * These four default to null, 0, 0 and 0.0 until they are set on the device.
     */
    private String name;
    private int chipId;
    private int quantity;
    /**
     * Nothing here recomputes subtotal when quantity changes; whoever sets one must keep the other
     * in step.
     */
    private double subtotal;

    public int getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getPrice() {
        return price;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChipId() {
        return chipId;
    }

    public void setChipId(int chipId) {
        this.chipId = chipId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }
}
