/*
 * Builds an alert dialog whose positive button opens the more_apps_uri string as an ACTION_VIEW
 * intent. The negative button only closes the dialog.
 */
package com.sellerex.reminders.prayertime.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sellerex.reminders.prayertime.R;

/**
 * Offers the maker's other apps in the app store.
 */
public class MoreAppDialog extends BaseFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.more_apps)
                .setPositiveButton(R.string.open_store, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The URI comes from a string resource, so the store link changes there
                        // and not here.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_uri))));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
