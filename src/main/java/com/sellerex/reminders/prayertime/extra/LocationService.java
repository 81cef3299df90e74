/*
 * Reads a single cached position from the device's location providers when constructed, and
 * exposes it with a flag saying whether any provider is on. fetchLocation asks the network
 * provider first and the GPS provider only when the network gave no cached fix, briefly
 * registering this object for updates before removing it. The getters return the stored
 * coordinates, and showGpsDialog offers a way into the system location settings. The listener
 * callbacks are empty; values come from getLastKnownLocation.
 */
package com.sellerex.reminders.prayertime.extra;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import com.sellerex.reminders.prayertime.R;

public class LocationService extends Service implements LocationListener {

    /**
     * Used for the location system service, the dialog, and starting the settings screen.
     */
    private final Context context;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean locationEnabled = false;
    Location lastLocation;
    /**
     * Default to 0.0 and keep their previous value whenever a fetch returns no fix.
     */
    double latitude;
    double longitude;
    protected LocationManager locationManager;

    public LocationService(Context context) {
        this.context = context;
        // Fetching here means the getters are already filled once the constructor returns.
        fetchLocation();
    }

    @SuppressLint("MissingPermission")
    public Location fetchLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // locationEnabled is true when at least one of the two providers is on.
            if (!gpsEnabled && !networkEnabled) {
                locationEnabled = false;
            } else {
                locationEnabled = true;
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            60000, 10, this);
                    if (locationManager != null) {
                        // This overwrites lastLocation, so a null result here clears any earlier
                        // fix.
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // GPS is consulted only as a fallback; with a network fix already present this
                    // block is skipped.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
                // Only the cached fix is used, so the updates are not kept: the listener would
                // hold the context and keep the providers running.
                locationManager.removeUpdates(this);
            }
        } catch (Exception ex) {
            // Any failure, such as a SecurityException without permission, is printed and the
            // method still returns lastLocation.
            ex.printStackTrace();
        }
        return lastLocation;
    }

    /**
     * Refreshes latitude from the current fix if there is one, otherwise returns the last stored
     * value or 0.0.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    public boolean isLocationEnabled() {
        return this.locationEnabled;
    }

    /**
     * The context must be able to show a dialog; the positive button opens the location source
     * settings.
     */
    public void showGpsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.gps_setting_title);
        alertDialog.setMessage(R.string.gps_setting_message);

        alertDialog.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });

        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
