/*
 * Stand-in for Google's banner view (com.google.android.gms.ads.AdView), which no registry here
 * serves. It is a plain empty view: loading a request shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real AdView requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
