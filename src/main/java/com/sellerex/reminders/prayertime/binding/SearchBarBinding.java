/*
 * Exposes a MaterialSearchBar from a LinearLayout root as a public field, so callers configure the
 * search bar directly. Its state is one flag word: invalidateAll marks it and asks for a rebind,
 * executeBindings clears it, and the lock on the instance guards both sides.
 */
package com.sellerex.reminders.prayertime.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import com.sellerex.reminders.prayertime.R;
import com.mancj.materialsearchbar.MaterialSearchBar;

public class SearchBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MaterialSearchBar searchBar;
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, marking the binding dirty from the moment the object exists.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the search bar needs an id entry; the root is always slot 0.
        sViewsWithIds.put(R.id.searchBar, 1);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The casts below must follow this order: slot 0 is the LinearLayout and slot 1 the search
        // bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchBar = (MaterialSearchBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any non-zero flag means a rebind has been requested but not yet run.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing is all this method does, since the layout binds no variables.
            this.dirtyFlags = 0;
        }
    }
}
