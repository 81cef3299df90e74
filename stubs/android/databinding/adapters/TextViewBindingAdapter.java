package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the data-binding runtime's TextViewBindingAdapter.
 */
public class TextViewBindingAdapter {

    /** Leaves the view alone when the text is already shown. */
    public static void setText(TextView view, CharSequence text) {
        // Null text over empty text is set here; the library skips it.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
