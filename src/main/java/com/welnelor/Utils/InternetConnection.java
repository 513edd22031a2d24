/*
 * Each call to isConnectingToInternet reads the active network afresh, so the answer reflects the
 * moment of the call, not the moment the object was built.
 */
package com.welnelor.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, asked before each server call.
 */
public class InternetConnection {

    private Context context;

    public InternetConnection(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // With no active network the result is false, and it is also false when a network
            // exists but is not yet connected.
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }
}
