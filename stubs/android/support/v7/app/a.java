package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's ActionBar (short name); wraps the framework's.
 */
public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setTitle */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
