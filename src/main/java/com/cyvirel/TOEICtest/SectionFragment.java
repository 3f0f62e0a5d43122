/*
 * Builds one question page. In onCreateView it reads its page index from the arguments and fills
 * the question label and four option radio buttons from FragmentMainActivity's static lists at
 * that index. It then wires the answer, speak and translate buttons to listeners that hold this
 * fragment and read its pageIndex and radioButtons when clicked. Those fields must therefore be
 * set in onCreateView before any click. The other lifecycle overrides only log, and onStop also
 * requests garbage collection.
 */
package com.cyvirel.TOEICtest;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class SectionFragment extends Fragment {

    /**
     * Argument key under which LessonPagerAdapter.getItem stores the page index.
     */
    public static String SECTION_NUM_KEY = "TAB_SEXTION_NUM";

    TextView sectionLabel = null;
    /**
     * Stays -1 until onCreateView reads the real index from the arguments.
     */
    int pageIndex = -1;
    private ImageView imageView = null;
    Bitmap bitmap = null;
    /**
     * Five slots so that the array index equals the choice number 1 to 4 compared in
     * AnswerClickListener. Slot 0 stays null.
     */
    RadioButton[] radioButtons = new RadioButton[]{null, null, null, null, null};
    private Button answerButton;
    private Button speakButton;
    private Button translateButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_dummy, container, false);
        Bundle args = getArguments();
        // Relies on the arguments bundle set by LessonPagerAdapter.getItem.
        pageIndex = args.getInt(SECTION_NUM_KEY);
        if (FragmentMainActivity.DEBUG) {
            Log.d("EnglishTest", "onCreateView(): page_num=" + pageIndex);
        }
        sectionLabel = rootView.findViewById(R.id.section_label);
        sectionLabel.setTextSize(FragmentMainActivity.fontSize);
        if (sectionLabel != null) {
            String label = "";
            String temp = "";
            // When the texts list is null, the label shows only the question number.
            if (FragmentMainActivity.texts != null) {
                temp = FragmentMainActivity.texts.get(pageIndex).toString().trim();
            }
            if (temp == null) {
                temp = "";
            }
            // For example, pageIndex 2 with text "Hello" gives "No (3).\nHello\n".
            label = "No (" + (pageIndex + 1) + ").\n" + temp + "\n";
            sectionLabel.setText(label);
        }

        // Index 0 is unused; the four choices sit at 1..4.
        radioButtons[1] = rootView.findViewById(R.id.rb1);
        radioButtons[2] = rootView.findViewById(R.id.rb2);
        radioButtons[3] = rootView.findViewById(R.id.rb3);
        radioButtons[4] = rootView.findViewById(R.id.rb4);
        // Each option is its label prefix plus that page's entry, e.g. "(A) " + optionsA at
        // pageIndex. All four option lists must have an entry at pageIndex.
        String text = ChoiceLabels.choiceLabels[1]
                + FragmentMainActivity.optionsA.get(pageIndex);
        radioButtons[1].setTextSize(FragmentMainActivity.fontSize);
        radioButtons[1].setText(text);
        text = ChoiceLabels.choiceLabels[2]
                + FragmentMainActivity.optionsB.get(pageIndex);
        radioButtons[2].setTextSize(FragmentMainActivity.fontSize);
        radioButtons[2].setText(text);
        text = ChoiceLabels.choiceLabels[3]
                + FragmentMainActivity.optionsC.get(pageIndex);
        radioButtons[3].setTextSize(FragmentMainActivity.fontSize);
        radioButtons[3].setText(text);
        text = ChoiceLabels.choiceLabels[4]
                + FragmentMainActivity.optionsD.get(pageIndex);
        radioButtons[4].setTextSize(FragmentMainActivity.fontSize);
        radioButtons[4].setText(text);

        answerButton = rootView.findViewById(R.id.btn_answer);
        // Each listener receives this fragment, so it reads pageIndex and the radio buttons at
        // click time rather than copying them now.
        answerButton.setOnClickListener(new AnswerClickListener(this));

        speakButton = rootView.findViewById(R.id.btn_speak);
        speakButton.setOnClickListener(new SpeakClickListener(this));

        translateButton = rootView.findViewById(R.id.btn_transfer);
        translateButton.setOnClickListener(new TranslateClickListener(this));

        imageView = rootView.findViewById(R.id.img1);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("EnglishTest", "onDestroy():DummySectionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d("EnglishTest", "onPause():DummySectionFragment");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (FragmentMainActivity.DEBUG) {
            Log.d("EnglishTest", "onResume():DummySectionFragment");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (FragmentMainActivity.DEBUG) {
            Log.d("EnglishTest", "onStart():DummySectionFragment");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("EnglishTest", "onStop():DummySectionFragment");
        // Requests a garbage collection pass when the page stops. The VM may treat the request
        // only as a hint.
        System.gc();
    }

}
