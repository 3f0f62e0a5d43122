/*
 * Shows a progress dialog, then opens the question database once on a worker thread and posts two
 * messages to StartHandler. onDatabaseReady opens the quiz and closes this screen, which is what
 * the launch test observes after the handler runs.
 */
package com.cyvirel.TOEICtest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.cyvirel.TOEICtest.database.NewsDatabaseAdapter;

/**
 * The start screen: copies and opens the question database on a worker thread, then opens the
 * quiz.
 */
public class StartActivity extends Activity {

    static boolean DEBUG = false;
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = ProgressDialog.show(this, getString(R.string.app_name),
                getString(R.string.str_loading));
        final StartHandler handler = new StartHandler(this);
        new Thread() {
            @Override
            public void run() {
                NewsDatabaseAdapter adapter = new NewsDatabaseAdapter(StartActivity.this,
                        FragmentMainActivity.DATABASE_NAME);
                // The count itself is unused; the call makes the adapter open the database before
                // the quiz needs it.
                adapter.getRowCount();
                adapter.close();
                handler.sendEmptyMessage(152043523);
                handler.sendEmptyMessage(999);
            }
        }.start();
    }

    void onDatabaseReady() {
        startActivity(new Intent(this, FragmentMainActivity.class));
        // Finishing removes the start screen, so Back from the quiz does not return to it.
        finish();
    }
}
