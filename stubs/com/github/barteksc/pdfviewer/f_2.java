package com.github.barteksc.pdfviewer;

/**
 * Stand-in for the PDF viewer library's resource class (short name): its scroll handle drawables.
 */
public final class f_2 {

    public static final class a_2 {
        public static final int default_scroll_handle_bottom = R.drawable.default_scroll_handle_bottom;
        public static final int default_scroll_handle_left = R.drawable.default_scroll_handle_left;
        public static final int default_scroll_handle_right = R.drawable.default_scroll_handle_right;
        public static final int default_scroll_handle_top = R.drawable.default_scroll_handle_top;
    }
}
