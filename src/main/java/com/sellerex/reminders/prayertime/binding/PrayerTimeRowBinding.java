/*
 * Exposes the prayer name and time text views of one row, located through an id map, and keeps the
 * root LinearLayout private. No variables are bound, so callers set the text through the public
 * fields. The dirty flag only tracks whether a b() pass has run since the last invalidateAll().
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class PrayerTimeRowBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.prayerNameTv, 1);
        // prayerNameTv lands in slot 1 and prayerTimeTv in slot 2, matching the casts below. Slot
        // 0 is the root, whose tag is cleared.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.prayerTimeTv, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView prayerName;
    public final android.widget.TextView prayerTime;

    public PrayerTimeRowBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prayerName = (android.widget.TextView) bindings[1];
        this.prayerTime = (android.widget.TextView) bindings[2];
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout, since no view here depends on a
                // variable.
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
