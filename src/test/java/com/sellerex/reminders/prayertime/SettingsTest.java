/*
 * Covers the settings rows of MainActivity and the LanguagePref picker they open for a result. A
 * test taps a row with openPicker and may run the picker as its own Robolectric activity with the
 * captured intent. It then hands a result back to MainActivity with answer, which also idles so
 * the row text and the PrefsHelper value can be checked. picked builds the result a picker would
 * return, holding only the chosen position.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerex.reminders.prayertime.Remainder.AlarmReceiver;
import com.sellerex.reminders.prayertime.Remainder.ReminderHelper;
import com.sellerex.reminders.prayertime.activity.LanguagePref;
import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        activity = TestSupport.startMain().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row and returns the picker request it starts. */
    private ShadowActivity.IntentForResult openPicker(int rowId) {
        activity.findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private LanguagePref startPicker(Intent intent) {
        LanguagePref picker = Robolectric.buildActivity(LanguagePref.class, intent).setup().get();
        TestSupport.idle();
        return picker;
    }

    private void answer(ShadowActivity.IntentForResult request, int resultCode, Intent data) {
        // receiveResult matches the result to the pending request by its intent, so request must
        // come from openPicker on this same activity.
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        TestSupport.idle();
    }

    private static Intent picked(int position) {
        // "sel_pos" carries the picked position, which is what MainActivity takes the choice from:
        // picked(1) on the language row stores language 1.
        return new Intent().putExtra("sel_pos", position);
    }

    @Test
    public void aRowOpensThePickerAndShowsTheChoice() {
        assertEquals(Arrays.asList("English", "English", "Every 24 hours", "Muslim World League", "Shafi'i"),
                Arrays.asList(text(R.id.appLanguageTv), text(R.id.tv_reminder_lang), text(R.id.tv_reminder),
                        text(R.id.calculationMethodTv), text(R.id.juristicMethodTv)));

        ShadowActivity.IntentForResult request = openPicker(R.id.payer_cal);
        assertEquals(1004, request.requestCode);
        assertEquals(LanguagePref.class.getName(), request.intent.getComponent().getClassName());
        LanguagePref picker = startPicker(request.intent);
        ListView list = picker.findViewById(R.id.listviewLanguage);
        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        // The picker's own result intent is passed back, so position 1 shows the second
        // calculation method's name and is stored as 1.
        answer(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Egyptian General Authority of Survey", text(R.id.calculationMethodTv));
        assertEquals(1, PrefsHelper.getPayerCal(activity));
    }

    @Test
    public void thePickerMarksTheCurrentItemAndItsBackChevronReturnsNothing() {
        ShadowActivity.IntentForResult request = openPicker(R.id.reminder);
        LanguagePref picker = startPicker(request.intent);
        assertEquals(activity.getString(R.string.frequency), picker.getActionBar().getTitle());
        assertEquals(View.GONE, picker.findViewById(R.id.name).getVisibility());
        ListView list = picker.findViewById(R.id.listviewLanguage);
        // The frequency picker lists the five entries of R.array.frequency and marks only row 4,
        // the current value, by showing that row's second child.
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            assertEquals(activity.getResources().getStringArray(R.array.frequency)[i],
                    ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals(i == 4 ? View.VISIBLE : View.GONE, row.getChildAt(1).getVisibility());
        }

        // The back chevron is the ImageButton in the toolbar that holds the hidden name view;
        // tapping it finishes the picker with RESULT_CANCELED and no data.
        ViewGroup toolbar = (ViewGroup) picker.findViewById(R.id.name).getParent();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        // A cancelled answer with null data must leave both the text and the stored frequency at
        // their defaults.
        answer(request, Activity.RESULT_CANCELED, null);
        assertEquals("Every 24 hours", text(R.id.tv_reminder));
        assertEquals(4, PrefsHelper.getReminderFreq(activity));
    }

    @Test
    public void anotherAppLanguageRestartsInThatLanguage() {
        // Choosing language 1 stores it, finishes the activity and starts a new MainActivity,
        // which the test builds from that intent to see the new strings.
        answer(openPicker(R.id.language), Activity.RESULT_OK, picked(1));
        assertEquals(1, PrefsHelper.getLanguage(activity));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TestSupport.idle();
        assertEquals("لغة التطبيق", ((TextView) ((ViewGroup) activity.findViewById(R.id.language)).getChildAt(0)).getText());
        assertEquals("العربية", text(R.id.appLanguageTv));
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void anotherFrequencyReschedulesTheReminderAndTheSameOneLeavesIt() {
        // Captured before the answer so the stored hour can be compared with the hour in which the
        // frequency changed.
        Calendar now = Calendar.getInstance();
        answer(openPicker(R.id.reminder), Activity.RESULT_OK, picked(2));
        assertEquals("Every 6 hours", text(R.id.tv_reminder));
        // Position 2 is every 6 hours: 6 * 60 * 60 * 1000 = 21,600,000 ms, which becomes both the
        // stored interval and the alarm's repeat.
        assertEquals(6 * 60 * 60 * 1000L, PrefsHelper.getNewInterval(activity));
        assertEquals(now.get(Calendar.HOUR_OF_DAY), PrefsHelper.getHour(activity));
        assertEquals(1, alarms().size());
        assertEquals(6 * 60 * 60 * 1000L, alarms().get(0).getIntervalMs());

        // With the alarm cancelled, picking the same position again must not schedule a new one,
        // so an unchanged frequency leaves the reminder alone.
        ReminderHelper.cancelAlarm(activity, AlarmReceiver.class);
        answer(openPicker(R.id.reminder), Activity.RESULT_OK, picked(2));
        assertEquals(0, alarms().size());
    }
}
