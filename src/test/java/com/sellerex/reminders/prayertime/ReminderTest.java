/*
 * Checks the daily reminder: MainActivity schedules a repeating AlarmManager alarm on first start,
 * and each broadcast to AlarmReceiver posts the next reminder text as a notification. fire replays
 * an alarm by pulling the saved broadcast intent out of its PendingIntent and calling onReceive
 * directly, then reads the notification posted under id 100. Reminder hour, minute, language and
 * last id live in PrefsHelper and are set before the activity starts or the alarm fires.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;

import com.sellerex.reminders.prayertime.Remainder.AlarmReceiver;
import com.sellerex.reminders.prayertime.Remainder.ReminderHelper;
import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        app = RuntimeEnvironment.getApplication();
    }

    /** The host keeps one alarm list per context's AlarmManager: the one the alarm was set through. */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private int receiverState() {
        // Reports the package manager's enabled state for AlarmReceiver; scheduling leaves it
        // enabled and cancelling leaves it disabled.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, AlarmReceiver.class));
    }

    private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
        new AlarmReceiver().onReceive(app, broadcast);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
    }

    @Test
    public void firstStartSchedulesTheDailyAlarmWhoseBroadcastPostsTheNextReminder() {
        PrefsHelper.setHour(app, 6);
        PrefsHelper.setMin(app, 30);
        MainActivity activity = TestSupport.startMain().get();

        assertEquals(1, alarms(activity).size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        // The expected trigger is today at 06:30:00, or tomorrow if that time has passed: a run at
        // 07:10 expects 06:30 the next day.
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 6);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        if (expected.before(Calendar.getInstance())) {
            expected.add(Calendar.DATE, 1);
        }
        // Milliseconds are never cleared on expected, so both sides are compared in whole seconds.
        assertEquals(expected.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());

        Notification notification = fire(alarm);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Glory be to Allah (Subhan Allah).", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        PendingIntent open = notification.contentIntent;
        assertEquals(MainActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());

        // Firing the same alarm a second time posts the next text in the sequence, so each
        // broadcast advances the stored reminder.
        assertEquals("All praise is due to Allah (Alhamdulillah).",
                fire(alarm).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void secondStartDoesNotScheduleAgain() {
        assertEquals(1, alarms(TestSupport.startMain().get()).size());
        // The second activity's list stays empty: the second start schedules nothing, and each
        // context's AlarmManager lists only the alarms set through it.
        assertEquals(0, alarms(TestSupport.startMain().get()).size());
    }

    @Test
    public void afterTheLastIdTheFirstReminderComesAgain() {
        PrefsHelper.setReminderLang(app, 1);
        // Starting from last id 6, one broadcast wraps round to the first reminder and stores id
        // 1.
        PrefsHelper.setLastAthkarId(app, 6);
        // Scheduled through the application here, so alarms(app), not an activity's list, holds
        // the alarm.
        ReminderHelper.scheduleAlarm(app, AlarmReceiver.class, 8, 0, 60 * 60 * 1000L);
        assertEquals("سبحان الله", fire(alarms(app).get(0)).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, PrefsHelper.getLastAthkarId(app));
    }

    @Test
    public void cancelRemovesTheAlarmAndDisablesTheReceiver() {
        ReminderHelper.scheduleAlarm(app, AlarmReceiver.class, 8, 0, 60 * 60 * 1000L);
        ReminderHelper.cancelAlarm(app, AlarmReceiver.class);
        assertEquals(0, alarms(app).size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
    }
}
