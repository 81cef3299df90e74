/*
 * Wraps a layout whose root is a single TextView, exposed as textView. Nothing is bound from
 * variables, so callers set its text directly, and b() only clears the pending flag set by
 * invalidateAll().
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class SimpleTextBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView textView;

    public SimpleTextBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no id map, the only slot, 0, is the root TextView, so the size is 1 and the view's
        // tag is cleared after lookup.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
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
            // Zeroing the flags under the lock makes c() return false until invalidateAll() runs
            // again.
            mDirtyFlags = 0;
        }
        // batch finished
    }


    private long mDirtyFlags = 0xffffffffffffffffL;
}
