/*
 * Dismisses the dialog when its button is pressed. The stored TtsSpeaker is not used by onClick.
 */
package com.cyvirel.TOEICtest.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final TtsSpeaker owner;

	CancelClickListener(TtsSpeaker o) { owner = o; }
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
