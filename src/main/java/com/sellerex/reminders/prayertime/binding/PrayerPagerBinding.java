/*
 * Binds the prayer pager screen: two arrow labels, a count text and a ViewPager, with one
 * variable, a HomeFragment presenter. setPresenter stores the fragment and marks bit 0x1. On the
 * next b() pass the presenter is wrapped in a reusable PrayerPagerClickListener that is attached
 * to both labels, and a click on either label calls the fragment's onArrowClick with the clicked
 * view. A null presenter detaches the listener from both labels.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class PrayerPagerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only pager, ll_arrow and count have id entries. Slots 1 and 2 (the two labels) and slot
        // 0 (the root) are reached otherwise and have their tags cleared.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.pager, 3);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.ll_arrow, 4);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.count, 5);
    }
    // views
    public final android.widget.TextView leftLabel;
    public final android.widget.TextView rightLabel;
    public final android.widget.TextView countText;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout arrowLayout;
    public final android.support.v4.view.ViewPager pager;
    // variables
    private PrayerPagerClickListener clickHandler;
    private com.sellerex.reminders.prayertime.fragment.HomeFragment presenter;

    public PrayerPagerBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.leftLabel = (android.widget.TextView) bindings[1];
        this.leftLabel.setTag(null);
        this.rightLabel = (android.widget.TextView) bindings[2];
        this.rightLabel.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowLayout = (android.widget.RelativeLayout) bindings[4];
        this.pager = (android.support.v4.view.ViewPager) bindings[3];
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. Together with the presenter bit 0x1 it forms the 0x3
                // mask that b() tests.
                mDirtyFlags = 0x2L;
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


    public void setPresenter(com.sellerex.reminders.prayertime.fragment.HomeFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: setPresenter(f) sets bit 0x1; 0x1 & 0x3 is nonzero, so the next pass attaches a
        // listener bound to f.
        a(2);
        super.e();
    }


    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrayerPagerClickListener clickHandlerProvidersClickHandlersOnArrowClickPresenter = null;
        com.sellerex.reminders.prayertime.fragment.HomeFragment presenter = this.presenter;

        if ((dirtyFlags & 0x3L) != 0) {
            // When the presenter is null the local stays null, and both setOnClickListener calls
            // below clear the labels' listeners. clickHandler keeps the last non-null presenter
            // but is no longer attached.
            if (presenter != null) {
                // the click handler is created on first use
                clickHandlerProvidersClickHandlersOnArrowClickPresenter = (((clickHandler == null) ? (clickHandler = new PrayerPagerClickListener()) : clickHandler).setPresenter(presenter));
            }
        }
        // Both labels share one listener, so onArrowClick receives the clicked view as its only
        // way to tell the labels apart.
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftLabel.setOnClickListener(clickHandlerProvidersClickHandlersOnArrowClickPresenter);
            this.rightLabel.setOnClickListener(clickHandlerProvidersClickHandlersOnArrowClickPresenter);
        }
    }
    // Listener Stub Implementations
    public static class PrayerPagerClickListener implements View.OnClickListener {
        private com.sellerex.reminders.prayertime.fragment.HomeFragment presenter;

        public PrayerPagerClickListener setPresenter(com.sellerex.reminders.prayertime.fragment.HomeFragment value) {
            this.presenter = value;
            // Returning null for a null value lets the result go straight to setOnClickListener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // For listeners attached by b(), presenter is non-null here, since b() only wraps a
            // non-null presenter.
            this.presenter.onArrowClick(view);
        }
    }
        // dirty flag
        private long mDirtyFlags = 0xffffffffffffffffL;

}
