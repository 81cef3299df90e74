/*
 * Holds a prayer's name and its display time. Both are set once in the constructor and read
 * through getters.
 */
package com.sellerex.reminders.prayertime.model;

/**
 * A prayer's name and its time as shown.
 */
public class PrayerTime {

    private String name;
    private String time;

    public PrayerTime(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
