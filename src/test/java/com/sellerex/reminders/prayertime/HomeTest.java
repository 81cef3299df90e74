/*
 * Robolectric tests of the home screen's reminder pager. They cover paging with the arrow buttons,
 * the counter and arrow visibility at each end, the table chosen by the reminder language, and the
 * share intent. setUp resets the app and each test starts MainActivity afresh. The helpers read
 * the one visible reminder and the counter, and a tap clicks a view then idles the main looper so
 * the UI settles.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    private String reminderOnScreen() {
        // The pager is found through the parent of ll_arrow, so in the home layout it must share
        // that parent.
        ViewGroup home = (ViewGroup) activity.findViewById(R.id.ll_arrow).getParent();
        List<String> texts = new ArrayList<>();
        TestSupport.collectVisibleTexts(home.findViewById(R.id.pager), texts);
        // Exactly one reminder text may be visible, so a pager that also shows a neighbouring
        // page's text fails here.
        assertEquals(1, texts.size());
        return texts.get(0);
    }

    private String counter() {
        return ((TextView) activity.findViewById(R.id.count)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void pagesThroughTheRemindersOfTheChosenLanguage() {
        activity = TestSupport.startMain().get();
        assertEquals("Glory be to Allah (Subhan Allah).", reminderOnScreen());
        assertEquals("1/6", counter());
        // The first reminder shows no left arrow, and the counter reads 1/6 for the six rows of
        // the default table.
        assertEquals(View.GONE, activity.findViewById(R.id.arrow_left).getVisibility());

        tap(R.id.arrow_right);
        assertEquals("All praise is due to Allah (Alhamdulillah).", reminderOnScreen());
        assertEquals("2/6", counter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.arrow_left).getVisibility());
        tap(R.id.arrow_left);
        assertEquals("1/6", counter());

        // From page 1, five right taps land on the last of the six reminders.
        for (int i = 0; i < 5; i++) {
            tap(R.id.arrow_right);
        }
        assertEquals("6/6", counter());
        assertEquals(View.GONE, activity.findViewById(R.id.arrow_right).getVisibility());
        assertEquals("In the name of Allah, the Most Gracious, the Most Merciful.", reminderOnScreen());
    }

    @Test
    public void showsTheOtherLanguagesTable() {
        // The language preference is set before the activity starts, so the first screen already
        // reads from the other table.
        PrefsHelper.setReminderLang(RuntimeEnvironment.getApplication(), 1);
        activity = TestSupport.startMain().get();
        assertEquals("سبحان الله", reminderOnScreen());
    }

    @Test
    public void shareSendsTheReminderOnScreen() {
        activity = TestSupport.startMain().get();
        tap(R.id.arrow_right);
        tap(R.id.share);

        // The app must start a chooser that wraps a send intent. The checks cover the chooser's
        // title and the wrapped intent's action, type, subject and text, with the text compared to
        // the reminder still on screen after the right tap.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList(Intent.ACTION_SEND, "text/plain", "Islamic Reminder", reminderOnScreen()),
                Arrays.asList(send.getAction(), send.getType(), send.getStringExtra(Intent.EXTRA_SUBJECT),
                        send.getStringExtra(Intent.EXTRA_TEXT)));
    }
}
