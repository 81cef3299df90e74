package com.b.a.a.a.a.a;

/**
 * Stand-in for the throwable helper the app's build tools left behind (short name): prints a
 * throwable's stack trace.
 */
public final class a_2 {

    public static void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
