/*
 * Runnable that calls StartActivity.onDatabaseReady on whatever thread it is posted to.
 */
package com.cyvirel.TOEICtest;

class StartRunnable implements Runnable {
    final StartActivity activity;

    StartRunnable(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void run() {
        activity.onDatabaseReady();
    }
}
