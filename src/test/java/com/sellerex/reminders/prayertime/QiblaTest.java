/*
 * Drives the Qibla tab of MainActivity under Robolectric and reads back its bearing and distance
 * texts and the compass's private needle state. A shared location shadow supplies the device
 * position, and shadowed sensors feed the compass. Every setUp resets the app, grants location and
 * storage, and places the device in Cairo. A test then adds sensors, denies permission or clears
 * the location before startMain, since the fragment reads these when it starts.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.extra.GeoUtils;
import com.sellerex.reminders.prayertime.extra.QiblaView;
import com.sellerex.reminders.prayertime.fragment.QiblaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Expected values are from Vincenty's inverse formula on the WGS-84 ellipsoid, worked apart from
 * the app: Cairo to the Kaaba 135.98° and 1285.6 km, London to the Kaaba 118.87° and 4794.8 km.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceShadows.SharedLocationManager.class})
public class QiblaTest {

    private Application app;
    private SensorManager sensorManager;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        DeviceShadows.place(LocationManager.NETWORK_PROVIDER, 30.0444, 31.2357, "Cairo");
    }

    // Registers the magnetic and orientation sensors; a test that skips this starts with no
    // magnetic sensor, which is the error case the third test checks.
    private void addSensors() {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The degree text must end in the degree sign and parse to within 0.3° once the sign is
    // stripped. The distance text must be a bare whole number, since Integer.parseInt throws on a
    // decimal point, and must lie within 3 km: for 1285.6 that allows 1283 to 1288.
    private void assertQibla(double degrees, double kilometres) {
        assertTrue(text(R.id.idDegree).endsWith("\u00B0"));
        assertEquals(degrees, Double.parseDouble(text(R.id.idDegree).replace("\u00B0", "")), 0.3);
        assertEquals(kilometres, Integer.parseInt(text(R.id.idDistance)), 3);
    }

    private static Object field(View compass, String name) throws Exception {
        Field field = QiblaView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(compass);
    }

    /** The screen angle, clockwise from up, at which the compass draws its needle's tip. */
    private static double needleAngle(View compass) throws Exception {
        // The point (8, 0) is mapped through the needle matrix to screen space, then atan2 of its
        // offset right of centre against its offset above centre gives a clockwise angle from up:
        // a tip straight right of centre gives 90, straight up 0, and one to the left gives -90,
        // which the +360 and % 360 turn into 270.
        float[] tip = {8, 0};
        ((Matrix) field(compass, "needleMatrix")).mapPoints(tip);
        return (Math.toDegrees(Math.atan2(tip[0] - compass.getMeasuredWidth() / 2f,
                compass.getMeasuredHeight() / 2f - tip[1])) + 360) % 360;
    }

    @Test
    public void showsBearingDistanceAndTheTurningCompass() throws Exception {
        addSensors();
        activity = TestSupport.startMain().get();
        assertQibla(135.98, 1285.6);

        View compass = ((ViewGroup) activity.findViewById(R.id.cantainer_layout)).getChildAt(0);
        // An orientation event whose first value is 30 must land in the view's azimuth field
        // unchanged, while the needle is still expected at the bearing on screen.
        SensorEvent event = SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                new float[] {30f, 0f, 0f}).build();
        shadowOf(sensorManager).sendSensorEventToListeners(event);
        assertEquals(30f, (float) field(compass, "azimuth"), 0f);
        assertEquals(135.98, needleAngle(compass), 0.3);

        DeviceShadows.place(LocationManager.NETWORK_PROVIDER, 51.5074, -0.1278, "London");
        TestSupport.pullDown((View) activity.findViewById(R.id.idDegree).getParent().getParent());
        assertQibla(118.87, 4794.8);
    }

    @Test
    public void aGrantAfterTheStartWorksTheQiblaOutAgain() {
        addSensors();
        // Denying before the start means the first pass yields no Cairo bearing; the later grant
        // is then delivered as the fragment's permission result, which must work the figures out
        // again.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = TestSupport.startMain().get();
        assertNotEquals("135.98\u00B0", text(R.id.idDegree));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.answerLocationRequest(activity, QiblaFragment.class, 99, PackageManager.PERMISSION_GRANTED);
        assertQibla(135.98, 1285.6);
    }

    @Test
    public void withoutMagneticSensorTheErrorShowsAndTextsStay() {
        // No addSensors call here, so the fragment finds no magnetic sensor: it shows the error
        // view and a toast and leaves both texts empty.
        activity = TestSupport.startMain().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorTv).getVisibility());
        assertEquals(app.getString(R.string.magnetic_sensor_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.idDegree));
        assertEquals("", text(R.id.idDistance));
    }

    @Test
    public void withLocationOffTheSettingsDialogShows() {
        addSensors();
        DeviceShadows.clear();
        activity = TestSupport.startMain().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.gps_setting_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void geoUtilsKeepsBearingsIn0To360AndTruncatesMetres() {
        GeoUtils geo = new GeoUtils();
        // From (0, 10) to (0, 0) is due west along the equator, which must come out as 270 rather
        // than -90; the reverse leg is due east, 90.
        assertEquals(270, geo.bearing(0, 10, 0, 0), 1e-9);
        assertEquals(90, geo.bearing(0, 0, 0, 10), 1e-9);
        // 0.00015° of longitude on the equator is about 16.7 m, so 16 shows the metres are
        // truncated, not rounded.
        assertEquals(16, geo.distanceMeters(0, 0, 0, 0.00015));
        assertNotEquals(0, geo.distanceMeters(21.42243, 39.82624, 30.0444, 31.2357));
    }
}
