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
    public final AppCompatImageView menuIcon;
    public final TextView nameText;
    public final TextView shareText;
    public final Toolbar toolbar;
    /**
     * -1 marks every flag dirty, so the first hasPendingBindings returns true.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 must match the constructor casts: name goes to nameText, menu to menuIcon
        // and share to shareText.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.share, 3);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root Toolbar at slot 0 plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.menuIcon = (AppCompatImageView) bindings[2];
        this.nameText = (TextView) bindings[1];
        this.shareText = (TextView) bindings[3];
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
     * This only resets the flag word. None of the four views is updated here.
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
