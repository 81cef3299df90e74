package com.sellerex.reminders.prayertime.adapter;

import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.o;
import android.support.v4.app.q;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments and titles are parallel lists. addFragment appends to both, so index i gives a
 * fragment and its title.
 */
public class TabPagerAdapter extends o {

    private final List<f> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private f currentFragment;

    public TabPagerAdapter(k fm) {
        super(fm);
    }

    @Override
    public f a(int position) {
        return this.fragments.get(position);
    }

    public void addFragment(f fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        f frag = (f) object;
        k fragmentManager = frag.o();
        // A fragment with no manager is left alone, and nothing is committed.
        if (fragmentManager != null) {
            q transaction = fragmentManager.a();
            transaction.a(frag);
            transaction.c();
        }
    }

    @Override
    public int b() {
        return this.fragments.size();
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        // Remembers the last object passed here. It stays null until the first call, so
        // getCurrentFragment can return null before any page is shown.
        if (getCurrentFragment() != object) {
            currentFragment = (f) object;
        }
        super.b(container, position, object);
    }

    public f getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public CharSequence c(int position) {
        return this.titles.get(position);
    }

}
