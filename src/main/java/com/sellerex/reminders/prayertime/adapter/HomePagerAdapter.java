package com.sellerex.reminders.prayertime.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.f;
import android.support.v4.view.ViewPager;
import android.support.v4.view.q;
import android.support.v4.widget.o;
import android.view.LayoutInflater;
import android.view.View;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.SimpleTextBinding;

import java.util.ArrayList;

/**
 * One plain text page per title, each built fresh when requested.
 */
public class HomePagerAdapter extends q {

    Activity activity;
    ArrayList<String> titles;

    public HomePagerAdapter(Activity activity, ArrayList<String> titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int b() {
        return titles.size();
    }

    @Override
    public boolean a(View view, Object object) {
        // Identity is the match test, because the page builder adds holder.d() to the container
        // and returns holder.d() as the page object.
        return (view == object);
    }

    // pages are always rebuilt when the data set changes
    @Override
    public int a(Object object) {
        return -2;
    }

    @SuppressLint("InflateParams")
    @Override
    public Object a(View container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SimpleTextBinding holder = f.a(layoutInflater, R.layout.home_item, null, false);
        // position must be below titles.size(), or get() throws.
        holder.textView.setText(titles.get(position));
        o.b(holder.textView,1);
        ((ViewPager) container).addView(holder.d());
        return holder.d();
    }

    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
