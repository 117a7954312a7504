/*
 * Consent step between loading and the home screen, reusing the loading layout. When
 * GdprPreferences says consent is needed, the consent manager is asked using the ad key from
 * stored config, and a consent form is shown if it requires one. Every outcome ends in yes or no,
 * which stores the personalisation flag and then calls consentOk; errors fall back to no, so the
 * flow always continues. consentOk sets up ads, waits the configured loading time on a background
 * thread, then opens HomeActivity, showing an interstitial first if one is loaded.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;
import android.widget.Toast;

import pelronex.mine.craft.apps.databinding.ActivityLoadBinding;
import pelronex.mine.craft.apps.model.Data;
import pelronex.mine.craft.apps.preferences.DataPreferences;
import pelronex.mine.craft.apps.preferences.GdprPreferences;

import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.explorestack.consent.ConsentFormListener;
import com.explorestack.consent.ConsentInfoUpdateListener;
import com.explorestack.consent.ConsentManager;
import com.explorestack.consent.exception.ConsentManagerException;

public class PpActivity extends BaseActivity {

    private ActivityLoadBinding binding;
    /**
     * Held so onDestroy can interrupt the wait.
     */
    private Thread thread;
    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (GdprPreferences.isGdprShow(this)){
            resolveUserConsent();
        } else {
            consentOk();
        }
    }

    private void resolveUserConsent() {
        Data data = DataPreferences.getData(this);
        // The config chain is used without null checks, so the stored data must contain the ad
        // key.
        String appKey = data.getConfig().getAppodeal().getKey();

        ConsentManager consentManager = ConsentManager.getInstance(this);
        consentManager.requestConsentInfoUpdate(appKey, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(Consent consent) {
                if (consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE) {
                    showConsentForm();
                } else if (consent.getStatus() == Consent.Status.NON_PERSONALIZED) {
                    // A refusal the consent manager already holds stays a refusal.
                    no();
                } else {
                   // Reached for every status other than NON_PERSONALIZED when no dialog is
                   // needed, so PERSONALIZED and any unknown status both turn personalisation on.
                   yes();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(ConsentManagerException errorDescription) {
                // If consent info cannot be fetched, the app continues with personalisation off.
                no();
            }
        });
    }

    private void showConsentForm() {
        // Built once and kept in the field, which the listener below also reads when the form
        // loads.
        if (consentForm == null) {
            consentForm = new ConsentForm.Builder(this)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // Fired after load() below finishes, so a form that was not ready is
                            // shown as soon as it is.
                            consentForm.showAsActivity();
                        }

                        @Override
                        public void onConsentFormError(ConsentManagerException error) {
                            Toast.makeText(PpActivity.this, "Consent form error: " + error.getReason(), Toast.LENGTH_SHORT).show();
                            // The toast reports the error, then the flow continues with
                            // personalisation off rather than stopping here.
                            no();
                        }

                        @Override
                        public void onConsentFormOpened() { }

                        @Override
                        public void onConsentFormClosed(Consent consent) {
                            // Only an explicit PERSONALIZED choice counts as yes; any other status
                            // after the form closes counts as no.
                            if (consent.getStatus() == Consent.Status.PERSONALIZED) {
                                yes();
                            } else {
                                no();
                            }
                        }
                    })
                    .build();
        }
        // A form already loaded by an earlier call is shown at once; otherwise load() triggers
        // onConsentFormLoaded.
        if (consentForm.isLoaded()) {
            consentForm.showAsActivity();
        } else {
            consentForm.load();
        }
    }


    private void yes(){
        GdprPreferences.setIsPersonalize(this, true);
        consentOk();
    }

    private void no(){
        GdprPreferences.setIsPersonalize(this, false);
        consentOk();
    }

    private void consentOk(){
        initAds();
        initInterstitial();
        Data data = DataPreferences.getData(this);
        // The duration goes straight to Thread.sleep, so it is in milliseconds; for example, 3000
        // waits three seconds.
        startSleep(data.getConfig().getLoadingDuration());
    }

    /**
     * Sleeps on a background thread so the UI stays responsive, then returns to the UI thread; an
     * interrupt, sent when the screen is destroyed, ends the wait without going on.
     */
    private void startSleep(int duration){
        thread = new Thread(() -> {
            try {
                Thread.sleep(duration);
            } catch (InterruptedException ignored) {
                return;
            }
            // Moves back to the UI thread because nextAds may show an ad or start an activity.
            runOnUiThread(this::nextAds);

        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thread is null when the screen closes before consentOk ran.
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void nextAds(){
        // An ad that is shown defers navigation to onInterstitialClose; a failed show or no loaded
        // ad goes to HomeActivity at once.
        if (isInterstitialLoad()){
            if (!showInterstitial("next")){
                next();
            }
        } else {
            next();
        }
    }

    @Override
    public void onInterstitialClose(String placement) {
        // Only the "next" placement continues to HomeActivity.
        if (placement.equals("next")){
            next();
        }
    }

    private void next(){
        startActivity(HomeActivity.class);
        finish();
    }
}
