// Stand-in for the explorestack consent SDK (no registry here serves it): a form that shows
// nothing; it loads at once and, once shown, closes with the answer in `answer` (non-personalized
// unless a test sets another) and hands it to the consent manager to keep.
package com.explorestack.consent;

import android.content.Context;

public class ConsentForm {

    public static Consent.Status answer = Consent.Status.NON_PERSONALIZED;

    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        loaded = true;
        listener.onConsentFormLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAsActivity() {
        listener.onConsentFormOpened();
        Consent consent = new Consent(answer);
        ConsentManager.getInstance(context).save(consent);
        listener.onConsentFormClosed(consent);
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}
