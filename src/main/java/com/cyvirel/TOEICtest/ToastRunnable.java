/*
 * Holds a message, an activity and a length flag. When run, it shows a toast through the
 * application context, and a null text or activity makes run do nothing.
 */
package com.cyvirel.TOEICtest;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

    final String text;
    final Activity activity;
    final boolean isLong;

    ToastRunnable(String text, Activity activity, boolean isLong) {
        this.text = text;
        this.activity = activity;
        this.isLong = isLong;
    }

    @Override
    public void run() {
        if (text != null && activity != null) {
            // True selects LENGTH_LONG, and false selects LENGTH_SHORT.
            int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            Toast.makeText(activity.getApplicationContext(), text,
                    duration).show();
        }
    }
}
