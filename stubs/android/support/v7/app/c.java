package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.k;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity (short name); hands on to the framework's
 * {@link Activity}, its action bar and its fragment manager.
 */
public class c extends Activity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    /** getSupportFragmentManager */
    public k f() {
        return new k(getFragmentManager());
    }
}
