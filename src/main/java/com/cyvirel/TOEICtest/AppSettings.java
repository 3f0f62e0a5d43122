/*
 * Static helpers shared by the activities: preference reads and writes, package version lookups,
 * dialogs and toasts, and intents that hand work to other apps (email client, app store,
 * translator). All four preference helpers open the same private SharedPreferences file
 * "prefer_EnglishTest", so a value written by saveInt or saveString for a key is what readInt or
 * readString return for it. Every method takes the Context or Activity it needs as a parameter.
 * The class keeps no state beyond the debug flag.
 */
package com.cyvirel.TOEICtest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * 存放所有的共用函式
 */
public class AppSettings {

    /**
     * When true, the preference, file and process helpers also write their keys and values to the
     * log under the tag EnglishTest.
     */
    private static boolean debug = false;

    /**
     * Reads an int preference.
     */
    public static int readInt(Context context, String key, int defaultValue) {
        // 讀取喜好設定資料
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("prefer_EnglishTest", Context.MODE_PRIVATE);
        // Returns defaultValue when the key was never saved. SharedPreferences throws
        // ClassCastException if the key holds a value of another type, so keep one type per key
        // across saveInt and saveString.
        int data = sharedPreferences.getInt(key, defaultValue);
        if (debug) {
            Log.d("EnglishTest", "read_preference_int(): " + key
                    + "=" + data);
        }
        return data;
    }

    /**
     * Get version name.
     */
    static String getVersionName(Context con) {
        // Returned unchanged when the package lookup fails with NameNotFoundException.
        String versionName = "0.0";
        PackageManager pm = con.getPackageManager();
        try {
            // Looks up this app's own package with flags 0, which is enough to read the
            // versionName from its manifest.
            PackageInfo pInfo = pm.getPackageInfo(con.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads a String preference.
     */
    public static String readString(Context context, String key, String defaultValue) {
        // 讀取喜好設定資料
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("prefer_EnglishTest", Context.MODE_PRIVATE);
        // Returns defaultValue when the key was never saved, the same way readInt does.
        String data = sharedPreferences.getString(key, defaultValue);
        if (debug) {
            Log.d("EnglishTest", "read_preference_String()="
                    + key + "=" + data);
        }
        return data;
    }

    /**
     * CLEAR ALL MEMORY BEFORE CLOSE ACTIVITY
     */
    public static void killProcess() {
        if (debug) {
            Log.e("EnglishTest", "kill Process, release all memory.");
        }
        // Ends the app's own process at once, so nothing after this call in the caller runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Shows the about dialog.
     */
    public static void showAboutDialog(final Activity main) {
        // 訊息視窗
        String message = "v" + getVersionName(main) + "\n"
                + main.getString(R.string.app_name) + ".\n" + "\n"
                + main.getString(R.string.author) + "\n"
                + main.getString(R.string.email) + "\n"
                + main.getString(R.string.copyright) + "\n" + "\n";

        new AlertDialog.Builder(main).setTitle(R.string.menu_about)
                .setIcon(R.drawable.ic_launcher).setMessage(message)
                // 確定按鈕
                .setPositiveButton(R.string.str_ok, new DismissClickListener()).show();
    }

    /**
     * Shows a dialog built from string and drawable resources.
     */
    public static void showInfoDialog(final Activity main, int iconResource,
                                      int titleResource, int message, int buttonMessage) {
        // 訊息視窗
        new AlertDialog.Builder(main)
                // 設定標題
                .setTitle(main.getString(titleResource))

                // 設定iconimg
                .setIcon(iconResource)
                        // 設置顯示訊息
                .setMessage(main.getString(message))
                        // 確定按鈕
                .setPositiveButton(main.getString(buttonMessage),
                        new NoOpClickListener()).show();
    }

    // 顯示提示訊息對話視窗
    public static void showMessage(final Activity activity, String message) {
        // Delegates with isLong false, so the message appears as a short toast posted to the UI
        // thread.
        showToast(activity, false, message);
    }

    /**
     * Send error report with email client app.
     */
    public static void sendErrorReport(Activity activity, String subject,
                                       String message) {
        // ACTION_SEND with type message/rfc822 asks for apps that handle email, and the chooser
        // lets the user pick one.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL,
                new String[] { "support@mail.example" });
        i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.str_report_error)
                + ": " + subject);
        // The body is the caller's message followed by the app name and version, e.g. for version
        // 1.2 the line reads "APP: <app name> v1.2", then the report body string.
        String body = message + "\nAPP: " + activity.getString(R.string.app_name)
                + " v" + getVersionName(activity) + "\n\n"
                + activity.getString(R.string.str_report_error_email_body) + "\n\n";
        i.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // If no app can take the intent, ActivityNotFoundException is caught and a short toast
            // is shown instead of opening the chooser.
            activity.startActivity(Intent.createChooser(i, activity.getString(R.string.str_report_error)));
        } catch (ActivityNotFoundException e) {
            String str = "Error! There are no email clients installed.";
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        }
    }

    // 顯示浮動資訊視窗
    public static void showToast(final Activity activity, boolean isLong,
                                 String message) {
        // The toast is built inside ToastRunnable and posted with runOnUiThread, so callers on
        // background threads can use this method as well.
        activity.runOnUiThread(new ToastRunnable(message, activity, isLong));

    }

    /**
     * Only tests that something exists at the path. File.exists also returns true for a directory
     * there.
     */
    public static boolean fileExists(String target) {
        if (debug) {
            Log.d("EnglishTest", "checkfileIsExisted(): "
                    + target);
        }
        boolean result = false;
        File file = new File(target);
        if (file.exists()) {
            result = true;
            if (debug) {
                Log.d("EnglishTest", "checkDataBase(): database is existed.");
            }
        } else {
            if (debug) {
                Log.e("EnglishTest", "checkDataBase(): database does't exist yet.");
            }
        }

        return result;
    }

    /**
     * Get version code value.
     */
    public static int getVersionCode(Context context) {
        // Returned unchanged when the package lookup fails.
        int versionCode = 1;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Open MarketPlace (play.google.com)
     */
    public static void openMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri
                .parse("market://search?q=pub:Example+Studio"));
        // FLAG_ACTIVITY_NEW_TASK starts the store app in its own task rather than on top of this
        // activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    // 使用google translator 翻譯
    public static void translateText(Activity main, String str) {
        // Sends the text to the translator by explicit component. The same text goes into both
        // EXTRA_TEXT and key_text_input, and the languages go into both the key_language_* and the
        // from/to extras.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, str);
        intent.putExtra("key_text_input", str);
        intent.putExtra("key_language_from", "en");
        intent.putExtra("from", "en");
        // 取得系統語言
        Locale locale = main.getResources().getConfiguration().locale;
        // The target language is the device locale's toString form, e.g. "zh_TW" or "en_US". The
        // source language is always "en".
        String language = locale.toString();
        intent.putExtra("key_language_to", language);
        intent.putExtra("to", language);

        // An explicit component starts that one activity, without letting the system choose among
        // apps.
        intent.setComponent(new ComponentName("com.google.android.apps.translate",
                "com.google.android.apps.translate.TranslateActivity"));
        main.startActivity(intent);
    }

    /**
     * Saves an int preference.
     */
    public static void saveInt(Context context, String key, int value) {
        // commit() writes to disk synchronously before returning, unlike apply().
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("prefer_EnglishTest", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        if (debug) {
            Log.d("EnglishTest", "save_preference_int():" + key
                    + "=" + value);
        }
        editor.commit();
    }

    /**
     * Saves a String preference.
     */
    public static void saveString(Context context, String key, String value) {
        // Same synchronous commit as saveInt, but stores a String under the key.
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("prefer_EnglishTest", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        if (debug) {
            Log.d("EnglishTest", "save_preference_String():" + key
                    + "=" + value);
        }
        editor.commit();
    }

    /**
     * Probes for the Play services package by requesting its ApplicationInfo, where
     * NameNotFoundException means it is not installed. If it is missing, a cancelable dialog
     * offers Install, handled by InstallPlayServicesClickListener with this activity, or No, which
     * cancels. The result is returned at once, because showing the dialog does not block.
     */
    public static boolean checkGooglePlayServices(final Activity activity) {
        boolean gpsInstalled = false;
        try {
            activity.getPackageManager().getApplicationInfo(
                    "com.google.android.gms", 0);
            gpsInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            gpsInstalled = false;
        }

        if (!gpsInstalled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Google Play Services");
            builder.setMessage("The app requires Google Play Services to be installed.")
                    .setCancelable(true).setPositiveButton("Install", new InstallPlayServicesClickListener(activity))
                    .setNegativeButton("No", new CancelClickListener());
            builder.create().show();
        } else {
            Log.d("EnglishTest", "GooglePlayServices is Available.");
        }
        return gpsInstalled;
    }

    /**
     * Ads are shown only when Google Play services is installed.
     */
    public static boolean isAdEnabled(Activity activity) {
        // Uses the same package probe as checkGooglePlayServices, but shows no dialog and writes
        // no log.
        try {
            activity.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
