/*
 * On each alarm broadcast, opens the database and picks the reminder table by indexing a string
 * array with the saved language. It then advances the saved reminder id by one and posts the
 * reminder with that id under the app name. The new id is saved before the notification is shown.
 */
package com.sellerex.reminders.prayertime.Remainder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellerex.reminders.prayertime.R;
import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.database.DatabaseHelper;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

/**
 * Target of the reminder alarm set by ReminderHelper: posts the reminder that follows the last one
 * shown, from the table of the chosen reminder language, and starts again at the first after the
 * table's last id.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DatabaseHelper database = new DatabaseHelper(context);
        // Runs before any table is read.
        database.prepareDatabase();
        String table = context.getResources().getStringArray(R.array.remainder_language_table_name)
                [PrefsHelper.getReminderLang(context)];

        int nextId = PrefsHelper.getLastAthkarId(context) + 1;
        // Wraps after the table's last id: with a last id of 6 and a saved id of 6, nextId 7 goes
        // back to 1.
        if (nextId > database.getLastId(table)) {
            nextId = 1;
        }
        PrefsHelper.setLastAthkarId(context, nextId);
        ReminderHelper.showNotification(context, MainActivity.class,
                context.getString(R.string.app_name), database.getAthkarById(table, nextId));
    }
}
