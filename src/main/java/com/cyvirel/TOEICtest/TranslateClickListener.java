/*
 * Builds this page's text with buildPageText(pageIndex, true) and passes it with the fragment's
 * activity to AppSettings.translateText, which opens the translator.
 */
package com.cyvirel.TOEICtest;

import android.view.View;

class TranslateClickListener implements View.OnClickListener {

    final SectionFragment fragment;

    TranslateClickListener(SectionFragment sectionFragment) {
        fragment = sectionFragment;
    }

    @Override
    public void onClick(View v) {
        String text = FragmentMainActivity.buildPageText(fragment.pageIndex, true);
        AppSettings.translateText(fragment.getActivity(), text);
    }

}
