/*
 * Exposes the settings screen's share, rate and more-apps text views and their LinearLayout
 * container, and keeps the root RelativeLayout private. No variables or listeners are bound, so
 * callers must attach click handling through the public fields. The binding only tracks one
 * pending-refresh bit, which b() clears.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class SettingsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.layoutsetting, 1);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.shareapp, 2);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.Rateus, 3);
        // The ids map to slots 1 to 4 as layoutsetting, shareapp, Rateus and MoreApps, and the
        // constructor casts each slot to the matching field.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.MoreApps, 4);
    }
    // views
    public final android.widget.TextView moreApps;
    public final android.widget.TextView rateUs;
    public final android.widget.LinearLayout layoutSetting;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView shareApp;

    public SettingsBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers slots 0 to 4; slot 0 is the root layout.
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.moreApps = (android.widget.TextView) bindings[4];
        this.rateUs = (android.widget.TextView) bindings[3];
        this.layoutSetting = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root has no id entry, and its tag is cleared once it has been located.
        this.rootLayout.setTag(null);
        this.shareApp = (android.widget.TextView) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }


    private long mDirtyFlags = 0xffffffffffffffffL;
}
