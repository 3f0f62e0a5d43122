/*
 * Receives the TextToSpeech init result and sets the static TtsSpeaker.ready. ready becomes true
 * only when init succeeded and the chosen language is available, and false otherwise.
 */
package com.cyvirel.TOEICtest.ui;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final TtsSpeaker owner;
    final int languageMode;

    TtsInitListener(TtsSpeaker speaker, int languageMode) {
        owner = speaker;
        this.languageMode = languageMode;
    }

    @Override
    public void onInit(int status) {
    	if( TtsSpeaker.DEBUG ) Log.e("EnglishTest", "TTS onInit.");
        if (status == TextToSpeech.SUCCESS) {
            TtsSpeaker.tts.setPitch(1.0f); // normal
            TtsSpeaker.tts.setSpeechRate(1.0f); // normal
 
            // Chinese is set first and kept for any mode other than 0. Mode 0 replaces it with
            // English, and result holds the last setLanguage outcome.
            int result = TtsSpeaker.tts.setLanguage(Locale.CHINESE);
            switch( languageMode ) {
            	case 0: result = TtsSpeaker.tts.setLanguage(Locale.ENGLISH); break;
            	default: break;
            }
                        
            // Any other result, such as a language or country variant being available, counts as
            // usable.
            if (result == TextToSpeech.LANG_MISSING_DATA	|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("EnglishTest", "TTS: ERROR! This Language is not available");
            } else {
                Log.e("EnglishTest", "TTS: OK, Language is available");
                TtsSpeaker.ready = true;
                return;
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }

        TtsSpeaker.ready = false;
    }
}
