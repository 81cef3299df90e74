package com.sellerex.reminders.prayertime.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.adapter.PrayerTimeAdapter;
import com.sellerex.reminders.prayertime.binding.PrayerTimesBinding;
import com.sellerex.reminders.prayertime.extra.LocationService;
import com.sellerex.reminders.prayertime.extra.PrayerSettings;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;
import com.sellerex.reminders.prayertime.model.PrayerTime;

import org.praytimes.PrayTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PrayerTimesFragment extends Fragment {


    private String city = null;
    private PrayerSettings prayerSettings;
    private LocationService gpsTracker;
    PrayerTimesBinding binding;
    private double longitude;
    private double latitude;
    private int juristicMethod;
    private PrayerTimeAdapter prayerAdapter;
    private ArrayList<PrayerTime> prayerTimes;
    private int calculationMethod;
    /** The activity, kept for GeocodeTask, which may still run after the fragment is detached. */
    private Context context;
    /** Set when the user denies the request, so that a resume does not ask again; a refresh does. */
    private boolean permissionDenied;

    /**
     * The spinner is stopped right after the load starts, not when GeocodeTask finishes.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            permissionDenied = false;
            loadLocationAndTimes();
            binding.refreshLayout.setRefreshing(false);

        }
    };

    /**
     * Returns true only if every permission is granted. A null context or a null array also
     * returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Initiate the value of the latitude and longitude by retrieving them from the locationService class.
     */

    private void loadLocationAndTimes() {

        // Network is checked before permission. Without network, no permission request is made.
        if(prayerSettings.isNetworkAvailable(getContext())){
            if (checkLocationPermission()){
                try
                {
                    // create class object
                    gpsTracker = new LocationService(getActivity());

                    // The result is ignored. GeocodeTask runs even when no new coordinates were
                    // read; it then geocodes the previous latitude and longitude fields, which
                    // start at 0.0.
                    fetchCoordinates();
                    new GeocodeTask().execute();

                }catch (Exception e){
                    e.printStackTrace();
                }
                binding.errorNoInternet.setVisibility(View.GONE);

            }else {
                // checkLocationPermission has already sent the request, unless the user denied it.
                // The list loads on a later resume or refresh once permission is granted.
                Toast.makeText(getContext(), getResources().getString(R.string.gps_setting_message), Toast.LENGTH_SHORT).show();
                showStatus(getContext().getResources().getString(R.string.gps_setting_message));
            }
        }else {

            Toast.makeText(getContext(), getResources().getString(R.string.required_data_connection), Toast.LENGTH_SHORT).show();
            binding.errorNoInternet.setText(getContext().getResources().getString(R.string.required_data_connection));
            binding.errorNoInternet.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Check if location is enabled and store the current coordinates.
     * @return true if location is enabled else false
     */
    private boolean fetchCoordinates() {

        try{
            if (gpsTracker.isLocationEnabled()){

                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                // Coordinates are saved as floats. computePrayerTimes reads these saved values,
                // not the double fields.
                PrefsHelper.setLatitude(getActivity(), (float) latitude);
                PrefsHelper.setLongitude(getActivity(), (float) longitude);

            }else {
                // can't get location
                showGpsDialog();
                return false;
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private void showPermissionDenied()
    {
        Toast.makeText(getContext(),R.string.permission_denied,Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prayer_time, container, false);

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
            // 100 matches the request code used in checkLocationPermission. Only the first result
            // is checked, which is ACCESS_FINE_LOCATION in that request.
            case 100:

                if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
                {
                    // On Permission is Granted
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                }
                else
                {
                    // On PermissionDenied
                    permissionDenied = true;
                    showPermissionDenied();
                }
                break;
        }
    }

    /**
     * If location not enabled by the user, application will display dialog to redirect the user to location setting in the device.
     */

    public void showGpsDialog() {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

            // Setting Dialog Title
            alertDialog.setTitle(R.string.gps_setting_title);

            // Setting Dialog Message
            alertDialog.setMessage(R.string.gps_setting_message);

            // On pressing Settings button
            alertDialog.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    getContext().startActivity(intent);

                }
            });

            //On press cancel button
            alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Cancelling leaves the error text visible in place of the times.
                    showStatus(getContext().getString(R.string.gps_setting_message));
                }
            });

            // Showing Alert Message
            alertDialog.show();

    }

    class GeocodeTask extends AsyncTask<Void,String,Boolean>
    {
        // run the task in background to create geocode and compute the prayer times.
        @Override
        protected Boolean doInBackground(Void... params)
        {
            //Run the computation for prayer data.
            computePrayerTimes();
            try{

                // Create geocoder object to get address from the latitude and longitude location
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Only one address is requested, and only the first is used.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                if (addresses.size() > 0) {
                    // If there's a response to the request, get first item in the location.
                    Log.e("Location : - " , "" + addresses.get(0).getAddressLine(0));
                    // Locality is preferred, then the first address line. If both are empty, city
                    // keeps the value read from the preferences in onResume().
                    if (!TextUtils.isEmpty(addresses.get(0).getLocality())) {

                        PrefsHelper.setCity(context, addresses.get(0).getLocality());
                        city = PrefsHelper.getCity(context);

                    }else if (!TextUtils.isEmpty(addresses.get(0).getAddressLine(0))){

                        PrefsHelper.setCity(context, addresses.get(0).getAddressLine(0));
                        city = PrefsHelper.getCity(context);

                    }
                    return true;

                }

            }catch (Exception e){
                e.printStackTrace();
                // A geocoding failure still returns true. onPostExecute ignores the result and
                // always shows the list.
                return true;
            }

            return false;
        }


        // Display the UI of the time.
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            prayerAdapter = new PrayerTimeAdapter(prayerTimes);
            binding.prayerTimeList.setAdapter(prayerAdapter);
            binding.cityName.setText(city);

        }

    }

    /**
     * Create prayer time class to compute the prayer times to Muslim
     */

    public void computePrayerTimes(){

        prayerTimes = new ArrayList<>();

        PrayTime prayer = new PrayTime();
        prayer.setTimeFormat(1);
        prayer.setAsrJuristic(juristicMethod);
        prayer.setCalcMethod(calculationMethod);
        // The array has seven entries, one per value in the list read below.
        prayer.setAdjustHighLats(3);
        prayer.tune(new int[] {0,0,0,0,0,0,0});

        // The list is read by index. Entry 4 is not shown, so the adapter gets six rows in the
        // order added.
        ArrayList<String> times = prayer.getPrayerTimes(Calendar.getInstance(),
                PrefsHelper.getLatitude(context),
                PrefsHelper.getLongitude(context),
                getTimeZoneOffset());

        //Create a PrayerTime object for each prayer time
        prayerTimes.add(new PrayerTime(context.getString(R.string.fajr), times.get(0)));
        prayerTimes.add(new PrayerTime(context.getString(R.string.sunrise), times.get(1)));
        prayerTimes.add(new PrayerTime(context.getString(R.string.dhuhr), times.get(2)));
        prayerTimes.add(new PrayerTime(context.getString(R.string.asr), times.get(3)));
        prayerTimes.add(new PrayerTime(context.getString(R.string.magrib), times.get(5)));
        prayerTimes.add(new PrayerTime(context.getString(R.string.isha), times.get(6)));

    }

    /**
     * Compute about difference between UTC in millisecond and convert it to hour
     * @return the hour difference between the timezone in user android device with UTC
     */

    public double getTimeZoneOffset() {

        final GregorianCalendar calendar = new GregorianCalendar();
        final TimeZone timeZone = calendar.getTimeZone();
        // The offset now, daylight saving included.
        int offsetMillis = timeZone.getOffset(calendar.getTimeInMillis());


        // The fraction is kept: +5:30 (19,800,000 ms) gives 5.5, and -3:30 gives -3.5.
        return offsetMillis / (double) TimeUnit.HOURS.toMillis(1);

    }

    /**
     * Show error message if there is some error happen when tries to get the location.
     * @param errorMessage the message to display
     */

    public void showStatus(String errorMessage){

        binding.errorNoInternet.setVisibility(View.VISIBLE);
        binding.errorNoInternet.setText(errorMessage);

    }


    /**
     * Set up the prayer time list and load the times.
     */

    void setupList() {
        prayerTimes = new ArrayList<>();
        binding.prayerTimeList.setHasFixedSize(true);
        binding.prayerTimeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        // Must be created before loadLocationAndTimes, which calls isNetworkAvailable on it.
        prayerSettings = new PrayerSettings();
        loadLocationAndTimes();
    }

    /**
     * checkLocationPermission() checks the location permission and requests it if missing, unless the user denied it.
     * @return true if location permission granted else false.
     */

    public boolean checkLocationPermission() {

        // Only location is needed here. The request goes through the fragment with code 100, so
        // the answer comes back to onRequestPermissionsResult.
        String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (!hasPermissions(getContext(), permission)) {
            if (!permissionDenied) {
                requestPermissions(permission,
                        100);
            }
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        context = getActivity();

        // The settings are read before setupList so that computePrayerTimes uses the current
        // juristic and calculation methods.
        city = PrefsHelper.getCity(getActivity());
        juristicMethod = PrefsHelper.getJuritics(getActivity());
        calculationMethod = PrefsHelper.getPayerCal(getActivity());
        setupList();

    }
}
