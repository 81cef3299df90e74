/*
 * Binds a screen made of a ListView under an included toolbar layout, and keeps the toolbar's own
 * binding in step with this one. invalidateAll() and c() both reach into the nested
 * ToolbarBinding, so pending work in either one counts as pending for the screen. b() clears this
 * binding's own flags and then passes the toolbar to a(...).
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class LanguageListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.b(3);
        // The "toolbar" include sits under slot 0 and fills slot 1 with R.layout.toolbar; the
        // constructor reads that slot as a ToolbarBinding.
        sIncludes.a(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.sellerex.reminders.prayertime.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // listviewLanguage maps to slot 2, which the constructor casts to ListView. The size 3
        // passed below covers slots 0 to 2.
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.listviewLanguage, 2);
    }
    // views
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout toolbarContainer;
    public final ToolbarBinding toolbar;

    public LanguageListBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[2];
        this.toolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        b(this.toolbar);
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                // Own bit 0x2 marks a full refresh, and the toolbar is invalidated too so both
                // bindings report pending work.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still reports pending work while its toolbar has unapplied changes, even when
        // this binding's own flags are zero.
        if (toolbar.c()) {
            return true;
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
        a(toolbar);
        // batch finished
    }


    private long mDirtyFlags = 0xffffffffffffffffL;

}
