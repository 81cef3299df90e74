/*
 * Gathers the views of the prayer times screen and exposes them as public fields. The root is a
 * SwipeRefreshLayout holding a location row, a hint, a city name, single-line text, a prayer time
 * RecyclerView and a no-internet error text. No data is bound here: the constructor locates each
 * view by slot and calls invalidateAll(), and b() only clears the flag. Callers therefore fill
 * these views and show or hide them themselves.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class PrayerTimesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.locationLayout, 1);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.hintTv, 2);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.locationIV, 3);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.cityNameTv, 4);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.singleLineTv, 5);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.prayerTimeRV, 6);
        // These entries fill slots 1 to 7 in order. The root refreshLayout is slot 0, so the size
        // passed below is 8.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.errorNoInternetTv, 7);
    }
    // views
    public final android.widget.TextView cityName;
    public final android.widget.TextView errorNoInternet;
    public final android.widget.TextView hint;
    public final android.widget.ImageView locationIcon;
    public final android.widget.LinearLayout locationLayout;
    public final android.support.v7.widget.RecyclerView prayerTimeList;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView singleLine;

    public PrayerTimesBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cityName = (android.widget.TextView) bindings[4];
        this.errorNoInternet = (android.widget.TextView) bindings[7];
        this.hint = (android.widget.TextView) bindings[2];
        this.locationIcon = (android.widget.ImageView) bindings[3];
        this.locationLayout = (android.widget.LinearLayout) bindings[1];
        this.prayerTimeList = (android.support.v7.widget.RecyclerView) bindings[6];
        // The root is the only view without an id entry, so it is the only one whose tag is
        // cleared.
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.singleLine = (android.widget.TextView) bindings[5];
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            // Returns true from construction until the first b() pass, and again after each
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps c() and this method consistent when invalidateAll() runs
        // on another thread.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }


    private long mDirtyFlags = 0xffffffffffffffffL;
}
