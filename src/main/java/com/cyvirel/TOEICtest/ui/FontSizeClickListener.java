/*
 * Handles a pick from the font-size list. It reads the chosen size from the adapter by position
 * and saves it under "i_font_size". It then recreates the activity so its views are rebuilt with
 * the new size.
 */
package com.cyvirel.TOEICtest.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.cyvirel.TOEICtest.AppSettings;

final class FontSizeClickListener implements DialogInterface.OnClickListener {
    final ArrayAdapter adapter;
    final Activity activity;

    FontSizeClickListener(ArrayAdapter adap, Activity act) { 
        this.adapter = adap;
        this.activity = act;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
        // which is the list position, e.g. position 3 gives 22.
        final int fontValue = (Integer) adapter.getItem(which);
        AppSettings.saveInt(activity, "i_font_size", fontValue);
        activity.recreate(); // refresh activity views content
        dialog.dismiss();
	}
}
