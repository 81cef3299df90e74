/*
 * Binds a tabbed screen: a CustomViewPager and a TabLayout found by id, plus an included toolbar
 * layout whose ToolbarBinding is kept in step. invalidateAll() also invalidates the toolbar, and
 * c() reports pending work if either binding has any. b() clears its own flags before passing the
 * toolbar to a(...), so its own state is always handled first and the nested binding second.
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class MainTabBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.b(4);
        // The toolbar include fills slot 1, the slot cast to ToolbarBinding below; pager and
        // tab_layout take slots 2 and 3.
        sIncludes.a(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.sellerex.reminders.prayertime.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.pager, 2);
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.tab_layout, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final com.sellerex.reminders.prayertime.extra.CustomViewPager pager;
    public final android.support.design.widget.TabLayout tabLayout;
    public final ToolbarBinding toolbar;

    public MainTabBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Size 4 covers slots 0 to 3. Only slot 0, the root layout, is reached without an id or
        // include entry, and it has its tag cleared.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager = (com.sellerex.reminders.prayertime.extra.CustomViewPager) bindings[2];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[1];
        b(this.toolbar);
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resetting the nested toolbar here means one full refresh of the screen also makes the
        // toolbar report pending work.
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
        // Pending work in the toolbar keeps the whole screen reported as pending.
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
