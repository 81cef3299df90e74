package com.sellerex.reminders.prayertime.base;

import android.support.v4.app.DialogFragment;

/**
 * This declares no members, so subclasses get the behaviour of DialogFragment unchanged.
 */
public class BaseFragment extends DialogFragment {
}
