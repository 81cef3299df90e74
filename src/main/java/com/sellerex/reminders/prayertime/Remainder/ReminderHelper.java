/*
 * Static helpers that schedule and cancel a repeating broadcast alarm for a given receiver class
 * and post a notification that opens a given activity. scheduleAlarm first calls cancelAlarm,
 * which disables the receiver component and cancels any existing alarm. It then enables the
 * component again and registers an RTC_WAKEUP alarm that repeats inexactly. Both alarm methods
 * build their PendingIntent from an explicit intent for cls with request code 100, so the cancel
 * matches the alarm that scheduleAlarm set. showNotification always uses notification id 100, so a
 * new notification replaces the one before it.
 */
package com.sellerex.reminders.prayertime.Remainder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.sellerex.reminders.prayertime.R;

import java.util.Calendar;

public class ReminderHelper {

    public static void cancelAlarm(Context context, Class<?> cls) {
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // While disabled, the receiver gets no broadcasts until scheduleAlarm enables it again;
        // DONT_KILL_APP keeps the app process running.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        PendingIntent sender = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(am!=null) {
            am.cancel(sender);
            // Cancels the PendingIntent itself as well as the alarm that uses it.
            sender.cancel();
        }
    }
    public static void scheduleAlarm(Context context, Class<?> cls,int hour, int min ,long duration) {
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // Sets the target to today at hour:min:00; milliseconds keep the current time's value.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        ReminderHelper.cancelAlarm(context, cls);


        // check if we already  missed reminder for today
        if (cal.before(now)) {
            // Example: now 14:00, hour 5, min 30 and a duration of 86400000 ms move the target to
            // 05:30 the next day.
            cal.add(Calendar.MILLISECOND, (int)duration);
        }
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // Reminder will be scheduled here
        Intent intent = new Intent(context, cls);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // The first trigger is at cal and later triggers come every duration ms; inexact repeating
        // lets the system shift delivery.
        alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), duration, alarmIntent);

    }
    public static void showNotification(Context context, Class<?> cls,String title,String text) {

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, cls);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Builds the back stack from the parent declared for cls, so Back from the opened activity
        // goes to that parent.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(100,PendingIntent.FLAG_UPDATE_CURRENT);

        // The package name is used as the notification channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName());
        builder.setContentTitle(title);
        builder.setContentText(text);
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);
        int notificationId = 100;
        builder.setSound(soundUri);
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setContentIntent(resultPendingIntent);
        Notification notification = builder.build();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(notificationId, notification);
    }


}
