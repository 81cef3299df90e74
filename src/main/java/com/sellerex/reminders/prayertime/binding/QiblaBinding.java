/*
 * Holds the views of the qibla screen and exposes them as public fields: a SwipeRefreshLayout
 * root, a container layout, degree and distance texts, and an error text. The binding sets no
 * values itself. Construction locates the views by slot and runs invalidateAll(), and b() only
 * takes the single pending bit, so the screen's content is written by whoever holds the binding.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class QiblaBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cantainer_layout, idDegree, idDistance and errorTv fill slots 1 to 4, which the
        // constructor casts back; the size 5 passed below also covers slot 0.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.cantainer_layout, 1);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.idDegree, 2);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.idDistance, 3);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.errorTv, 4);
    }
    // views
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView errorText;
    public final android.widget.TextView degreeText;
    public final android.widget.TextView distanceText;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;

    public QiblaBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.errorText = (android.widget.TextView) bindings[4];
        this.degreeText = (android.widget.TextView) bindings[2];
        this.distanceText = (android.widget.TextView) bindings[3];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // refreshLayout, in slot 0, has no id entry and is the only view whose tag is cleared.
        this.refreshLayout.setTag(null);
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
            // True until the first b() pass consumes the bit set by invalidateAll().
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
