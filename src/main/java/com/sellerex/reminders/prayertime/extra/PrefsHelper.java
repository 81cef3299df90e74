/*
 * Static accessors for one SharedPreferences file, cached in a static field on first use, holding
 * the app's settings: language choices, reminder frequency and time, prayer calculation options,
 * stored coordinates and city, the last athkar id and two interval values. Each setter opens an
 * editor, puts one value and commits it synchronously; each getter reads its key with a fixed
 * default. Only the key strings matter on disk, so renaming one makes getters fall back to
 * defaults.
 */
package com.sellerex.reminders.prayertime.extra;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class PrefsHelper {
    /**
     * The file name; changing it points every accessor at a new, empty file.
     */
    static String PREFS_NAME = "IslamicReminder";
    static String KEY_LANGUAGE = "LANGUAGE";
    static String KEY_REMINDER_LANG = "Reminder_LANG";
    static String KEY_REMINDER_FREQ = "Reminder_Freq";
    static String KEY_PAYER_CAL = "Payer_cal";
    static String KEY_JURITICS = "juritics";
    static String KEY_LATITUDE = "Lati";
    static String KEY_LONGITUDE = "Longi";
    static String KEY_CITY = "city";
    static String KEY_LAST_ATHKAR_ID = "lastAthkarId";
    static String KEY_HOUR = "hour";
    static String KEY_MIN = "min";
    static String KEY_NEW_INTERVAL = "newInterval";
    static String KEY_OLD_INTERVAL = "oldInterval";
    /**
     * Set from the first context passed in; later contexts are not used once this is non-null.
     */
    private static SharedPreferences preferences;

    //------------- initialize Preferences object--------------------------
    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences(PREFS_NAME, 0);
        return preferences;
    }

    public static void setLanguage(Context context, int language) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_LANGUAGE, language);
        // commit writes before returning, unlike apply, so a read right after sees the value.
        editor.commit();
    }

    public static void setNewInterval(Context context, long interval) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(KEY_NEW_INTERVAL, interval);
        editor.commit();
    }

    /**
     * putFloat unboxes the Float, so a null argument throws a NullPointerException.
     */
    public static void setLatitude(Context context, Float lati) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        // A float keeps about seven significant digits, so a longitude like 139.691706 is stored
        // to roughly four decimal places.
        editor.putFloat(KEY_LATITUDE, lati);
        editor.commit();
    }

    public static void setCity(Context context, String city) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_CITY, city);
        editor.commit();
    }

    public static int getLanguage(Context context) {
        return getPreferences(context).getInt(KEY_LANGUAGE, 0);
    }

    public static void setReminderLang(Context context, int languageIndex) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_REMINDER_LANG, languageIndex);
        editor.commit();
    }

    public static void setOldInterval(Context context, long interval) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(KEY_OLD_INTERVAL, interval);
        editor.commit();
    }

    public static void setLongitude(Context context, Float longi) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putFloat(KEY_LONGITUDE, longi);
        editor.commit();
    }

    public static int getReminderLang(Context context) {
        return getPreferences(context).getInt(KEY_REMINDER_LANG, 0);
    }

    public static void setReminderFreq(Context context, int freq) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_REMINDER_FREQ, freq);
        editor.commit();

    }

    public static int getReminderFreq(Context context) {
        // With nothing stored the frequency defaults to 4, while the other int settings default to
        // 0.
        return getPreferences(context).getInt(KEY_REMINDER_FREQ, 4);
    }

    public static void setPayerCal(Context context, int payerCalculation) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_PAYER_CAL, payerCalculation);
        editor.commit();
    }

    public static int getPayerCal(Context context) {
        return getPreferences(context).getInt(KEY_PAYER_CAL, 0);
    }

    public static void setJuritics(Context context, int juritics) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_JURITICS, juritics);
        editor.commit();
    }

    public static int getJuritics(Context context) {
        return getPreferences(context).getInt(KEY_JURITICS, 0);
    }

    public static void setLastAthkarId(Context context, int lastAthkarId) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_LAST_ATHKAR_ID, lastAthkarId);
        editor.commit();
    }

    public static Float getLatitude(Context context) {
        // An unset latitude reads as 0.0, the same as a stored 0.0, so callers cannot tell them
        // apart.
        return getPreferences(context).getFloat(KEY_LATITUDE, 0.0f);
    }

    public static void setHour(Context context, int hour) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_HOUR, hour);
        editor.commit();
    }

    public static Float getLongitude(Context context) {
        return getPreferences(context).getFloat(KEY_LONGITUDE, 0.0f);
    }

    public static void setMin(Context context, int min) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_MIN, min);
        editor.commit();
    }

    public static String getCity(Context context) {
        // Returns an empty string when no city was saved.
        return getPreferences(context).getString(KEY_CITY, "");
    }

    public static int getLastAthkarId(Context context) {
        return getPreferences(context).getInt(KEY_LAST_ATHKAR_ID, 0);
    }

    public static int getHour(Context context) {
        Calendar calendar = Calendar.getInstance();
        // With no stored hour the current hour of the day is returned, so an unset time reads as
        // now.
        return getPreferences(context).getInt(KEY_HOUR, calendar.get(Calendar.HOUR_OF_DAY));
    }

    public static int getMin(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Same fallback for minutes: the current minute when none is stored.
        return getPreferences(context).getInt(KEY_MIN, calendar.get(Calendar.MINUTE));
    }

    public static long getNewInterval(Context context) {
        // Default of 24*60*60*1000 = 86,400,000 ms, one day.
        return getPreferences(context).getLong(KEY_NEW_INTERVAL, 24 * 60 * 60 * 1000);
    }

    public static long getOldInterval(Context context) {
        // Zero when unset, unlike the new interval which defaults to a day.
        return getPreferences(context).getLong(KEY_OLD_INTERVAL, 0);
    }
}
