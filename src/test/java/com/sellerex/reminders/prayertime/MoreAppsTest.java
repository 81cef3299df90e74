/*
 * Robolectric test of the more-apps dialog opened from MainActivity's more_apps view. The positive
 * button must start a view intent for the store search URI and close the dialog. The negative
 * button must close it and start nothing. setUp clears the started activities so that only intents
 * from the dialog are seen.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;

import com.sellerex.reminders.prayertime.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        activity = TestSupport.startMain().get();
        shadowOf(activity).clearNextStartedActivities();
    }

    private AlertDialog openDialog() {
        activity.findViewById(R.id.more_apps).performClick();
        TestSupport.idle();
        // The dialog is looked up by the tag MoreAppDialog on the activity's platform
        // FragmentManager, so it must be shown under that tag.
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("MoreAppDialog");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("More apps", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void theStoreButtonOpensTheStoreSearchAndTheOtherCloses() {
        AlertDialog dialog = openDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.more_apps_uri), store.getDataString());
        assertTrue(store.getDataString().startsWith("market://search"));
        assertFalse(dialog.isShowing());

        // The dialog is opened again for the negative button because the first tap closed it.
        dialog = openDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        // No started activity shows that cancel did not open the store.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
