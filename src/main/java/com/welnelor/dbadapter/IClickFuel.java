/*
 * Callback for a picked address, its fuel type and the chosen radio button.
 */
package com.welnelor.dbadapter;

import android.widget.RadioButton;

import com.welnelor.Model.Address;

interface IClickFuel {
    void getFuelid(Address address, String fueltype, RadioButton rbSelectedFuel);
}
