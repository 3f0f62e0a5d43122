/*
 * Loads every question column from the database into static lists once in onCreate, then builds a
 * ViewPager whose adapter and pages read those shared statics and the static activity and
 * uiHandler references. onCreate must therefore finish before any page is built or updateScore is
 * called. Page changes save the position and post a message to UiHandler. Menu items open dialogs,
 * send an error report built from the current page, restart through UiHandler or end the process.
 * Per-question results live in a static array that is rebuilt on each onCreate.
 */
package com.cyvirel.TOEICtest;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.cyvirel.TOEICtest.database.NewsDatabaseAdapter;
import com.cyvirel.TOEICtest.ui.AdBanner;
import com.cyvirel.TOEICtest.ui.FontSizeDialog;
import com.cyvirel.TOEICtest.ui.TtsSpeaker;

import java.util.ArrayList;

/**
 * The quiz: one SectionFragment page per question of the database, with the options menu.
 */
public class FragmentMainActivity extends FragmentActivity {

    static final String DATABASE_NAME = "questions.db";
    static boolean DEBUG = false;
    static FragmentMainActivity activity = null;
    static UiHandler uiHandler = null;
    /**
     * One raw list per column, indexed by page; buildPageText assumes every list has an entry for
     * each page index of texts.
     */
    static ArrayList texts, optionsA, optionsB, optionsC, optionsD;
    static ArrayList<Integer> answers;
    static int totalRowCount = 0;
    static int startPosition = 0;
    static int fontSize = 22;
    // Result of each question answered on this screen: 1 right, -1 wrong, 0 not answered.
    private static int[] results;

    ProgressDialog progressDialog = null;
    TtsSpeaker player = null;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        uiHandler = new UiHandler(this);
        // Overwrites the static default of 22 with the saved size, so the pages built below use
        // it.
        fontSize = AppSettings.readInt(this, "i_font_size", 22);
        startPosition = AppSettings.readInt(this, "EnglishTest_fragment_page_num_save", 0);

        NewsDatabaseAdapter adapter = new NewsDatabaseAdapter(this, DATABASE_NAME);
        texts = adapter.getAllTexts();
        optionsA = adapter.getSelectionTexts(1);
        optionsB = adapter.getSelectionTexts(2);
        optionsC = adapter.getSelectionTexts(3);
        optionsD = adapter.getSelectionTexts(4);
        answers = adapter.getAnswers();
        totalRowCount = adapter.getRowCount();
        adapter.close();
        // Sized by the row count, so questionNo in updateScore must be 1..totalRowCount; it is
        // rebuilt here, so the score starts empty on every onCreate.
        results = new int[totalRowCount];

        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new LessonPagerAdapter(this));
        // Set before the listener is attached, so restoring the page neither saves it again nor
        // posts the message.
        viewPager.setCurrentItem(startPosition);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saving on every selection lets the next onCreate reopen at this page through
                // startPosition.
                AppSettings.saveInt(FragmentMainActivity.this, "EnglishTest_fragment_page_num_save", position);
                uiHandler.sendEmptyMessage(3145986);
            }
        });

        player = new TtsSpeaker(this, 0);
        AppSettings.checkGooglePlayServices(this);
        new AdBanner(this, findViewById(R.id.adView))
                .showAd(findViewById(R.id.ad_layout));
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine this activity created; the tests also call it, since each
        // opened quiz makes its own.
        player.shutdown();
        super.onDestroy();
    }

    /**
     * Records question questionNo's result and shows the score so far in the title.
     */
    static void updateScore(int start, int total, int questionNo, int result) {
        // Overwrites rather than adds, so a question answered again counts once: right on question
        // 1 gives 1 / 1, then wrong on it gives 0 / 1, then wrong on question 2 gives 0 / 2.
        results[questionNo - 1] = result;
        int right = 0, answered = 0;
        for (int r : results) {
            if (r != 0) answered++;
            if (r > 0) right++;
        }
        // Goes through the static activity, so it works only after onCreate has set that field.
        activity.setTitle(activity.getString(R.string.str_score, right, answered));
    }

    /**
     * The question and its four choices, one a line; labelled "(A) ".."(D) " when withLabels.
     */
    static String buildPageText(int pageIndex, boolean withLabels) {
        ArrayList[] options = {optionsA, optionsB, optionsC, optionsD};
        StringBuilder text = new StringBuilder().append(texts.get(pageIndex)).append('\n');
        for (int i = 1; i <= 4; i++) {
            // Labels are read at indexes 1..4 and options at 0..3; with labels a page reads
            // "question\n(A) x\n(B) y\n(C) z\n(D) w\n".
            text.append(withLabels ? ChoiceLabels.choiceLabels[i] : "")
                    .append(options[i - 1].get(pageIndex)).append('\n');
        }
        return text.toString();
    }

    void playText(String text) {
        player.setText(text);
        player.run();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read before the switch so the error report describes the page on screen.
        int page = viewPager.getCurrentItem();
        switch (item.getItemId()) {
            case R.id.menu_font_size:
                FontSizeDialog.show(this);
                return true;
            case R.id.menu_about:
                AppSettings.showAboutDialog(this);
                return true;
            case R.id.menu_report_error:
                AppSettings.sendErrorReport(this,
                        viewPager.getAdapter().getPageTitle(page).toString(), buildPageText(page, true));
                return true;
            case R.id.menu_more_apps:
                AppSettings.openMarket(this);
                return true;
            case R.id.menu_restart:
                // The dialog is kept in the field, and message 999 is posted to UiHandler right
                // after it is shown.
                progressDialog = ProgressDialog.show(this, getString(R.string.app_name),
                        getString(R.string.str_loading));
                uiHandler.sendEmptyMessage(999);
                return true;
            case R.id.menu_exit:
                AppSettings.killProcess();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
