/*
 * Shows one page of auto-sized text per string in titles inside a ViewPager. Each page is inflated
 * from home_item in instantiateItem and removed in destroyItem. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page, so edits to the titles
 * list appear once the adapter is notified.
 */
package com.sellerex.reminders.prayertime.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.TextViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.binding.SimpleTextBinding;

import java.util.ArrayList;

public class HomePagerAdapter extends PagerAdapter {

    Activity activity;
    ArrayList<String> titles;

    public HomePagerAdapter(Activity activity, ArrayList<String> titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count follows the list the caller passed in, so changes to that list need
        // notifyDataSetChanged.
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is the match test, because the page builder adds holder.getRoot() to the
        // container and returns holder.getRoot() as the page object.
        return (view == object);
    }

    // pages are always rebuilt when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The lint check is suppressed because inflation uses a null parent; the page root is added to
     * the pager directly afterwards.
     */
    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(View container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SimpleTextBinding holder = DataBindingUtil.inflate(layoutInflater, R.layout.home_item, null, false);
        holder.textView.setText(titles.get(position));
        // Uniform auto-sizing scales the text to fit the page instead of using a fixed size.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.textView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        ((ViewPager) container).addView(holder.getRoot());
        return holder.getRoot();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
