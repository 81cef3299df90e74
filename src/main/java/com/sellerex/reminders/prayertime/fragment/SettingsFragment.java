/*
 * Settings screen that shows five stored choices (app language, reminder language, reminder
 * frequency, prayer calculation method, juristic method) and lets the user change each one.
 * Tapping a row calls onSettingClick, which opens LanguagePref with the option names, a title and
 * the current index, under a request code from 1001 to 1005. onActivityResult uses that code to
 * store the returned "sel_pos" index in PrefsHelper and refresh the matching label. loadSettings
 * fills the name lists and labels from string arrays and the stored indices, so it must run after
 * the binding is inflated. A frequency change also calls updateReminder, which may reschedule the
 * repeating alarm.
 */
package com.sellerex.reminders.prayertime.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.Remainder.AlarmReceiver;
import com.sellerex.reminders.prayertime.Remainder.ReminderHelper;
import com.sellerex.reminders.prayertime.activity.LanguagePref;
import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.binding.SettingsItemsBinding;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SettingsFragment extends Fragment {

   SettingsItemsBinding binding;

    /**
     * Each list below is filled by loadSettings, and the index stored in PrefsHelper is used
     * directly as a position in it.
     */
    private List<String> languageNames;
    private List<String> reminderLanguageNames;
    private List<String> frequencyNames;
    private List<String> calculationMethodNames;
    private List<String> juristicMethodNames;

    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * Maps a stored frequency index to a repeat interval in milliseconds, for example 2 gives
     * 6*60*60*1000 = 21,600,000. Index 0 and any unknown value fall to the one-hour default, and
     * the largest product (86,400,000) still fits in an int before it is widened to long.
     */
    private long getIntervalMillis(int frequence) {
        long interval;

        switch (frequence) {

            case 1:
                interval = 3*60*60*1000;
                break;

            case 2:
                interval = 6*60*60*1000;
                break;

            case 3:
                interval = 12*60*60*1000;
                break;

            case 4:
                interval = 24*60*60*1000;
                break;

            default:
                interval = 60*60*1000;
        }

        return interval;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before loadSettings because loadSettings writes its text views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // Registering this fragment as presenter lets the layout route row clicks to
        // onSettingClick.
        binding.setPresenter(this);
        loadSettings();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the stored values stay unchanged.
        if (resultCode == Activity.RESULT_OK) {


            if (requestCode == 1001) {
                // A missing "sel_pos" extra stores index 0.
                PrefsHelper.setLanguage(getActivity(), data.getIntExtra("sel_pos", 0));
                binding.appLanguageText.setText(languageNames.get(PrefsHelper.getLanguage(getActivity())));
                // After a language change the hosting activity is restarted through MainActivity.
                getMainActivity().restartActivity();
            } else if (requestCode == 1002) {
                PrefsHelper.setReminderLang(getActivity(), data.getIntExtra("sel_pos", 0));
                binding.reminderLangText.setText(reminderLanguageNames.get(PrefsHelper.getReminderLang(getActivity())));
            } else if (requestCode == 1003) {
                PrefsHelper.setReminderFreq(getActivity(), data.getIntExtra("sel_pos", 0));
                binding.reminderText.setText(frequencyNames.get(PrefsHelper.getReminderFreq(getActivity())));

                // This must run after setReminderFreq, because updateReminder reads the frequency
                // back from PrefsHelper.
                updateReminder();

            } else if (requestCode == 1004) {
                PrefsHelper.setPayerCal(getActivity(), data.getIntExtra("sel_pos", 0));
                binding.calculationMethodText.setText(calculationMethodNames.get(PrefsHelper.getPayerCal(getActivity())));
            } else if (requestCode == 1005) {
                PrefsHelper.setJuritics(getActivity(), data.getIntExtra("sel_pos", 0));
                binding.juristicMethodText.setText(juristicMethodNames.get(PrefsHelper.getJuritics(getActivity())));
            }

        }
    }

    /**
     * The clicked view's id selects the option list, the title and the current selection to send.
     * The request code set here is the one that onActivityResult matches on.
     */
    public void onSettingClick(View view) {
        Intent intent;
        int requestCode;
        switch (view.getId()) {
            case R.id.language:
                intent = new Intent(getActivity(), LanguagePref.class);
                // The cast works because the list built by Arrays.asList is Serializable.
                intent.putExtra("array", (Serializable) languageNames);
                intent.putExtra("title", getActivity().getResources().getString(R.string.app_language));
                intent.putExtra("selected_pos", PrefsHelper.getLanguage(getActivity()));
                requestCode = 1001;
                break;

            case R.id.reminder_lang:
                intent = new Intent(getActivity(), LanguagePref.class);
                intent.putExtra("array", (Serializable) reminderLanguageNames);
                intent.putExtra("title", getActivity().getResources().getString(R.string.remainder_language));
                intent.putExtra("selected_pos", PrefsHelper.getReminderLang(getActivity()));
                requestCode = 1002;
                break;

            case R.id.reminder:
                intent = new Intent(getActivity(), LanguagePref.class);
                intent.putExtra("array", (Serializable) frequencyNames);
                intent.putExtra("title", getActivity().getResources().getString(R.string.frequency));
                intent.putExtra("selected_pos", PrefsHelper.getReminderFreq(getActivity()));
                requestCode = 1003;
                break;

            case R.id.payer_cal:
                intent = new Intent(getActivity(), LanguagePref.class);
                intent.putExtra("array", (Serializable) calculationMethodNames);
                intent.putExtra("title", getActivity().getResources().getString(R.string.calculation_method));
                intent.putExtra("selected_pos", PrefsHelper.getPayerCal(getActivity()));
                requestCode = 1004;
                break;

            case R.id.juristic:
                intent = new Intent(getActivity(), LanguagePref.class);
                intent.putExtra("array", (Serializable) juristicMethodNames);
                intent.putExtra("title", getActivity().getResources().getString(R.string.juristic_method));
                intent.putExtra("selected_pos", PrefsHelper.getJuritics(getActivity()));
                requestCode = 1005;
                break;

            default:
                // A view not listed here opens nothing.
                return;
        }

        startActivityForResult(intent, requestCode);
    }



    /**
     * The order of these calls matters: each list is built from its string array before its label
     * is set. A stored index outside an array's size would make get throw.
     */
    void loadSettings() {
        languageNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.app_languages));
        binding.appLanguageText.setText(languageNames.get(PrefsHelper.getLanguage(getActivity())));
        reminderLanguageNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.remainder_language));
        binding.reminderLangText.setText(reminderLanguageNames.get(PrefsHelper.getReminderLang(getActivity())));
        frequencyNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.frequency));
        binding.reminderText.setText(frequencyNames.get(PrefsHelper.getReminderFreq(getActivity())));
        calculationMethodNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.prayer_calculation_method));
        binding.calculationMethodText.setText(calculationMethodNames.get(PrefsHelper.getPayerCal(getActivity())));
        juristicMethodNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.juristic_method));
        binding.juristicMethodText.setText(juristicMethodNames.get(PrefsHelper.getJuritics(getActivity())));
    }


    /**
     *
     * updating alarm for application reminders
     *
     */
    void updateReminder() {

        // Stores the new interval and the current hour and minute on every call. The alarm is
        // rescheduled only when the interval differs from the last one scheduled. Example: moving
        // from 3 h to 6 h schedules an alarm at the current time that repeats every 21,600,000 ms,
        // then records 6 h as the old interval. Picking 6 h again only updates the stored time.
        long interval = getIntervalMillis(PrefsHelper.getReminderFreq(getActivity()));
        Calendar calendar = Calendar.getInstance();


        PrefsHelper.setNewInterval(getActivity(), interval);
        PrefsHelper.setHour(getActivity(), calendar.get(Calendar.HOUR_OF_DAY));
        PrefsHelper.setMin(getActivity(), calendar.get(Calendar.MINUTE));



        if (interval != PrefsHelper.getOldInterval(getActivity())) {
            ReminderHelper.scheduleAlarm(getActivity(), AlarmReceiver.class,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    interval);
            // Saving the scheduled interval here is what stops an identical frequency from being
            // rescheduled on the next call.
            PrefsHelper.setOldInterval(getActivity(), interval);
        }
    }

}
