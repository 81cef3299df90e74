/*
 * Robolectric tests of the prayer-times screen, run against the shadowed location service and
 * geocoder. The six rows are read back as minutes of the day and compared, within two minutes,
 * with times the test works out itself from the sun's position. setUp fixes the default zone at
 * GMT+2, grants location and storage permissions and places a network fix at Cairo; tearDown
 * restores the zone. Other tests cover pull-down refresh, a half-hour zone with daylight saving, a
 * task finishing after the screen is gone, Asr under another setting, and the no-network,
 * no-permission and location-off messages.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;
import com.sellerex.reminders.prayertime.fragment.PrayerTimesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Both shadows must be listed in Config to replace LocationManager and Geocoder for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceShadows.SharedLocationManager.class, DeviceShadows.PlaceGeocoder.class})
public class PrayerTimesTest {

    private static final double CAIRO_LAT = 30.0444, CAIRO_LNG = 31.2357;
    private static final double MAKKAH_LAT = 21.4225, MAKKAH_LNG = 39.8262;

    // The zone is saved at construction, before setUp changes it, so tearDown can restore the
    // JVM-wide default.
    private final TimeZone savedZone = TimeZone.getDefault();
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        // A fixed zone makes the expected offset 2 hours on any machine that runs the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceShadows.place(LocationManager.NETWORK_PROVIDER, CAIRO_LAT, CAIRO_LNG, "Cairo");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /** Each row's name and its time in minutes of the day, once the list is shown. */
    private List<String> names;
    private List<Integer> minutes;

    private void readRows() throws Exception {
        ViewGroup list = activity.findViewById(R.id.prayerTimeRV);
        // Waits until all six rows exist, since the times come from a background task.
        TestSupport.idleUntil(() -> list.getChildCount() == 6);
        names = new ArrayList<>();
        minutes = new ArrayList<>();
        // The text is parsed as a time on the epoch day in UTC, so getTime() / 60000 gives minutes
        // since midnight: 4:30 AM gives 270. Locale.US requires English AM/PM markers.
        SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            names.add(((TextView) row.getChildAt(0)).getText().toString());
            minutes.add((int) (format.parse(((TextView) row.getChildAt(1)).getText().toString()).getTime() / 60000));
        }
    }

    private String city() {
        return ((TextView) activity.findViewById(R.id.cityNameTv)).getText().toString();
    }

    /**
     * Reference times from the sun's position by the US Naval Observatory's approximate formulas
     * (Muslim World League angles: Fajr 18°, Isha 17°; Asr at a shadow of one length more), in
     * minutes of the day: Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha.
     */
    private static double[] referenceMinutes(double lat, double lng, double zoneHours) {
        // Today is taken in the default zone, which is the same day the app shows.
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH) + 1, d = today.get(Calendar.DAY_OF_MONTH);
        // January and February count as months 13 and 14 of the year before, as the Julian day
        // formula requires.
        if (m <= 2) {
            y -= 1;
            m += 12;
        }
        // a is the century number, used in the Gregorian correction 2 - a + floor(a / 4).
        double a = Math.floor(y / 100.0);
        double julianDay = Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + 2 - a
                + Math.floor(a / 4) - 1524.5;
        // Days since the J2000.0 epoch at about local noon. Adding 0.5 moves the midnight Julian
        // day to noon UT, and lng / 360 of a day shifts it to the local meridian, earlier for east
        // longitudes.
        double days = julianDay + 0.5 - lng / 360 - 2451545.0;
        // g is the sun's mean anomaly and q its mean longitude, both in degrees.
        double g = Math.toRadians(357.529 + 0.98560028 * days);
        double q = 280.459 + 0.98564736 * days;
        // The apparent ecliptic longitude adds the equation of centre to q.
        double sunLng = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        // tilt is the obliquity of the ecliptic, which shrinks slowly as days grow.
        double tilt = Math.toRadians(23.439 - 0.00000036 * days);
        // Right ascension in hours; atan2 keeps it in the right quadrant.
        double rightAscension = Math.toDegrees(Math.atan2(Math.cos(tilt) * Math.sin(sunLng), Math.cos(sunLng))) / 15;
        double declination = Math.asin(Math.sin(tilt) * Math.sin(sunLng));
        // Equation of time in hours, brought into [-12, 12) by the two modulo steps. The first
        // remainder lies in (-24, 24), and adding 36 makes it positive before the second %.
        double equationOfTime = ((q / 15 - rightAscension) % 24 + 36) % 24 - 12;
        // Dhuhr is solar noon on the zone's clock. At Cairo, longitude 31.2357 is 2.082 hours, so
        // in zone 2 noon is about 11.92 hours minus the equation of time.
        double noon = 12 + zoneHours - lng / 15 - equationOfTime;
        double phi = Math.toRadians(lat);
        // Asr falls when a shadow is one length longer than the object's noon shadow. Since the
        // noon zenith angle is |φ - δ|, the sun's altitude then is atan(1 / (1 + tan|φ - δ|)).
        double asrAltitude = Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.abs(phi - declination)))));
        // Sunrise and Maghrib use -0.833°, the sun's upper edge on the horizon after refraction.
        // Dhuhr's altitude is never used because its side is 0.
        double[] altitudes = {-18, -0.833, 0, asrAltitude, -0.833, -17};
        // Side -1 places a time before noon, 1 after noon and 0 at noon.
        int[] sides = {-1, -1, 0, 1, 1, 1};
        double[] result = new double[6];
        for (int i = 0; i < 6; i++) {
            // The hour angle comes from cos H = (sin h - sin δ sin φ) / (cos δ cos φ).
            double cosHourAngle = (Math.sin(Math.toRadians(altitudes[i])) - Math.sin(declination) * Math.sin(phi))
                    / (Math.cos(declination) * Math.cos(phi));
            // Capping at 1 keeps acos defined when the sun never sinks to that altitude, and the
            // time then equals noon. Degrees divided by 15 give hours.
            double hours = noon + sides[i] * Math.toDegrees(Math.acos(Math.min(1, cosHourAngle))) / 15;
            // Hours times 60 gives minutes of the day, the same scale readRows produces.
            result[i] = hours * 60;
        }
        return result;
    }

    /** In the default zone's offset of today, daylight saving included. */
    private void assertTimesOf(double lat, double lng) {
        // getOffset gives milliseconds, and dividing by 3600000 gives hours: a +10:30 offset of
        // 37800000 ms becomes 10.5.
        double[] expected = referenceMinutes(lat, lng, TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0);
        for (int i = 0; i < 6; i++) {
            // Each row must be within 2 minutes of its reference, and the row name labels a
            // failing assertion.
            assertEquals(names.get(i), expected[i], minutes.get(i), 2);
        }
    }

    @Test
    public void showsTodaysTimesForTheDeviceLocationAndRefreshes() throws Exception {
        activity = TestSupport.startMain().get();
        readRows();
        assertEquals(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"), names);
        assertTimesOf(CAIRO_LAT, CAIRO_LNG);
        assertEquals("Cairo", city());
        assertEquals(CAIRO_LAT, PrefsHelper.getLatitude(app), 0.0001);
        assertEquals(CAIRO_LNG, PrefsHelper.getLongitude(app), 0.0001);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // No location updates were requested, so the times must come from the last known fix
        // alone.
        assertEquals(0, shadowOf(locationManager).getLegacyLocationRequests(LocationManager.NETWORK_PROVIDER).size());

        // After the fix moves to Makkah, a pull-down on the list's grandparent must refresh both
        // the city and the times.
        DeviceShadows.place(LocationManager.NETWORK_PROVIDER, MAKKAH_LAT, MAKKAH_LNG, "Makkah");
        TestSupport.pullDown((View) activity.findViewById(R.id.prayerTimeRV).getParent().getParent());
        TestSupport.idleUntil(() -> city().equals("Makkah"));
        readRows();
        assertTimesOf(MAKKAH_LAT, MAKKAH_LNG);
    }

    @Test
    public void timesFollowTheZonesDaylightSavingAndHalfHour() throws Exception {
        // Adelaide has a half-hour offset that shifts with daylight saving, so whole-hour zone
        // handling would miss by 30 or 60 minutes.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Adelaide"));
        DeviceShadows.place(LocationManager.NETWORK_PROVIDER, -34.9285, 138.6007, "Adelaide");
        activity = TestSupport.startMain().get();
        readRows();
        assertTimesOf(-34.9285, 138.6007);
    }

    @Test
    public void timesWorkedOutAfterTheScreenIsGoneDoNotCrash() {
        List<Runnable> background = new ArrayList<>();
        // Background tasks are collected instead of run, so the work can be finished after the
        // activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        TestSupport.startMain().pause().stop().destroy();
        // Starting the screen must queue exactly one background task.
        assertEquals(1, background.size());
        background.get(0).run();
        TestSupport.idle();
        // The late result is still saved, so the city preference reads Cairo.
        assertEquals("Cairo", PrefsHelper.getCity(app));
    }

    @Test
    public void hanafiAsrIsLaterThanShafii() throws Exception {
        activity = TestSupport.startMain().get();
        readRows();
        int shafii = minutes.get(3);
        // setJuritics with 1 is applied before a fresh start, and the new Asr must come more than
        // 30 minutes after the first.
        PrefsHelper.setJuritics(app, 1);
        activity = TestSupport.startMain().get();
        readRows();
        assertTrue(minutes.get(3) - shafii > 30);
    }

    // The message must appear both in the error text view and as the latest toast.
    private void assertStatus(int message) {
        TextView status = activity.findViewById(R.id.errorNoInternetTv);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(app.getString(message), status.getText().toString());
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheConnectionMessageShows() {
        // A null active network is what PrayerSettings.isNetworkAvailable treats as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = TestSupport.startMain().get();
        assertStatus(R.string.required_data_connection);
    }

    @Test
    public void withoutPermissionTheLocationMessageShowsAndLocationAloneIsAskedUntilDenied() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = TestSupport.startMain();
        activity = controller.get();
        assertStatus(R.string.gps_setting_message);
        // Request code 100 must carry only the location permission, even though storage was denied
        // as well.
        assertTrue(TestSupport.permissionRequests(activity).contains("100 [" + Manifest.permission.ACCESS_FINE_LOCATION + "]"));
        TestSupport.answerLocationRequest(activity, PrayerTimesFragment.class, 100, PackageManager.PERMISSION_DENIED);
        // Once denied, a pause and resume must not ask again, so the request list is empty.
        controller.pause().resume();
        assertEquals(Collections.emptyList(), TestSupport.permissionRequests(activity));

        // Granting later and pulling down must load the times without restarting the activity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.pullDown((View) activity.findViewById(R.id.prayerTimeRV).getParent().getParent());
        readRows();
        assertTimesOf(CAIRO_LAT, CAIRO_LNG);
    }

    @Test
    public void withLocationOffTheSettingsDialogShows() {
        // Clearing the shadows leaves no provider enabled. The app must then ask to open location
        // settings and leave the saved latitude at 0.
        DeviceShadows.clear();
        activity = TestSupport.startMain().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.gps_setting_message), shadowOf(dialog).getMessage().toString());
        assertEquals(0f, PrefsHelper.getLatitude(app), 0f);
    }
}
