/*
 * Drives each options-menu item of the quiz through Robolectric and checks its effect: the saved
 * and applied font size, the about text, the report and market intents, restart, process exit, and
 * the ad banner and dialog with and without Google Play services installed.
 */
package com.cyvirel.TOEICtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends QuizTestCase {

    /**
     * Opens a fresh quiz, clicks the item and returns the intent it started, or null if it started
     * none.
     */
    private static Intent startedBy(int menuItem) {
        FragmentMainActivity quiz = openQuiz();
        shadowOf(quiz).clickMenuItem(menuItem);
        idle();
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void chosenFontSizeIsSavedAndUsedByThePages() {
        FragmentMainActivity quiz = openQuiz();
        shadowOf(quiz).clickMenuItem(R.id.menu_font_size);
        // The eighth entry of the font dialog (index 7) is expected to be size 30.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        idle();
        assertEquals(30, AppSettings.readInt(quiz, "i_font_size", 0));
        assertEquals(30f, ((TextView) page(0).findViewById(R.id.section_label)).getTextSize(), 0f);
    }

    @Test
    public void aboutShowsTheVersion() {
        shadowOf(openQuiz()).clickMenuItem(R.id.menu_about);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("v1.0\nEnglish Quiz."));
    }

    @Test
    public void reportIsAnEmailWhoseSubjectNamesThePage() {
        Intent chooser = startedBy(R.id.menu_report_error);
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject is "Report an error: " followed by the current page title, here "No. 1. ".
        assertEquals("Report an error: No. 1. ", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreAppsOpensTheMarketSearch() {
        assertEquals("market://search?q=pub:Example+Studio", startedBy(R.id.menu_more_apps).getDataString());
    }

    @Test
    public void restartComesBackAtQuestionOne() {
        FragmentMainActivity quiz = openQuiz();
        ((ViewPager) quiz.findViewById(R.id.pager)).setCurrentItem(4);
        idle();
        shadowOf(quiz).clickMenuItem(R.id.menu_restart);
        idle();
        // Read through the static field, because the restart may leave a different activity
        // instance there.
        assertEquals(0, ((ViewPager) FragmentMainActivity.activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(0, AppSettings.readInt(quiz, "EnglishTest_fragment_page_num_save", -1));
    }

    @Test
    public void exitKillsTheProcess() {
        shadowOf(openQuiz()).clickMenuItem(R.id.menu_exit);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withoutPlayServicesTheDialogOffersItsMarketPageAndNoBannerShows() {
        FragmentMainActivity quiz = openQuiz();
        assertEquals(View.GONE, quiz.findViewById(R.id.ad_layout).getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.google.android.gms",
                shadowOf(quiz).getNextStartedActivity().getDataString());
    }

    @Test
    public void withPlayServicesTheBannerShows() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing a package with the services name lets the check pass, so no dialog appears.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        FragmentMainActivity quiz = openQuiz();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.ad_layout).getVisibility());
    }
}
