// Stand-in for Google's ads SDK (no registry here serves it): an interstitial that serves no ad.
// It counts as loaded once loadAd ran, logs each request under the tag "AdMob", and closes through
// its listener as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "interstitial " + adUnitId + " " + request);
        // Loaded at once and never fails, where the real ad loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial shown");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
