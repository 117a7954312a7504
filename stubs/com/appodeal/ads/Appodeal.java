// Stand-in for the Appodeal SDK (no registry here serves it). It serves no ads: it logs what it is
// given under the tag "Appodeal", counts the interstitial as loaded once initialized, shows the
// banner view by making it visible, and closes an interstitial as soon as it is shown.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class Appodeal {

    private static final String TAG = "Appodeal";
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;

    private static boolean initialized;
    private static int bannerViewId;
    private static InterstitialCallbacks interstitialCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Log.i(TAG, "initialize " + appKey + " types=" + adTypes + " consent=" + consent);
        initialized = true;
    }

    public static void setChildDirectedTreatment(boolean value) {
        Log.i(TAG, "childDirectedTreatment=" + value);
    }

    public static void disableNetwork(Context context, String network) {
        Log.i(TAG, "disableNetwork " + network);
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean isLoaded(int adType) {
        // The banner also counts as loaded at once. The real SDK reports loaded only once an ad
        // has arrived.
        return initialized && (adType == INTERSTITIAL || adType == BANNER_VIEW);
    }

    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) {
            return false;
        }
        Log.i(TAG, "show " + adType);
        if (adType == BANNER_VIEW) {
            View banner = activity.findViewById(bannerViewId);
            if (banner == null) {
                return false;
            }
            banner.setVisibility(View.VISIBLE);
        } else if (interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShown();
            interstitialCallbacks.onInterstitialClosed();
        }
        return true;
    }

    public static void onResume(Activity activity, int adType) {
        Log.i(TAG, "onResume " + adType);
    }
}
