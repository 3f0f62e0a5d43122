/*
 * Shared base for the quiz tests: it opens FragmentMainActivity directly, drains the main looper
 * so posted work runs, finds pages by their pager fragment tag and shuts the quiz's speech engine
 * after each test.
 */
package com.cyvirel.TOEICtest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the quiz screen as StartActivity does, and shuts its shared speech engine afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestCase {

    /**
     * Returns the static field that onCreate sets rather than the controller's activity.
     */
    static FragmentMainActivity openQuiz() {
        Robolectric.buildActivity(FragmentMainActivity.class).setup();
        idle();
        return FragmentMainActivity.activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the quiz page at position, as the pager holds it. */
    static View page(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position;
        // only pages the pager has already created are found.
        return FragmentMainActivity.activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @After
    public void shutDownSpeech() {
        // Skipped when no quiz was opened in the test.
        if (FragmentMainActivity.activity != null) {
            FragmentMainActivity.activity.player.shutdown();
        }
    }
}
