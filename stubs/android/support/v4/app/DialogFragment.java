package android.support.v4.app;

/**
 * Stand-in for the support library's DialogFragment; hands on to the framework's
 * {@link android.app.DialogFragment}.
 */
public class DialogFragment extends android.app.DialogFragment {

    /**
     * Built on framework fragments, not the library's own fragment code.
     */
    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
