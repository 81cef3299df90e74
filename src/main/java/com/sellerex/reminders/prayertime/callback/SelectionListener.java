/*
 * Callback contract that passes a chosen position, given as a string, to its listener.
 */
package com.sellerex.reminders.prayertime.callback;

public interface SelectionListener {
    void onSelected(String position);
}
