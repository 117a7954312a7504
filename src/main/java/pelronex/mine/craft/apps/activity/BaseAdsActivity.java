/*
 * Picks one ad network per process, AdMob, Appodeal or none, and exposes banner and interstitial
 * calls that branch on that choice. The choice and the init flag are static, so the first screen
 * that calls initAds decides for every later screen. initInterstitial builds an AdMob interstitial
 * per activity and must run before isInterstitialLoad or showInterstitial on the AdMob path.
 * Subclasses override onInterstitialClose to act after an interstitial is dismissed, and receive
 * the key given to showInterstitial.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.enums.AdsType;
import pelronex.mine.craft.apps.preferences.AdsPreferences;
import pelronex.mine.craft.apps.preferences.ChildPreferences;
import pelronex.mine.craft.apps.preferences.DataPreferences;
import pelronex.mine.craft.apps.preferences.GdprPreferences;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class BaseAdsActivity extends BaseAppmetricaActivity {

    /**
     * Static, so it is set once per process; it is set even when the chosen network falls back to
     * NULL, so initAds does not try again.
     */
    private static boolean mIsInitAds = false;
    private static AdsType thisAds;

    /**
     * Keeps the key of the last showInterstitial call so the close callbacks can hand it to
     * onInterstitialClose.
     */
    private String mInterstitialKey = "";

    //region Public
    public void initAds() {
        if (mIsInitAds)
            return;

        String forceMediation = DataPreferences.getData(this).getConfig().getForceMediation();
        if (forceMediation == null) {
            thisAds = AdsPreferences.getAdsType(this);
            if (thisAds == AdsType.NULL) {
                // Weighted draw: with a percentage of 0.3, Math.random() in [0, 1) is at or below
                // 0.3 about 30% of the time, which picks Appodeal; otherwise AdMob is picked. The
                // result is saved so later runs keep the same network.
                double appodealProcent = DataPreferences.getData(this).getConfig().getAppodealPercentage();
                if (Math.random() <= appodealProcent) {
                    thisAds = AdsType.APPODEAL;
                } else {
                    thisAds = AdsType.ADMOB;
                }
                AdsPreferences.setAdsType(this, thisAds);
            }
        } else if (forceMediation.equals("appodeal")) {
            thisAds = AdsType.APPODEAL;
            // A forced network clears the stored choice, so once the config stops forcing, the
            // random draw runs again.
            AdsPreferences.setAdsType(this, AdsType.NULL);
        } else if (forceMediation.equals("admob")) {
            thisAds = AdsType.ADMOB;
            AdsPreferences.setAdsType(this, AdsType.NULL);
        } else {
            // Any other forced value, such as an empty one, names no network and turns ads off.
            thisAds = AdsType.NULL;
        }

        // Either init method sets thisAds back to NULL when its key is missing, and from then on
        // every show method does nothing.
        if (thisAds == AdsType.ADMOB) {
            initAdmob();
        } else if (thisAds == AdsType.APPODEAL) {
            initAppodeal();
        }
        mIsInitAds = true;
    }

    public boolean isInterstitialLoad() {
        if (thisAds == AdsType.NULL) {
            return false;
        }
        if (thisAds == AdsType.ADMOB) {
            return interstitialAd.isLoaded();
        }
        return Appodeal.isLoaded(Appodeal.INTERSTITIAL);
    }

    public void initInterstitial() {
        if (thisAds == AdsType.ADMOB) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(DataPreferences.getData(this).getConfig().getAdmob().getPlacements().getInterstitial());
            interstitialAd.loadAd(getAdRequest());
        }
    }

    public boolean showInterstitial(String key) {

        // Stored before the NULL check, so the key is kept even when nothing is shown and false is
        // returned.
        mInterstitialKey = key;

        if (thisAds == AdsType.NULL) {
            return false;
        }
        if (thisAds == AdsType.ADMOB) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loads the next ad before notifying, so a later show on this screen has one
                    // on the way.
                    interstitialAd.loadAd(getAdRequest());
                    onInterstitialClose(mInterstitialKey);
                }
            });
            interstitialAd.show();
            // Returning true on the AdMob path makes the caller wait for onInterstitialClose
            // instead of navigating itself.
            return true;
        }

        // The callbacks are set on the static Appodeal API on every call, so the close event goes
        // to the screen that last asked to show an ad. Only the close event is handled.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {

            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {
                onInterstitialClose(mInterstitialKey);
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
        // Returns Appodeal's own result; on false, callers go on without waiting for a close
        // event.
        return Appodeal.show(this, Appodeal.INTERSTITIAL);
    }

    public void showBanner() {
        if (thisAds == AdsType.NULL) {
            return;
        }
        if (thisAds == AdsType.APPODEAL) {
            // Appodeal draws into the view whose id initAppodeal passed to setBannerViewId.
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        } else {
            // AdMob uses the same container id, so any layout that shows a banner needs a
            // FrameLayout with R.id.appodealBannerView; each call adds a new AdView to it.
            FrameLayout mContainerAdView = findViewById(R.id.appodealBannerView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(DataPreferences.getData(this).getConfig().getAdmob().getPlacements().getBanner());
            mContainerAdView.addView(adView);
            mContainerAdView.setVisibility(View.VISIBLE);
            adView.loadAd(getAdRequest());
        }
    }

    public void resumeBanner() {
        if (thisAds == AdsType.NULL) {
            return;
        }
        if (thisAds == AdsType.APPODEAL) {
            // Only Appodeal gets a resume call for its banner; AdMob banners get nothing here.
            Appodeal.onResume(this, Appodeal.BANNER_VIEW);
        }
    }

    public void onInterstitialClose(String key) {
    }
    //endregion

    //region Private
    private void initAppodeal() {
        String key = getAppodealKey();
        if (!isAds(key)) {
            thisAds = AdsType.NULL;
            return;
        }

        if (ChildPreferences.isChild(this)) {
            Appodeal.setChildDirectedTreatment(true);
        }

        List<String> disabledNetworks =
                DataPreferences.getData(this)
                        .getConfig()
                        .getAppodeal()
                        .getDisabledNetworks();
        if (disabledNetworks != null) {
            for (String s : disabledNetworks) {
                Appodeal.disableNetwork(this, s);
            }
        }

        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.initialize(this, key, 7, GdprPreferences.isPersonalize(this));
    }

    private void initAdmob() {
        String key = getAdmobKey();
        if (!isAds(key)) {
            thisAds = AdsType.NULL;
            return;
        }

        MobileAds.initialize(this, key);
    }

    private AdRequest getAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Without personalization consent, the npa=1 extra asks AdMob for non-personalized ads.
        if (!GdprPreferences.isPersonalize(this)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        if (ChildPreferences.isChild(this)) {
            builder.tagForChildDirectedTreatment(true);
        }

        return builder.build();
    }

    private InterstitialAd interstitialAd;

    private String getAdmobKey() {
        return DataPreferences.getData(this).getConfig().getAdmob().getAppId();
    }

    private String getAppodealKey() {
        return DataPreferences.getData(this).getConfig().getAppodeal().getKey();
    }

    private boolean isAds(String id) {
        return id != null && !id.equals("");
    }
    //endregion
}
