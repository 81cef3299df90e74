/*
 * Hosts the app's five tab screens in a ViewPager tied to a TabLayout, applies the saved language
 * before any resource is read, and asks for location and storage permissions at start.
 * attachBaseContext wraps the base context in one whose locale comes from the language index
 * stored by PrefsHelper, so every string loaded later, tab titles included, uses that language.
 * onCreate sets up the full-screen layout, the toolbar, the permission request and the tabs, then
 * wires the share and more-apps buttons. The tab listener switches which toolbar buttons are
 * visible. restartActivity relaunches the same intent, which runs attachBaseContext again with the
 * current language setting.
 */
package com.sellerex.reminders.prayertime.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.MainTabBinding;
import com.sellerex.reminders.prayertime.adapter.TabPagerAdapter;
import com.sellerex.reminders.prayertime.base.MoreAppDialog;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;
import com.sellerex.reminders.prayertime.fragment.HomeFragment;
import com.sellerex.reminders.prayertime.fragment.PrayerTimesFragment;
import com.sellerex.reminders.prayertime.fragment.QiblaFragment;
import com.sellerex.reminders.prayertime.fragment.QuranFragment;
import com.sellerex.reminders.prayertime.fragment.SettingsFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    TabPagerAdapter pagerAdapter;
    MainTabBinding binding;
    private Context localizedContext;

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array skips the checks and returns true.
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

    private void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new HomeFragment(), getResources().getString(R.string.home));
        pagerAdapter.addFragment(new PrayerTimesFragment(), getResources().getString(R.string.prayer_time));
        pagerAdapter.addFragment(new QiblaFragment(), getResources().getString(R.string.qibla));
        pagerAdapter.addFragment(new QuranFragment(), getResources().getString(R.string.quran));
        pagerAdapter.addFragment(new SettingsFragment(), getResources().getString(R.string.setting));
        binding.pager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every page within reach of the current one, so all
        // five fragments stay alive once created.
        binding.pager.setOffscreenPageLimit(4);
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setupWithViewPager(binding.pager);
        try {
            // each tab gets a custom icon view and is tagged with its title
            RelativeLayout tabView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
            ImageView img = (ImageView) tabView.findViewById(R.id.img);
            img.setImageResource(R.drawable.home_icon);
            // Tab indices here must match the addFragment order above: home, prayer time, qibla,
            // quran, settings.
            binding.tabLayout.getTabAt(0).setCustomView(tabView);
            binding.tabLayout.getTabAt(0).setTag(getResources().getString(R.string.home));

            tabView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
            img = (ImageView) tabView.findViewById(R.id.img);
            img.setImageResource(R.drawable.prayer_icon_250);
            binding.tabLayout.getTabAt(1).setCustomView(tabView);
            binding.tabLayout.getTabAt(1).setTag(getResources().getString(R.string.prayer_time));

            tabView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
            img = (ImageView) tabView.findViewById(R.id.img);
            img.setImageResource(R.drawable.qibla_icon_250);
            binding.tabLayout.getTabAt(2).setCustomView(tabView);
            binding.tabLayout.getTabAt(2).setTag(getResources().getString(R.string.qibla));

            tabView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
            img = (ImageView) tabView.findViewById(R.id.img);
            img.setImageResource(R.drawable.quran_icon_250);
            binding.tabLayout.getTabAt(3).setCustomView(tabView);
            binding.tabLayout.getTabAt(3).setTag(getResources().getString(R.string.quran));

            tabView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
            img = (ImageView) tabView.findViewById(R.id.img);
            img.setImageResource(R.drawable.setting_icon_250);
            binding.tabLayout.getTabAt(4).setCustomView(tabView);
            binding.tabLayout.getTabAt(4).setTag(getResources().getString(R.string.setting));

        } catch (Resources.NotFoundException e) {
            // If a layout or drawable is missing, tabs set before the failure keep their custom
            // views and the rest keep the title-only views from setupWithViewPager.
            e.printStackTrace();
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The parent call moves the pager to the selected tab's page.
                super.onTabSelected(tab);
                // Assumes the tab got its custom view above and that the image is the first child
                // of the tab_custom root.
                RelativeLayout root = (RelativeLayout) tab.getCustomView();
                ImageView image = (ImageView) root.getChildAt(0);
                Animation hyperspaceJump = AnimationUtils.loadAnimation(MainActivity.this, R.anim.hyperspace_zoom);
                image.startAnimation(hyperspaceJump);

                // When tab.getPosition() is 0, share and more-apps are shown. For every other value
                // only the options button is shown.
                if (tab.getPosition() == 0) {
                    binding.toolbar.shareButton.setVisibility(View.VISIBLE);
                    binding.toolbar.moreAppsButton.setVisibility(View.VISIBLE);
                    binding.toolbar.optionsButton.setVisibility(View.GONE);
                } else {
                    binding.toolbar.shareButton.setVisibility(View.GONE);
                    binding.toolbar.moreAppsButton.setVisibility(View.GONE);
                    binding.toolbar.optionsButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });
    }


    private void showPermissionDenied() {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void attachBaseContext(Context base) {
        // The language setting is an index into app_languages_code, read from base because this
        // activity's own resources are not attached until super.attachBaseContext runs. For
        // example, a stored index of 1 picks the array's second code.
        String[] codes = base.getResources().getStringArray(R.array.app_languages_code);
        List<String> langCodes = Arrays.asList(codes);
        // An index outside the array throws here, before the activity has a context.
        String languageCode = langCodes.get(PrefsHelper.getLanguage(base));
        Locale myLocale = new Locale(languageCode);
        // This changes the process-wide default locale, which also affects default-locale
        // formatting and case conversion elsewhere in the app.
        Locale.setDefault(myLocale);
        Resources res = base.getResources();
        // Copied so the live configuration of base is not changed on the newer-API branch.
        Configuration config = new Configuration(res.getConfiguration());
        // On API 17 and above a new configured context is created. Older releases update the
        // shared Resources in place and keep base.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(myLocale);
            localizedContext = base.createConfigurationContext(config);
        } else {
            config.locale = myLocale;
            res.updateConfiguration(config, res.getDisplayMetrics());
            localizedContext = base;
        }
        super.attachBaseContext(localizedContext);
    }

    public void requestPermissions() {
        // Both permissions are requested together under request code 99, and only when at least
        // one is missing.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 99);
        }
    }

    public void restartActivity() {
        // The intent is copied before finish so the relaunch carries the same action and extras.
        Intent intent = new Intent(getIntent());
        finish();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView adds content, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_sub_name));
        // The request is asynchronous, so the tabs are built without waiting for the user's
        // answer.
        requestPermissions();
        setupTabs();
        // The cast in the listener relies on the current page being the HomeFragment, which holds
        // while the tab listener shows this button only on tab 0.
        binding.toolbar.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeFragment) pagerAdapter.getCurrentFragment()).shareRemainder();
            }
        });
        binding.toolbar.moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MoreAppDialog().show(getSupportFragmentManager(), "MoreAppDialog");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case 99: {
                // Only the first result, fine location, decides between a silent return and the
                // denied toast.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
                    return;
                } else {
                    showPermissionDenied();
                    return;
                }
            }
        }
    }
}
