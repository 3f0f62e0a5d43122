/*
 * Handles StartActivity's messages on the looper of the thread that created it. Message 999 calls
 * onDatabaseReady. Message 152043523 dismisses the activity's progress dialog if it is showing,
 * and all other codes go to the default Handler handling.
 */
package com.cyvirel.TOEICtest;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class StartHandler extends Handler {

    final StartActivity activity;

    StartHandler(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 999: {
                if (StartActivity.DEBUG) {
                    Log.e("EnglishTest", "update db successfully.");
                }
                activity.onDatabaseReady();
                break;
            }
            case 152043523: {
                // Nulling the field after dismissing means a repeated message finds no dialog and
                // does nothing.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                break;
            }
            default:
                super.handleMessage(msg);
                break;
        }

    }

}
