/*
 * Stand-in for Google's ad service request (com.google.android.gms.ads.AdRequest), which no
 * registry here serves. It holds nothing and asks for no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        /**
         * Ignores deviceId, unlike the real builder, which records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
