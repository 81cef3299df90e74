package android.support.v4.widget;

import android.os.Build;
import android.widget.TextView;

/**
 * Stand-in for the support library's TextViewCompat; hands on to the framework.
 */
public class TextViewCompat {

    /** Text sizes itself from Android 8.0 on. */
    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int autoSizeTextType) {
        // Below Android 8.0 this does nothing, even for AppCompat text views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
        }
    }
}
