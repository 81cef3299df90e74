/*
 * Resets the state that tests share and drives MainActivity under Robolectric: it starts the
 * activity, runs its queued work, waits on a condition, reads permission requests, answers a tab's
 * location request, fakes a pull-down gesture and gathers the text on screen. resetApp empties the
 * database folder and nulls PrefsHelper's static preferences field, so calling it before startMain
 * means the activity starts without files or cached preferences left by an earlier test. It also
 * fixes the default locale and calls DeviceShadows.clear(). Between actions, idle or idleUntil
 * runs the posted work so views and fragments show its effect before a test reads them.
 */
package com.sellerex.reminders.prayertime;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Shared set-up: the host folder of the fixed database path, clean preferences, the app's start. */
public final class TestSupport {

    /**
     * An absolute path, so under Robolectric it is on the machine running the tests, and its files
     * stay between tests unless resetApp deletes them.
     */
    public static final File DATABASE_FOLDER = new File("/data/data/com.sellerex.reminders.prayertime/databases");

    private TestSupport() {
    }

    /** Creates the database folder empty and forgets PrefsHelper's cached preferences. */
    public static void resetApp() throws Exception {
        DATABASE_FOLDER.mkdirs();
        // listFiles gives null when the path cannot be listed, and the empty array keeps the loop
        // from throwing then; only direct entries are deleted, and a non-empty subfolder stays
        // because delete returns false without throwing.
        File[] files = DATABASE_FOLDER.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        // The null target in set needs the field to be static; if the field in PrefsHelper is
        // renamed, getDeclaredField throws NoSuchFieldException.
        Field preferences = PrefsHelper.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // Fixing the default locale makes locale-dependent formatting give the same text on every
        // machine.
        Locale.setDefault(Locale.US);
        DeviceShadows.clear();
    }

    /** Starts MainActivity as the system does and lets its posted work run. */
    public static ActivityController<MainActivity> startMain() {
        // setup() takes the activity through create, start, postCreate, resume and visible; idle
        // then runs what those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without moving the clock, so work posted
        // with a later delay stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and background work (async tasks, filters) run until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of about 10 ms, so roughly 3 s of sleeping. If the condition never
        // holds, the method returns quietly, and the caller must assert it.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            // A real sleep gives background threads wall time to finish; what they post to the
            // main looper runs on the next round.
            Thread.sleep(10);
        }
        // One last idle runs whatever the background work posted just as the condition became
        // true.
        idle();
    }

    /** The permission requests made since the last call, each as "code [names]". */
    public static List<String> permissionRequests(Activity activity) {
        List<String> requests = new ArrayList<>();
        ShadowActivity.IntentForResult request;
        // Each request is removed from the shadow as it is read, so a second call returns only
        // newer ones; for example, code 1 asking for fine location gives "1
        // [android.permission.ACCESS_FINE_LOCATION]".
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            requests.add(request.requestCode + " " + Arrays.toString(
                    request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        }
        return requests;
    }

    /** The user answers a tab's location request; the activity hands the answer on to the tab. */
    public static void answerLocationRequest(Activity activity, Class<?> tab, int requestCode, int result) {
        // Every fragment of the given class gets the result, always with fine location as the
        // permission; the call goes to the fragments directly, not through the activity's
        // onRequestPermissionsResult.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                fragment.onRequestPermissionsResult(requestCode,
                        new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {result});
            }
        }
    }

    /** A finger pulls down across the view from its top. */
    public static void pullDown(View view) {
        long time = SystemClock.uptimeMillis();
        // The coordinates are relative to the view: down at y 5, one move to y 400 after 50 ms and
        // up after 100 ms, so the drag is 395 pixels at the horizontal middle.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, 400, 0));
    }

    /** The texts of the visible views on screen, in tree order. */
    public static void collectVisibleTexts(View view, List<String> texts) {
        // isShown fails if the view or any ancestor is hidden or detached, and
        // getGlobalVisibleRect fails when the view is clipped out entirely, as a pager page laid
        // out beside the current one can be; returning before the child loop skips the whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped, so a blank label adds nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectVisibleTexts(group.getChildAt(i), texts);
            }
        }
    }
}
