package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentTransaction (short name); wraps the framework's.
 */
public class q {

    private final android.app.FragmentTransaction transaction;

    q(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** remove */
    public q a(f fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
