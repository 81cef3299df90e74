package android.support.v4.app;

/**
 * Stand-in for the support library's DialogFragment (short name); hands on to the framework's
 * {@link android.app.DialogFragment}.
 */
public class e extends android.app.DialogFragment {

    /** show */
    public void a(k manager, String tag) {
        show(manager.manager, tag);
    }
}
