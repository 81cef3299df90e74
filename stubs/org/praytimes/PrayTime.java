package org.praytimes;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Stand-in for the PrayTime prayer-time calculator the app calls; hands the astronomy on to the
 * Adhan library. It gives seven times: fajr, sunrise, dhuhr, asr, sunset, maghrib and isha.
 */
public class PrayTime {

    /** R.array.prayer_calculation_method, in that order. */
    private static final CalculationMethod[] METHODS = {
            CalculationMethod.MUSLIM_WORLD_LEAGUE, CalculationMethod.EGYPTIAN, CalculationMethod.KARACHI,
            CalculationMethod.UMM_AL_QURA, CalculationMethod.DUBAI, CalculationMethod.MOON_SIGHTING_COMMITTEE,
            CalculationMethod.NORTH_AMERICA, CalculationMethod.KUWAIT, CalculationMethod.QATAR,
            CalculationMethod.SINGAPORE};
    /** R.array.juristic_method: Shafi'i, Hanafi. */
    private static final Madhab[] MADHABS = {Madhab.SHAFI, Madhab.HANAFI};
    /** None, middle of the night, one seventh, angle based; Adhan always applies a rule. */
    private static final HighLatitudeRule[] HIGH_LATITUDE_RULES = {
            HighLatitudeRule.MIDDLE_OF_THE_NIGHT, HighLatitudeRule.MIDDLE_OF_THE_NIGHT,
            HighLatitudeRule.SEVENTH_OF_THE_NIGHT, HighLatitudeRule.TWILIGHT_ANGLE};
    /** 24 hours, 12 hours with am/pm, 12 hours without. */
    private static final String[] TIME_FORMATS = {"HH:mm", "h:mm a", "h:mm"};

    private String timeFormat = TIME_FORMATS[0];
    private Madhab madhab = Madhab.SHAFI;
    private CalculationMethod method = CalculationMethod.MUSLIM_WORLD_LEAGUE;
    private HighLatitudeRule highLatitudeRule = HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
    private int[] offsets = new int[7];

    public void setTimeFormat(int format) {
        // Only 0 to 2 are known here, so PrayTime's floating-hours format 3 throws.
        timeFormat = TIME_FORMATS[format];
    }

    public void setAsrJuristic(int juristicMethod) {
        madhab = MADHABS[juristicMethod];
    }

    public void setCalcMethod(int calculationMethod) {
        // Indexes follow the app's method list, not PrayTime's own numbering, in which 0 is Jafari
        // and 3 is Muslim World League.
        method = METHODS[calculationMethod];
    }

    public void setAdjustHighLats(int rule) {
        highLatitudeRule = HIGH_LATITUDE_RULES[rule];
    }

    /** Minutes added to each of the seven times. */
    public void tune(int[] minuteOffsets) {
        offsets = minuteOffsets.clone();
    }

    /** The seven times of the calendar's date at the place, shown in the given UTC offset. */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double utcOffsetHours) {
        CalculationParameters parameters = method.getParameters();
        parameters.madhab = madhab;
        parameters.highLatitudeRule = highLatitudeRule;
        parameters.adjustments.fajr = offsets[0];
        parameters.adjustments.sunrise = offsets[1];
        parameters.adjustments.dhuhr = offsets[2];
        parameters.adjustments.asr = offsets[3];
        parameters.adjustments.maghrib = offsets[5];
        parameters.adjustments.isha = offsets[6];
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                        date.get(Calendar.DAY_OF_MONTH)), parameters);
        // Adhan's maghrib is sunset plus the method's and the caller's maghrib minutes.
        int maghribMinutes = parameters.methodAdjustments.maghrib + offsets[5];
        Date sunset = new Date(times.maghrib.getTime() + (offsets[4] - maghribMinutes) * 60000L);

        // Locale.US prints AM and PM, where PrayTime writes am and pm.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.US);
        format.setTimeZone(new SimpleTimeZone((int) Math.round(utcOffsetHours * 3600000), "UTC"));
        ArrayList<String> result = new ArrayList<>();
        for (Date time : new Date[] {times.fajr, times.sunrise, times.dhuhr, times.asr, sunset,
                times.maghrib, times.isha}) {
            result.add(format.format(time));
        }
        return result;
    }
}
