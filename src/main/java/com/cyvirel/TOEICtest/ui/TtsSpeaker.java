/*
 * Speaks text through a TextToSpeech engine that all instances share through static fields. The
 * constructor creates the engine only when none exists, and TtsInitListener sets ready once
 * initialisation finishes. Until then, or if the language is unavailable, run shows a dialog
 * offering to download voice data. setText must be called with a non-null string before run speaks
 * anything. shutdown releases the engine and clears ready, so the next construction creates a new
 * engine.
 */
package com.cyvirel.TOEICtest.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.HashMap;

public class TtsSpeaker implements Runnable {
	static boolean DEBUG = false;
	Activity activity = null;
	static TextToSpeech tts = null;
	static boolean ready = false;
	private String text = null;
	private final int speechMode = 0;

	// 0: English
	// 1: Chinese
	public TtsSpeaker(Activity activity, int mode) {
		this.activity = activity;

		// While not ready, including before the first init completes, the voice-data check
		// activity is started with request code 0. Its result goes to the activity's
		// onActivityResult.
		if (!ready)
			checkTtsData();
		if (tts == null)
			tts = new TextToSpeech(activity, new TtsInitListener(this, mode));
	}

	private void checkTtsData() {
		// Create a new Intent to confirm the right voice data is installed
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		activity.startActivityForResult(checkIntent, 0);
	}

	private void promptMissingData() {
		showMissingDataDialog();
	}

	private void showMissingDataDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle(" 缺少需要的語音包 ")
				.setMessage(" 下載安裝缺少的語音包 ")
				.setPositiveButton(" 確定 ", new DownloadClickListener(this))
				.setNegativeButton(" 取消 ", new CancelClickListener(this))
				.create().show();
	}

	public void stopSpeaking() {
		if (tts != null) {
			try {
				if (tts.isSpeaking())
					tts.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setText(final String text) {
		// text must be non-null, since it is trimmed here.
		this.text = text.trim();
	}

	public synchronized void shutdown() {
		if (tts != null) {
			try {
				stopSpeaking();
				tts.shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// tts is cleared in finally, even if shutdown throws, so a later constructor
				// builds a fresh engine.
				tts = null;
			}
		}

		ready = false;
	}

	@Override
	public void run() {
		Log.e("EnglishTest", "enter speakOut()...OK");

		// Stops any current speech before anything new is spoken.
		stopSpeaking();

		// Not ready leads to the download prompt, and empty text does nothing.
		if (!ready) promptMissingData();
		else if (text == null || text.isEmpty() ) ;
		else {
			String trimmedText = text.trim();
			if (trimmedText == null || trimmedText.trim().isEmpty()) {
				Log.e("EnglishTest", "no text.");
			} else {
				if (tts != null) {
					HashMap<String, String> myHashRender = new HashMap<String, String>();
					// Routes speech to the music stream, so it follows media volume.
					myHashRender.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
					synchronized (this) {
						// QUEUE_FLUSH drops any speech already queued.
						if( tts.speak(trimmedText, TextToSpeech.QUEUE_FLUSH, myHashRender) == TextToSpeech.SUCCESS ) {
							if (DEBUG) Log.d("EnglishTest","TextToSpeech.SUCCESS.");
						} else Log.e("EnglishTest", "TextToSpeech.ERROR");
					}
				} else {
					Log.e("EnglishTest", "enter speakOut()...Fail, mtts=null.");
				}
			}
		} // if (text == null)
	} // run()
}
