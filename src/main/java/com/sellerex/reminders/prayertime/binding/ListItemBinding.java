/*
 * Locates the icon, title and subtitle of a list row plus its container, and exposes them as
 * public fields. Nothing is bound from variables, so callers set view content directly.
 * Construction ends with invalidateAll(), and b() only consumes that flag without updating any
 * view.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class ListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a layout id with the slot the view lands in: imageView2 at 1, title at 2
        // and subtitle at 3, matching the casts in the constructor.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.imageView2, 1);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.title, 2);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.subtitle, 3);
    }
    // views
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;

    public ListItemBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slots 0 to 3. Slot 0 is the container, the only view found without an id
        // entry and the only one whose tag is cleared.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[1];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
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
            // Taking and zeroing the flags under the lock makes c() report false after the pass
            // until invalidateAll() runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }


    private long mDirtyFlags = 0xffffffffffffffffL;
}
