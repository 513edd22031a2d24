package com.welnelor.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the device's last known location once, at construction, from the GPS provider or else
 * the network provider. canGetLocation is false when both providers are off, neither has a last
 * fix, or the location permission is not granted; latitude and longitude are then 0.0.
 */
public class GpsTrackerClass {
    private Location location;

    public GpsTrackerClass(Context context) {
        // Only a cached fix is read and no updates are requested, so the values never change after
        // construction.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried first. The network provider is read only when GPS is off or has no last
            // fix.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * Asks the user to turn location on; "Settings" opens the system location settings.
     */
    public void showSettingsAlert(final Context context) {
        // context must be able to show a dialog, such as an Activity; the Settings button starts
        // its activity from this same context.
        new AlertDialog.Builder(context)
                .setTitle("Location")
                .setMessage("Location is not available. Turn on location in the settings?")
                .setPositiveButton("Settings", (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}
