/*
 * Checks quiz pages end to end: the page and choice text, the judging of answers and the score in
 * the title, reopening at the saved page, speaking the page once the English voice is ready,
 * offering the voice-data install when it is not, and sending the labelled page to the translator.
 */
package com.cyvirel.TOEICtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

public class QuizTest extends QuizTestCase {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void answer(View page, int choiceId) {
        // A choiceId of 0 submits with no choice checked.
        if (choiceId != 0) {
            ((RadioButton) page.findViewById(choiceId)).setChecked(true);
        }
        page.findViewById(R.id.btn_answer).performClick();
        idle();
    }

    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void pageShowsItsNumberQuestionAndLabelledChoices() {
        // The title strip is the pager's first child, and the test expects the current page's
        // title as its second child.
        ViewGroup titleStrip = (ViewGroup) ((ViewGroup) openQuiz().findViewById(R.id.pager)).getChildAt(0);
        assertEquals("No. 1. ", ((TextView) titleStrip.getChildAt(1)).getText().toString());
        View page = page(1);
        assertEquals("No (2).\nPlease send the report to me ____ Friday.\n", text(page, R.id.section_label));
        assertEquals("(A) until", text(page, R.id.rb1));
        assertEquals("(B) by", text(page, R.id.rb2));
        assertEquals("(C) since", text(page, R.id.rb3));
        assertEquals("(D) during", text(page, R.id.rb4));
    }

    @Test
    public void answersAreJudgedAndEachQuestionCountsOnceInTheScore() {
        FragmentMainActivity quiz = openQuiz();
        answer(page(0), R.id.rb1);
        assertEquals("Right answer!", latestDialogMessage());
        assertEquals("Score: 1 / 1", quiz.getTitle().toString());

        answer(page(0), R.id.rb2);
        assertEquals("Wrong answer.", latestDialogMessage());
        assertEquals("Score: 0 / 1", quiz.getTitle().toString());

        // Submitting with nothing checked is judged wrong and still counts as answered, giving 0 /
        // 2.
        answer(page(1), 0);
        assertEquals("Wrong answer.", latestDialogMessage());
        assertEquals("Score: 0 / 2", quiz.getTitle().toString());
    }

    @Test
    public void quizReopensAtTheSavedPage() {
        openQuiz();
        ((ViewPager) FragmentMainActivity.activity.findViewById(R.id.pager)).setCurrentItem(3);
        idle();
        // Shuts this quiz's speech engine before reopening, because the @After method only shuts
        // the one the static field points to last.
        FragmentMainActivity.activity.player.shutdown();

        // The second quiz reads the saved position 3 and opens there.
        ViewPager pager = (ViewPager) openQuiz().findViewById(R.id.pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("No (4).", text(page(3), R.id.section_label).split("\n")[0]);
    }

    @Test
    public void speakSaysThePageOnceTheEnglishVoiceIsReady() {
        // Registering English as available lets the speaker accept the language once it
        // initialises.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        openQuiz();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is fired by hand so the engine counts as ready before the click.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        page(0).findViewById(R.id.btn_speak).performClick();
        idle();
        // The spoken text has no "(A)".."(D)" labels and no final newline, unlike the translated
        // text below.
        assertEquals("The meeting has been ____ until next Monday.\npostponed\npostpone\npostponing\npostpones",
                shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void speakWithoutAVoiceOffersTheVoiceDataInstall() {
        FragmentMainActivity quiz = openQuiz();
        page(0).findViewById(R.id.btn_speak).performClick();
        idle();
        // No language was registered, so the click shows the install prompt instead of speaking.
        assertEquals(" 下載安裝缺少的語音包 ", latestDialogMessage());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                shadowOf(quiz).getNextStartedActivity().getAction());
    }

    @Test
    public void translateSendsTheLabelledPageToTheTranslator() {
        FragmentMainActivity quiz = openQuiz();
        page(0).findViewById(R.id.btn_transfer).performClick();
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        assertEquals("com.google.android.apps.translate", intent.getComponent().getPackageName());
        // The translator gets the labelled form, the same layout buildPageText gives with labels.
        assertEquals("The meeting has been ____ until next Monday.\n(A) postponed\n(B) postpone\n"
                + "(C) postponing\n(D) postpones\n", intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
