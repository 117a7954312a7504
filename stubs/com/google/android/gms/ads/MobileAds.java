// Stand-in for Google's ads SDK (no registry here serves it): logs its initialization under the
// tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("AdMob", "initialize " + appId);
    }
}
