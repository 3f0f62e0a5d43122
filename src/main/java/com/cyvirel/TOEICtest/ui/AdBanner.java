/*
 * Loads a banner ad into a given AdView and shows its container, but only when AppSettings reports
 * ads as enabled. The request is built once in the constructor, with a device id from a string
 * resource registered as a test device. showAd reuses that request on each call.
 */
package com.cyvirel.TOEICtest.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyvirel.TOEICtest.AppSettings;
import com.cyvirel.TOEICtest.R;

public class AdBanner {
	private AdView adView = null;
	private AdRequest adRequest = null;
	private Activity activity = null;
   
    public AdBanner(Activity activity, AdView adView) {
    	this.activity = activity;
    	this.adView   = adView;
    	// adRequest is only built here, so showAd also needs ads to have been enabled when the
    	// banner was constructed.
    	if( AppSettings.isAdEnabled(activity) ) {
    		adRequest = new AdRequest.Builder().addTestDevice(activity.getResources().getString(R.string.test_device_id_note5)).build();
    	}
    }
    
    public void showAd(LinearLayout layout) {
    	if( AppSettings.isAdEnabled(activity) ) {
    		if( layout == null ) Log.e("EnglishTest", "layout is null.");
    		else {
    			adView.loadAd(adRequest);
    			// After loading, the layout is relaid, made visible and redrawn so the banner area
    			// appears.
    			layout.requestLayout();
    			layout.setVisibility(View.VISIBLE);
    			layout.invalidate();
    		}
    	}
    }
}
