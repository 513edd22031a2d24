/*
 * Mutable holder for one tank entry: the fuel type as an int, size and ownership as strings,
 * coordinates and an image string. It is not Serializable and has no Gson annotations.
 */
package com.welnelor.Model;

public class NumberTanks {
    public int getFuelTypes() {
        return fuelTypes;
    }

    public void setFuelTypes(int fuelTypes) {
        this.fuelTypes = fuelTypes;
    }

    /**
     * The fuel type is a single int; it defaults to 0 until set.
     */
    private int fuelTypes;

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
    }

    private String tankSize;

    public String getTankOwnership() {
        return tankOwnership;
    }

    public void setTankOwnership(String tankOwnership) {
        this.tankOwnership = tankOwnership;
    }

    private String tankOwnership;


    public double getTankLatitude() {
        return tankLatitude;
    }

    public void setTankLatitude(double tankLatitude) {
        this.tankLatitude = tankLatitude;
    }

    public double getTankLongitude() {
        return tankLongitude;
    }

    public void setTankLongitude(double tankLongitude) {
        this.tankLongitude = tankLongitude;
    }

    /**
     * Coordinates default to 0.0, so an unset location reads as 0,0.
     */
    private double tankLatitude;

    private double tankLongitude;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String image;
}
