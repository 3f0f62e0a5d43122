/*
 * Dialog listener that, for any button, starts the speech engine's voice-data install activity
 * through the owner's activity field.
 */
package com.cyvirel.TOEICtest.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

/**
 * Starts the TTS engine's install activity for the missing voice data.
 */
class DownloadClickListener implements DialogInterface.OnClickListener {
	final TtsSpeaker owner;

	DownloadClickListener(TtsSpeaker o) { owner = o; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
	}
}
