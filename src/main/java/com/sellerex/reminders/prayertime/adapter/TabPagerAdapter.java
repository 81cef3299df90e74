/*
 * Fragment pager adapter backed by parallel fragment and title lists filled through addFragment.
 * It also records the page the pager marks as primary, so callers can reach the visible fragment.
 * Pages come back as the same prebuilt instances, with titles taken from the same index.
 */
package com.sellerex.reminders.prayertime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept in step with titles by addFragment, so index i is page i in both lists.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private Fragment currentFragment;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Pages should be added before the adapter is set on a pager; MainActivity adds all five
     * first.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment frag = (Fragment) object;
        android.app.FragmentManager fragmentManager = frag.getFragmentManager();
        if (fragmentManager != null) {
            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(frag);
            transaction.commit();
        }
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly, and the field changes only when a different page
        // becomes primary. Until the first call, getCurrentFragment returns null.
        if (getCurrentFragment() != object) {
            currentFragment = (Fragment) object;
        }
        // The parent call is still needed, because FragmentPagerAdapter uses it to update the
        // visibility state of the outgoing and incoming fragments.
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

}
