package com.sellerex.reminders.prayertime.base;

import android.support.v4.app.e;

/**
 * This declares no members, so subclasses get the behaviour of e unchanged.
 */
public class BaseFragment extends e {
}
