/*
 * Checks the option chosen on a question page against the stored answer, records the result and
 * shows a feedback dialog. It reads which of the fragment's radio buttons 1 to 4 is checked and
 * compares that index with FragmentMainActivity.answers at the fragment's page. It then calls
 * updateScore with +1 or -1 and opens a right or wrong info dialog.
 */
package com.cyvirel.TOEICtest;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {

    final SectionFragment fragment;

    AnswerClickListener(SectionFragment sectionFragment) {
        fragment = sectionFragment;
    }

    @Override
    public void onClick(View v) {
        // Stays 0 when no option is checked, so it can only match an answer stored as 0. Slot 0 of
        // radioButtons is never examined.
        int userAnswer = 0;
        if (fragment.radioButtons[1].isChecked()) {
            userAnswer = 1;
        } else if (fragment.radioButtons[2].isChecked()) {
            userAnswer = 2;
        } else if (fragment.radioButtons[3].isChecked()) {
            userAnswer = 3;
        } else if (fragment.radioButtons[4].isChecked()) {
            userAnswer = 4;
        }
        int correctAnswer = FragmentMainActivity.answers.get(fragment.pageIndex);
        if (userAnswer == correctAnswer) {
            // pageIndex + 1 turns the zero-based page into the question number, e.g. page 0 scores
            // question 1. The last argument is +1 here and -1 in the wrong branch.
            FragmentMainActivity.updateScore(FragmentMainActivity.startPosition,
                    FragmentMainActivity.totalRowCount, fragment.pageIndex + 1, 1);
            AppSettings.showInfoDialog(fragment.getActivity(),
                    R.drawable.yes, R.string.ok, R.string.right_answer,
                    R.string.ok);
        } else {
            FragmentMainActivity.updateScore(FragmentMainActivity.startPosition,
                    FragmentMainActivity.totalRowCount, fragment.pageIndex + 1, -1);
            AppSettings.showInfoDialog(fragment.getActivity(),
                    R.drawable.no, R.string.error, R.string.wrong_answer,
                    R.string.str_return);
        }
    }

}
