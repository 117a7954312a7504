// Stand-in for the explorestack consent SDK (no registry here serves it): it asks no server; it
// keeps the answer of the consent form in the app's preferences, and the form should show until
// there is one.
package com.explorestack.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentManager {

    private final SharedPreferences preferences;

    private ConsentManager(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentManager getInstance(Context context) {
        return new ConsentManager(context);
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        // This answers at once on the calling thread; the real SDK asks its server first.
        listener.onConsentInfoUpdated(new Consent(Consent.Status.valueOf(preferences.getString("status", "UNKNOWN"))));
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        return preferences.contains("status") ? Consent.ShouldShow.FALSE : Consent.ShouldShow.TRUE;
    }

    void save(Consent consent) {
        preferences.edit().putString("status", consent.getStatus().name()).apply();
    }
}
