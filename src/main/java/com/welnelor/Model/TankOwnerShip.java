/*
 * Wraps a public list of TankPrompt entries that stays null until set, so readers must check it
 * before iterating.
 */
package com.welnelor.Model;

import java.util.ArrayList;

public class TankOwnerShip {

    public ArrayList<TankPrompt> getFuel_tank_objects() {
        return fuel_tank_objects;
    }

    public void setFuel_tank_objects(ArrayList<TankPrompt> fuel_tank_objects) {
        this.fuel_tank_objects = fuel_tank_objects;
    }

    public ArrayList<TankPrompt> fuel_tank_objects;
}
