/*
 * Two geometry helpers on latitude and longitude pairs in degrees: distance via Android's
 * Location, and the initial great-circle bearing from the first point to the second.
 */
package com.sellerex.reminders.prayertime.extra;

import android.location.Location;

public class GeoUtils {

    public int distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        Location loc1 = new Location("point A");
        loc1.setLatitude(lat1);
        loc1.setLongitude(lng1);
        Location loc2 = new Location("point B");
        loc2.setLatitude(lat2);
        loc2.setLongitude(lng2);
        // distanceTo returns metres as a float; the cast truncates, so 12.9 m becomes 12.
        return (int) loc1.distanceTo(loc2);
    }

    public double bearing(double lat1, double lng1, double lat2, double lng2) {
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double dlng = Math.toRadians(lng2 - lng1);

        double y = Math.sin(dlng) * Math.cos(lat2Rad);
        double x = Math.cos(lat1Rad) * Math.sin(lat2Rad)
                - Math.sin(lat1Rad) * Math.cos(lat2Rad) * Math.cos(dlng);
        // atan2 gives -180 to 180; adding 360 and taking the remainder maps it to 0 up to 360,
        // e.g. due east along the equator gives y=1, x=0, so 90.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
