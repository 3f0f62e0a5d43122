/*
 * Tests the launch path: the start screen's worker prepares the database and opens the quiz. Other
 * tests check that the adapter reads each column in the order of no, and that the helper copies
 * the bundled database when its file is missing.
 */
package com.cyvirel.TOEICtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.cyvirel.TOEICtest.database.DatabaseHelper;
import com.cyvirel.TOEICtest.database.NewsDatabaseAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

public class LaunchTest extends QuizTestCase {

    @Test
    public void startScreenCopiesTheDatabaseThenOpensTheQuizAtQuestionOne() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Shown at once; the worker may already have dismissed it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // Waits up to 200 × 20 ms, about 4 s, for the worker thread, idling the main looper each
        // time so the messages it posted can run.
        for (int i = 0; i < 200 && !start.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(progress.isShowing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(FragmentMainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(FragmentMainActivity.class, next).setup();
        idle();
        // Page text is "No (n).", a newline, then the question and a newline.
        assertEquals("No (1).\nThe meeting has been ____ until next Monday.\n",
                ((TextView) page(0).findViewById(R.id.section_label)).getText().toString());
    }

    @Test
    public void adapterReadsEachColumnInNoOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = activity.getDatabasePath("fixture.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE news (no INTEGER, text TEXT, sel1 TEXT, sel2 TEXT, sel3 TEXT,"
                + " sel4 TEXT, sel_num INTEGER, answer INTEGER)");
        String insert = "INSERT INTO news VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        db.execSQL(insert, new Object[]{2, "second", "a2", "b2", "c2", "d2", 4, 3});
        // This row is inserted second, with a null text and sel_num -1; the test expects it first
        // because its no is 1, with the null kept and -1 read back as 0.
        db.execSQL(insert, new Object[]{1, null, "a1", "b1", "c1", "d1", -1, 0});
        db.close();

        // No asset has this name, so the adapter reads the file that is there.
        NewsDatabaseAdapter adapter = new NewsDatabaseAdapter(activity, "fixture.db");
        assertEquals(Arrays.asList(null, "second"), adapter.getAllTexts());
        assertEquals(Arrays.asList("a1", "a2"), adapter.getSelectionTexts(1));
        assertEquals(Arrays.asList("d1", "d2"), adapter.getSelectionTexts(4));
        assertEquals(Arrays.asList(0, 4), adapter.getSelectionNumbers());
        assertEquals(Arrays.asList(0, 3), adapter.getAnswers());
        assertEquals(2, adapter.getRowCount());
        adapter.close();
    }

    @Test
    public void helperCopiesTheAssetWhenTheFileIsAbsent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = activity.getDatabasePath(FragmentMainActivity.DATABASE_NAME);
        file.delete();
        DatabaseHelper helper = new DatabaseHelper(activity, FragmentMainActivity.DATABASE_NAME, false);
        SQLiteDatabase db = helper.getReadableDatabase();
        assertTrue(file.exists());
        // The bundled database is expected to hold 6 questions.
        assertEquals(6, db.rawQuery("select no from news", null).getCount());
        helper.close();
    }
}
