package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager (short name); wraps the framework's.
 */
public class k {

    final android.app.FragmentManager manager;

    public k(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public q a() {
        return new q(manager.beginTransaction());
    }
}
