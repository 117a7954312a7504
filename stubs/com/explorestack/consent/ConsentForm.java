// Stand-in for the explorestack consent SDK (no registry here serves it): a form that shows
// nothing; it loads at once and, once shown, closes with the answer in `answer`, non-personalized
// unless a test sets another.
package com.explorestack.consent;

import android.content.Context;

public class ConsentForm {

    public static Consent.Status answer = Consent.Status.NON_PERSONALIZED;

    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(ConsentFormListener listener) {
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
        listener.onConsentFormClosed(new Consent(answer));
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
