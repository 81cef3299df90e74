package com.github.barteksc.pdfviewer.f;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the PDF viewer library's size utility (short name).
 */
public class e {

    /** Density-independent pixels to pixels. */
    public static int a(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
