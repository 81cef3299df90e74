/*
 * Holds the views of a clickable list row and feeds four settable values into them: a label shown
 * in titleText, a Boolean that shows or hides iconView, and a number and a callback that are used
 * only when the row is clicked. Each setter stores its value, ORs its own bit into mDirtyFlags
 * under a lock, and then calls a(n) and e(). b() later takes the pending bits and updates only the
 * views those bits touch. Clicks on container come back through _internalCallbackOnClick, which
 * reads the current number and label at click time and forwards them to the item listener.
 */
package com.sellerex.reminders.prayertime.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ClickableItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.AppCompatImageView iconView;
    public final android.widget.TextView titleText;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout container;
    private final android.view.View.OnClickListener clickListener;
    private java.lang.Integer numberValue;
    private java.lang.String label;

    public ClickableItemBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is one more than the highest slot read below, 3. With no id map, every view
        // here has its tag cleared after lookup.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconView = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        a(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // end of listeners
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
            // The fields are read at click time, so the listener receives a setNumber or setLabel
            // value even if no b() pass has run since it was set.
            java.lang.Integer numberValue = this.numberValue;
            java.lang.String label = this.label;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        com.sellerex.reminders.prayertime.adapter.LanguageAdapter.ItemClickCallback itemListener = this.itemListener;


        // With no listener set, a click does nothing instead of throwing.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {




            itemListener.onItemClick(view, numberValue, label);
        }
    }
    /**
     * Bit 0x8 is never tested in b(), so setting the listener changes no view; the listener is
     * only read when a click arrives.
     */
    public void setItemListener(com.sellerex.reminders.prayertime.adapter.LanguageAdapter.ItemClickCallback ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(1);
        super.e();
    }
    /**
     * Bit 0x1 is in none of the masks tested by b(), so the number changes no view and only
     * travels with clicks.
     */
    public void setNumber(java.lang.Integer Number) {
            this.numberValue = Number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(3);
        super.e();
    }
    /**
     * Bit 0x4 falls inside the 0x14 mask, so the next pass rewrites titleText only: 0x4 & 0x12 is
     * 0 and 0x4 & 0x10 is 0.
     */
    public void setLabel(java.lang.String Label) {
            this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(4);
        super.e();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any pending bits. That is harmless because 0x10
                // is inside every mask in b(), so the next pass redoes visibility, text and the
                // click listener together.
                mDirtyFlags = 0x10L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, including 0x1 and 0x8, which b()
            // consumes without touching a view.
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
            // The snapshot and the clear happen together under the lock, so a setter running
            // during the pass sets its bit for the next pass and the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.Integer numberValue = this.numberValue;
            java.lang.Boolean flagView = flag;
            java.lang.String label = this.label;
            com.sellerex.reminders.prayertime.adapter.LanguageAdapter.ItemClickCallback itemListener = this.itemListener;
        int flagViewViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            boolean flagVisible = ViewDataBinding.a(flagView);
            if ((dirtyFlags & 0x12L) != 0) {
                if (flagVisible) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE: true keeps the icon in the layout, and false
            // removes it and its space. Example: setFlag(false) sets 0x2, 0x2 & 0x12 is nonzero,
            // and iconView gets 8.
            flagViewViewVISIBLEViewGONE = flagVisible ? 0x0 : 0x8;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.iconView.setVisibility(flagViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
        // Only a full invalidation sets 0x10, so the listener is attached on the first pass and is
        // not set again by later value changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }
    /**
     * Bit 0x2 is inside the 0x12 mask only, so the next pass recomputes iconView visibility and
     * nothing else.
     */
    public void setFlag(java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(5);
        super.e();
    }
    private java.lang.Boolean flag;
    private com.sellerex.reminders.prayertime.adapter.LanguageAdapter.ItemClickCallback itemListener;
    /**
     * The all-ones start value is replaced by invalidateAll() in the constructor, which runs after
     * the field initializers.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
