package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: a framework {@link android.app.Fragment}, whose
 * calls are the ones the app makes.
 */
public class Fragment extends android.app.Fragment {
}
