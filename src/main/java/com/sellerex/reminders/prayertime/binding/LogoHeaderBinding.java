/*
 * Exposes the logo image and name text of a header layout, found through an id map, and keeps the
 * root RelativeLayout private. Nothing is bound from variables: the constructor locates the views
 * and calls invalidateAll(), and b() only clears the pending flag. All content therefore comes
 * from callers through the public fields.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class LogoHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // logo maps to slot 1 and name to slot 2, and the constructor casts those slots. The size
        // 3 passed below covers slots 0 to 2.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.logo, 1);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.name, 2);
    }
    // views
    public final android.support.v7.widget.AppCompatImageView logo;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView name;

    public LogoHeaderBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logo = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                // A single bit 0x1 is enough because no view here depends on a variable; c()
                // returns true until b() clears it.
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
