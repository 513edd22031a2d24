/*
 * Holds the details of one fuel tank: its fuel type and address links, size and gauge readings,
 * quantity and cost figures, location and image references, and several boolean flags. Every
 * member is a plain field with a getter and setter. No method checks or converts values, so
 * figures kept as strings, such as tank size, quantity and estimated cost, must be parsed by
 * callers. Because the class is Serializable, Java serialization also writes the nested Address,
 * PropotionalPrice and File fields, so those types must be serializable as well.
 */
package com.welnelor.Model;

import java.io.File;
import java.io.Serializable;

public class FuelTank implements Serializable {

    private String id;

    private int fuelTypeId;

    private int addressId;

    private String tankSize;

    private String tankGauge;

    private String quantity;

    private String estimateCost;

    /**
     * Of the cost figures, only this total is numeric; estimateCost and lineItemAmountCost are
     * strings.
     */
    private float total;

    private String updatedAt;

    private String createdAt;

    private String fuelTypeName;

    /**
     * These accessors read and write the selectGallon field, even though their names say "estimate
     * gallon"; no other accessor touches that field.
     */
    public String getEstimateGallon() {
        return selectGallon;
    }

    public void setEstimateGallon(String selectGallon) {
        this.selectGallon = selectGallon;
    }

    private String selectGallon;

    public File getUrl() {
        return url;
    }

    public void setUrl(File url) {
        this.url = url;
    }

    /**
     * A File reference, kept apart from the tankLocationImage string.
     */
    private File url;

    public String getGallonDelivered() {
        return gallonDelivered;
    }

    public void setGallonDelivered(String gallonDelivered) {
        this.gallonDelivered = gallonDelivered;
    }

    private String gallonDelivered;

    private Address address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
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

    public String getTankGauge() {
        return tankGauge;
    }

    public void setTankGauge(String tankGauge) {
        this.tankGauge = tankGauge;
    }

    /**
     * For any instance created with new, isPrevious starts at 0 and readingValue at "gallon" until
     * a setter changes them.
     */
    private int isPrevious = 0;
    private String readingValue = "gallon";

    public int getIsPrevious() {
        return isPrevious;
    }

    public void setIsPrevious(int isPrevious) {
        this.isPrevious = isPrevious;
    }

    public String getReadingValue() {
        return readingValue;
    }

    public void setReadingValue(String readingValue) {
        this.readingValue = readingValue;
    }

    public String getEstimateCost() {
        return estimateCost;
    }

    public void setEstimateCost(String estimateCost) {
        this.estimateCost = estimateCost;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    private String fuelTypePrice;

    public String getFuelTypePrice() {
        return fuelTypePrice;
    }

    public void setFuelTypePrice(String fuelTypePrice) {
        this.fuelTypePrice = fuelTypePrice;
    }

    public String getFuelTypeName() {
        return fuelTypeName;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * The boolean fields carry an "is" prefix while their accessors drop it. Tools that work
     * through getters see the property as "checked", while tools that read fields see "isChecked".
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private PropotionalPrice propotionalPrice;

    public PropotionalPrice getPropotionalPrice() {
        return propotionalPrice;
    }

    public void setPropotionalPrice(PropotionalPrice propotionalPrice) {
        this.propotionalPrice = propotionalPrice;
    }

    /**
     * Like the other boolean flags, this is false until set, so a fresh tank is not fee-additive
     * and not out of fuel.
     */
    private boolean isFeeAdditive;

    public boolean isFeeAdditive() {
        return isFeeAdditive;
    }

    public void setFeeAdditive(boolean feeAdditive) {
        isFeeAdditive = feeAdditive;
    }

    private boolean isOutOfFuel;

    public boolean isOutOfFuel() {
        return isOutOfFuel;
    }

    public void setOutOfFuel(boolean outOfFuel) {
        isOutOfFuel = outOfFuel;
    }

    private String tankOwnedBy;

    public String getTankOwnedBy() {
        return tankOwnedBy;
    }

    public void setTankOwnedBy(String tankOwnedBy) {
        this.tankOwnedBy = tankOwnedBy;
    }

    private String tankLocationImage;

    public String getTankLocationImage() {
        return tankLocationImage;
    }

    public void setTankLocationImage(String tankLocationImage) {
        this.tankLocationImage = tankLocationImage;
    }

    /**
     * Both coordinates default to 0.0, so a tank whose location was never set reads as 0,0 and
     * looks like a real position.
     */
    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    private boolean isImageRemove;

    public boolean isImageRemove() {
        return isImageRemove;
    }

    public void setImageRemove(boolean imageRemove) {
        isImageRemove = imageRemove;
    }

    private String lineItemAmountCost;

    public String getLineItemAmountCost() {
        return lineItemAmountCost;
    }

    public void setLineItemAmountCost(String lineItemAmountCost) {
        this.lineItemAmountCost = lineItemAmountCost;
    }

    private String localUrl;


    /**
     * The reading percent is held as a string, apart from the gallon-based tankGauge and
     * readingValue.
     */
    private String tankReadingPercent;

    public String getTankReadingPercent() {
        return tankReadingPercent;
    }

    public void setTankReadingPercent(String tankReadingPercent) {
        this.tankReadingPercent = tankReadingPercent;
    }
}
