/*
 * Robolectric shadows for LocationManager and Geocoder that read two static maps filled by place.
 * One map holds the providers that have a last known fix, the other the city for each fix. A
 * provider counts as enabled only while it has a fix, so clear turns every provider off and
 * empties the geocoder. The state is static and lasts until clear is called.
 */
package com.sellerex.reminders.prayertime;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The device's location service and geocoder for the tests. The host gives each context its own
 * LocationManager; on a device they all ask one service, so these shadows share one state.
 */
public final class DeviceShadows {

    private static final Map<String, Location> LAST_KNOWN = new HashMap<>();
    private static final Map<Location, String> CITIES = new HashMap<>();

    private DeviceShadows() {
    }

    public static void clear() {
        LAST_KNOWN.clear();
        CITIES.clear();
    }

    /** Turns the provider on with a last known fix at the place, which the geocoder names. */
    public static void place(String provider, double latitude, double longitude, String city) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Placing the same provider again replaces its fix, but the earlier fix keeps its entry in
        // CITIES, so the geocoder still knows both places.
        LAST_KNOWN.put(provider, location);
        CITIES.put(location, city);
    }

    @Implements(LocationManager.class)
    public static class SharedLocationManager extends ShadowLocationManager {

        @Implementation
        @Override
        protected boolean isProviderEnabled(String provider) {
            // Enabled means a fix was placed for this provider. After clear every provider is off,
            // which PrayerTimesTest uses to stand for location being turned off.
            return LAST_KNOWN.containsKey(provider);
        }

        @Implementation
        @Override
        protected Location getLastKnownLocation(String provider) {
            // As on a device, a fix is read only with the location permission.
            if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // Gives null for a provider that was never placed.
            return LAST_KNOWN.get(provider);
        }
    }

    @Implements(Geocoder.class)
    public static class PlaceGeocoder {

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // An empty list means no known place is near the point.
            List<Address> addresses = new ArrayList<>();
            for (Map.Entry<Location, String> city : CITIES.entrySet()) {
                // Matches within 0.01 degree on both axes, about a kilometre of latitude: a fix at
                // 30.0444 matches a query at 30.05 but not one at 30.06. maxResults is not
                // applied, so every match is returned.
                if (Math.abs(city.getKey().getLatitude() - latitude) < 0.01
                        && Math.abs(city.getKey().getLongitude() - longitude) < 0.01) {
                    Address address = new Address(Locale.US);
                    address.setLocality(city.getValue());
                    addresses.add(address);
                }
            }
            return addresses;
        }
    }
}
