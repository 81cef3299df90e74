/*
 * Extends ViewPager so that it neither handles nor intercepts any touch; both overrides return
 * false and pages change only through code.
 */
package com.sellerex.reminders.prayertime.extra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private Boolean swipeEnabled = false;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    // Swiping between pages is always disabled
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets touches reach the views inside the current page rather than being
        // claimed for a drag.
        return false;
    }
}
