/*
 * Holds one tank's id, the delivery address id it belongs to, its fuel name, its size and a
 * tank_owned_by string; TankOwnerShip keeps a list of these. With no explicit constructor, the two
 * ids default to 0 and the three strings to null until set.
 */
package com.welnelor.Model;

public class TankPrompt {
    private int tank_id;
    private int delivery_address_id;
    private String fuelName;
    private String tankSize;
    /**
     * A plain string; this class enforces no set of allowed values for it.
     */
    private String tank_owned_by;

    public int getTank_id() {
        return tank_id;
    }

    public void setTank_id(int tank_id) {
        this.tank_id = tank_id;
    }

    public String getTank_owned_by() {
        return tank_owned_by;
    }

    public void setTank_owned_by(String tank_owned_by) {
        this.tank_owned_by = tank_owned_by;
    }

    public int getDelivery_address_id() {
        return delivery_address_id;
    }

    public void setDelivery_address_id(int delivery_address_id) {
        this.delivery_address_id = delivery_address_id;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
    }
}
