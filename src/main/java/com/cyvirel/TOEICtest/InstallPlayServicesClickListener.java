/*
 * Dialog button listener that ignores which button was pressed and opens the market details page
 * for Google Play services through the activity it was given.
 */
package com.cyvirel.TOEICtest;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the market page of Google Play services.
 */
final class InstallPlayServicesClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    InstallPlayServicesClickListener(Activity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.gms")));
    }
}
