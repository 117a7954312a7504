// Stand-in for the explorestack consent SDK (no registry here serves it): it asks no server and
// always answers that the consent form should show.
package com.explorestack.consent;

import android.content.Context;

public class ConsentManager {

    private static ConsentManager instance;

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(new Consent(Consent.Status.UNKNOWN));
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        return Consent.ShouldShow.TRUE;
    }
}
