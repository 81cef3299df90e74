/*
 * Shows a pager of reminder texts read from a database table chosen by a stored language index,
 * with arrow buttons, a page counter, edge labels and a share action. onCreateView must run before
 * onResume, because it builds the binding and the database helper that onResume reads from.
 * onCreateView also reschedules the alarm, but only when the stored interval has changed. Each
 * resume rebuilds the adapter and the page listener, and shareRemainder reads from the list loaded
 * there.
 */
package com.sellerex.reminders.prayertime.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.Remainder.AlarmReceiver;
import com.sellerex.reminders.prayertime.Remainder.ReminderHelper;
import com.sellerex.reminders.prayertime.adapter.HomePagerAdapter;
import com.sellerex.reminders.prayertime.binding.PrayerPagerBinding;
import com.sellerex.reminders.prayertime.database.DatabaseHelper;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages through the reminders of the language chosen in the settings. The reminders list is loaded
 * in onResume(), not when the view is created.
 */
public class HomeFragment extends Fragment {

    PrayerPagerBinding binding;
    DatabaseHelper database;
    ArrayList<String> reminders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setPresenter(this);

        try{
            database = new DatabaseHelper(getActivity());
            database.prepareDatabase();
        }catch (Exception e){
            // Any failure to open or prepare the database ends the app with an Error, since
            // onResume cannot load reminders without it.
            throw new Error("Unable to create database");
        }

        //set alarm
        long newInterval = PrefsHelper.getNewInterval(getActivity());
        // The interval saved when the alarm was last scheduled is compared with the current one,
        // so the alarm is set again only after a change. Saving the new value as the old one makes
        // the next view creation skip scheduling.
        if (newInterval!= PrefsHelper.getOldInterval(getActivity())){
            int hour = PrefsHelper.getHour(getActivity());
            int min = PrefsHelper.getMin(getActivity());
            ReminderHelper.scheduleAlarm(getActivity(), AlarmReceiver.class,hour,min,newInterval);
            PrefsHelper.setOldInterval(getActivity(),newInterval);
        }

        return binding.getRoot();
    }

    public void onArrowClick(View view) {

        switch (view.getId()){
            case R.id.arrow_left:
                // ViewPager keeps the requested item within range, so pressing left on page 0 or
                // right on the last page leaves the page as it is.
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
                break;
            case R.id.arrow_right:
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
                break;
        }
    }

    public void shareRemainder() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Needs reminders to have been loaded by onResume(). The pager position indexes into the
        // same list the adapter was built from.
        String remainder =  reminders.get(binding.pager.getCurrentItem());
        String shareSubject = "Islamic Reminder";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, remainder);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void onResume() {
        super.onResume();


        List<String> list = Arrays.asList(getActivity().getResources().getStringArray(R.array.remainder_language_table_name));
        // The stored language index picks a table name from the resource array, so it must lie
        // within that array's bounds.
        reminders = database.getAllAthkar(list.get(PrefsHelper.getReminderLang(getActivity())));
        HomePagerAdapter adapter = new HomePagerAdapter(getActivity(),reminders);
        binding.pager.setAdapter(adapter);

        // The counter starts at the first page. The page listener below keeps it up to date; it
        // is added on each resume, so the one of the last resume goes first.
        binding.countText.setText("1/" + reminders.size());
        binding.pager.clearOnPageChangeListeners();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position passed here is the leftmost visible page. When swiping from page 0
                // toward page 1, the counter stays at "1/n" until the scroll settles on page 1 and
                // then shows "2/n".
                binding.countText.setText((position + 1) + "/" + reminders.size());
                binding.leftLabel.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // With a single reminder, position 0 is both the first and the last page, so both
                // labels are hidden.
                binding.rightLabel.setVisibility(position == reminders.size() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
