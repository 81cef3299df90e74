package com.sellerex.reminders.prayertime.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.QiblaBinding;
import com.sellerex.reminders.prayertime.extra.GeoUtils;
import com.sellerex.reminders.prayertime.extra.LocationService;
import com.sellerex.reminders.prayertime.extra.QiblaView;

public class QiblaFragment extends Fragment {


    private LocationService locationHelper;

    /**
     * Static, so every instance and the sensor listener share the last computed angle. It stays
     * 0.0 until updateQibla computes one.
     */
    public static double qiblaAngle;
    private QiblaView compassView;
    private GeoUtils qiblaCalculator;
    QiblaBinding binding;
    private Sensor orientationSensor;
    private SensorManager sensorManager;
    double userLatitude, userLongitude;
    int distance;

    /**
     * Kaaba position in decimal degrees, used as the fixed target for both distance and bearing.
     */
    double kaabaLatitude = 21.42243, kaabaLongitude = 39.82624;

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener(){
        @Override
        public void onRefresh() {
            updateQibla();
            binding.refreshLayout.setRefreshing(false);

        }
    };

    /*
      This sensor event listener receives orientation updates and passes them to the compass view.
     */

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * Updates the compass with the current azimuth, pitch and qibla angle.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // For an orientation sensor, values[0] is the azimuth and values[1] the pitch, both in
            // degrees.
            compassView.setOrientation(event.values[0], event.values[1], (float) qiblaAngle);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                         Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater , R.layout.fragment_qibla, container, false);

        compassView = new QiblaView(getActivity());
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        qiblaCalculator = new GeoUtils();
        // The listener registers this orientation sensor, while updateQibla checks for a magnetic
        // field sensor.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);


        binding.container.addView(compassView);
        compassView.invalidate();

        binding.refreshLayout.setOnRefreshListener(refreshListener);
        // The permission result is not waited for. updateQibla runs at once with whatever location
        // is available, and again once permission is granted.
        checkLocationPermission();
        updateQibla();

        return binding.getRoot();
    }

    /**
     * This callback method to take the action if the user make determine the application permission by response the ACCESS_FINE_LOCATION request.
     * @param requestCode the request code of the permission that required to get the user location.
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 99:
                if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
                {
                    // On Permission is Granted: the qibla is worked out again from the location
                    updateQibla();
                }
                else
                {
                    // On PermissionDenied
                    showPermissionDenied();
                }
                break;
        }
    }

    /**
     * Checks whether the device has a magnetic field sensor.
     * @param sensorManager the sensor manager to query.
     * @return true if a magnetic field sensor is available.
     */
    public boolean hasMagneticSensor(SensorManager sensorManager) {

        Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        return magneticSensor != null;
    }

    void updateQibla() {
        // Without a magnetic sensor, it returns before the location is read, so the angle and
        // distance text are not updated.
        if (!hasMagneticSensor(sensorManager)) {
            Toast.makeText(getActivity(), R.string.magnetic_sensor_not_available,
                    Toast.LENGTH_SHORT).show();
            binding.errorText.setVisibility(View.VISIBLE);
            return;
        }

        updateLocation();
        // Distance takes the Kaaba first. Bearing takes the user first, giving the direction from
        // the user toward the Kaaba; swapping the arguments would give the opposite route.
        distance = qiblaCalculator.distanceMeters(kaabaLatitude, kaabaLongitude, userLatitude, userLongitude);
        qiblaAngle = qiblaCalculator.bearing(userLatitude, userLongitude, kaabaLatitude, kaabaLongitude);

        // Formatted with the default locale, so the decimal separator may be a comma.
        String bearing = String.format("%.2f", qiblaAngle) + "\u00B0";
        // Integer division gives whole kilometres. 12,345 m shows as "12".
        String distanceKm = String.valueOf(distance / 1000);

        binding.degreeText.setText(bearing);
        binding.distanceText.setText(distanceKm);
    }



    private void updateLocation() {

        locationHelper = new LocationService(getActivity());

        // If location is off, the user coordinates keep their previous values, initially 0.0.
        if (locationHelper.isLocationEnabled()) {
            userLatitude = locationHelper.getLatitude();
            userLongitude = locationHelper.getLongitude();
        } else {
            // can't get location
            locationHelper.showGpsDialog();
        }

    }

    private void showPermissionDenied()
    {
        Toast.makeText(getContext(),R.string.permission_denied,Toast.LENGTH_SHORT).show();

    }

    public boolean checkLocationPermission() {
        // Only location is needed here. The request goes through the fragment, so the answer comes
        // back to onRequestPermissionsResult.
        String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (!hasPermissions(getContext(), permission)) {
            requestPermissions(permission,
                    99);
            return false;
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        // Registered in onResume() and removed in onPause(), so the listener is active only between
        // these two calls.
        sensorManager.registerListener(sensorListener, orientationSensor,
                SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(sensorListener);
        super.onPause();
    }

}
