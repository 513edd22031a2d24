/*
 * Callback that hands a list of Address objects to its implementer.
 */
package com.welnelor.callback;

import com.welnelor.Model.Address;

import java.util.ArrayList;

public interface GetCheckedState {
    void onGettingCheckedState(ArrayList<Address> addresses);
}
