package com.github.barteksc.pdfviewer.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the PDF viewer library's size utility.
 */
public class Util {

    /** Density-independent pixels to pixels. */
    public static int getDP(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
