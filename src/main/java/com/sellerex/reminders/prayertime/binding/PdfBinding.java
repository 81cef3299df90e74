/*
 * Binds a screen with a PDFView from the barteksc pdfviewer library and an included search bar
 * layout held as a SearchBarBinding. As in the other screens with an include, invalidateAll()
 * marks both this binding and the search bar, and c() checks both. b() clears its own flags and
 * then passes searchBar to a(...).
 */
package com.sellerex.reminders.prayertime.binding;

import android.view.View;

public class PdfBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.b sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.b(3);
        // "search_bar" fills slot 1 with R.layout.search_bar, the slot cast to SearchBarBinding;
        // pdfView takes slot 2.
        sIncludes.a(0, new String[] {"search_bar"}, new int[] {1}, new int[] {com.sellerex.reminders.prayertime.R.layout.search_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellerex.reminders.prayertime.R.id.pdfView, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    public final SearchBarBinding searchBar;

    public PdfBinding(android.databinding.e bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pdfView = (com.github.barteksc.pdfviewer.PDFView) bindings[2];
        this.searchBar = (SearchBarBinding) bindings[1];
        b(this.searchBar);
        a(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this call, a full refresh of the screen would leave the search bar's own flags
        // as they were.
        searchBar.invalidateAll();
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true for pending search bar work even when this binding's own flags are zero.
        if (searchBar.c()) {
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
        a(searchBar);
        // batch finished
    }


    private long mDirtyFlags = 0xffffffffffffffffL;

}
