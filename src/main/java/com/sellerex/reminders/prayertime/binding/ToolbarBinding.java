package com.sellerex.reminders.prayertime.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.sellerex.reminders.prayertime.R;

public class ToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView optionsButton;
    public final TextView toolbarTitle;
    public final TextView shareButton;
    public final TextView moreAppsButton;
    public final Toolbar toolbar;
    /**
     * -1 marks every flag dirty, so the first hasPendingBindings returns true.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4 must match the constructor casts: name goes to toolbarTitle, menu to
        // optionsButton, share to shareButton and more_apps to moreAppsButton.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.share, 3);
        sViewsWithIds.put(R.id.more_apps, 4);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root Toolbar at slot 0 plus the four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.optionsButton = (AppCompatImageView) bindings[2];
        this.toolbarTitle = (TextView) bindings[1];
        this.shareButton = (TextView) bindings[3];
        this.moreAppsButton = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This only resets the flag word. None of the five views is updated here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
