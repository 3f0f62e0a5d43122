/*
 * Handles FragmentMainActivity's messages on the looper of the thread that created it. Message 999
 * resets the saved page number when a progress dialog is showing, closes that dialog and recreates
 * the activity. Message 3145986 stops speech, and 3145987 speaks the String carried in obj.
 */
package com.cyvirel.TOEICtest;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class UiHandler extends Handler {

    final FragmentMainActivity activity;

    UiHandler(FragmentMainActivity fragmentMainActivity) {
        activity = fragmentMainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 999: {
                if (FragmentMainActivity.DEBUG) {
                    Log.e("EnglishTest", "Restart activity.");
                }
                // dismiss progress dialog
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    // The page number is reset to 0 only while a progress dialog is showing.
                    // Without a dialog, the activity is still recreated but the saved page is left
                    // as it was.
                    AppSettings
                            .saveInt(
                                    FragmentMainActivity.activity,
                                    "EnglishTest_fragment_page_num_save",
                                    0);
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                System.gc();
                activity.recreate();
                break;
            }
            case 3145986:
                if (activity.player != null) {
                    // player may still be null, hence the check before stopping.
                    activity.player.stopSpeaking();
                }
                break;
            case 3145987:
                // obj must be a String, because any other type throws ClassCastException at this
                // cast.
                if (msg.obj != null) {
                    String text = (String) msg.obj;
                    activity.playText(text);
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }

    }

}
