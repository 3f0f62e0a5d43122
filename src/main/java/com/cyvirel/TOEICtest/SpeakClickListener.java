/*
 * Sends the current page's text to be spoken. It builds the text with buildPageText(pageIndex,
 * false) and posts it to FragmentMainActivity.uiHandler as message 3145987, which UiHandler passes
 * to playText.
 */
package com.cyvirel.TOEICtest;

import android.os.Message;
import android.view.View;

class SpeakClickListener implements View.OnClickListener {

    final SectionFragment fragment;

    SpeakClickListener(SectionFragment sectionFragment) {
        fragment = sectionFragment;
    }

    @Override
    public void onClick(View v) {
        String text = FragmentMainActivity.buildPageText(fragment.pageIndex, false);

        if (FragmentMainActivity.uiHandler != null) {
            // Clearing the pending messages first drops any queued speak or stop request, so only
            // the latest click is acted on.
            FragmentMainActivity.uiHandler.removeCallbacksAndMessages(null);
            Message upd = new Message();
            upd.what = 3145987;
            upd.obj = text;
            FragmentMainActivity.uiHandler.sendMessage(upd);
        }
    }

}
