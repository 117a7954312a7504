/*
 * Each test resets the process, stores server data with its config changed, and opens a screen
 * with a banner, then reads what the ad and analytics code did from the log lines under the tags
 * Appodeal, AdMob and YandexMetrica. Preferences written before a guide call survive it, because
 * the reset clears static caches only, so a test can plant a stored network choice and check it
 * afterwards. The logs are cleared at each reset, so every check sees only the screens opened
 * since the last guide call.
 */
package pelronex.mine.craft.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

import pelronex.mine.craft.apps.activity.GuideActivity;
import pelronex.mine.craft.apps.activity.HomeActivity;
import pelronex.mine.craft.apps.activity.MesActivity;
import pelronex.mine.craft.apps.activity.ModActivity;
import pelronex.mine.craft.apps.enums.AdsType;
import pelronex.mine.craft.apps.preferences.AdsPreferences;
import pelronex.mine.craft.apps.preferences.ChildPreferences;
import pelronex.mine.craft.apps.preferences.GdprPreferences;

/** Jobs 15 and 16: the ad network choice, banners, interstitials, requests and analytics. */
public class AdsTest extends AppTestBase {

    /**
     * Expected start of the Appodeal initialize log line; the tests append the ad types and
     * consent flag that the start used.
     */
    private static final String APPODEAL_INIT = "initialize 0000000000000000000000000000000000000000000000000";

    /** A screen with a banner, opened in a new process with the data changed as given. */
    private GuideActivity guide(Consumer<JsonObject> change) throws Exception {
        freshProcess();
        // Cleared after the reset so that log lines from screens opened earlier in the same test
        // cannot satisfy a check.
        ShadowLog.clear();
        // The data goes in before the activity is built, since the screen reads its ad config
        // while it is created.
        storeData(change);
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    private static Consumer<JsonObject> force(String network) {
        // Sets config.force_mediation, which the tests below show overrides any stored choice and
        // resets it to NULL.
        return data -> config(data).addProperty("force_mediation", network);
    }

    private static Consumer<JsonObject> percentage(double share) {
        // Sets config.appodeal_percentage; with no stored choice the tests show a share of 1
        // always draws Appodeal and 0 always draws AdMob.
        return data -> config(data).addProperty("appodeal_percentage", share);
    }

    private static boolean appodeal() {
        // A network counts as started only if it logged a line beginning with initialize since the
        // last reset.
        return logs("Appodeal").stream().anyMatch(m -> m.startsWith("initialize"));
    }

    private static boolean admob() {
        return logs("AdMob").stream().anyMatch(m -> m.startsWith("initialize"));
    }

    @Test
    public void forcedMediationWinsAndClearsTheStoredChoice() throws Exception {
        AdsPreferences.setAdsType(app, AdsType.ADMOB);
        guide(force("appodeal"));
        assertTrue(appodeal());
        assertFalse(admob());
        assertEquals(AdsType.NULL, AdsPreferences.getAdsType(app));

        AdsPreferences.setAdsType(app, AdsType.APPODEAL);
        guide(force("admob"));
        assertTrue(admob());
        assertFalse(appodeal());
        assertEquals(AdsType.NULL, AdsPreferences.getAdsType(app));
    }

    @Test
    public void withoutForcingTheStoredChoiceIsKeptElseDrawnAndStored() throws Exception {
        // A stored APPODEAL is kept even with a share of 0, which on its own would draw AdMob.
        AdsPreferences.setAdsType(app, AdsType.APPODEAL);
        guide(percentage(0));
        assertTrue(appodeal());

        // With the choice cleared, the draw runs and its result is written back, here APPODEAL for
        // a share of 1.
        AdsPreferences.setAdsType(app, AdsType.NULL);
        guide(percentage(1));
        assertTrue(appodeal());
        assertEquals(AdsType.APPODEAL, AdsPreferences.getAdsType(app));

        AdsPreferences.setAdsType(app, AdsType.NULL);
        guide(percentage(0));
        assertTrue(admob());
        assertEquals(AdsType.ADMOB, AdsPreferences.getAdsType(app));
    }

    @Test
    public void anEmptyKeyTurnsAdsOff() throws Exception {
        // An empty Appodeal key skips initializing: the banner container is GONE and no
        // interstitial loads.
        GuideActivity guide = guide(force("appodeal").andThen(data -> config(data).getAsJsonObject("appodeal").addProperty("key", "")));
        assertFalse(appodeal());
        assertEquals(ViewGroup.GONE, guide.findViewById(R.id.appodealBannerView).getVisibility());
        assertFalse(guide.isInterstitialLoad());

        // AdMob uses the same banner container; an empty app_id turns it off too, and
        // showInterstitial reports false.
        guide = guide(force("admob").andThen(data -> config(data).getAsJsonObject("admob").addProperty("app_id", "")));
        assertFalse(admob());
        assertEquals(ViewGroup.GONE, guide.findViewById(R.id.appodealBannerView).getVisibility());
        assertFalse(guide.showInterstitial("next"));
    }

    @Test
    public void bannerShowsInTheBannerViewOnEitherNetwork() throws Exception {
        ViewGroup banner = guide(force("appodeal")).findViewById(R.id.appodealBannerView);
        assertEquals(ViewGroup.VISIBLE, banner.getVisibility());
        assertTrue(logs("Appodeal").contains("show 64"));

        banner = guide(force("admob")).findViewById(R.id.appodealBannerView);
        assertEquals(ViewGroup.VISIBLE, banner.getVisibility());
        // On AdMob the banner is an AdView added as the container's first child, and its unit id
        // shows in the second AdMob log line.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(logs("AdMob").get(1).startsWith("banner ca-app-pub-0000000000000000/1111111111"));
    }

    @Test
    public void closingTheInterstitialResumesTheActionOnEitherNetwork() throws Exception {
        for (String network : new String[] {"appodeal", "admob"}) {
            guide(force(network));
            // HomeActivity is built directly after the reset, so it finds the data stored by guide
            // and loads an interstitial at once.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            assertTrue(home.isInterstitialLoad());
            home.onItemSelected(3);
            // Either network's show line is accepted; the ModActivity that follows proves the item
            // selection went on once the ad closed.
            assertTrue(logs("AdMob").contains("interstitial shown") || logs("Appodeal").contains("show 3"));
            assertEquals("Skin pack", text(next(ModActivity.class), R.id.name));
        }
    }

    @Test
    public void requestsFollowTheChildAndConsentAnswers() throws Exception {
        // A child gets non-personalized, child-directed requests: AdMob's line ends with npa=1
        // childDirected=true, and Appodeal first marks child treatment and disables two networks
        // before it initializes with consent false.
        ChildPreferences.setIsChild(app, true);
        guide(force("admob"));
        assertTrue(logs("AdMob").get(1).endsWith(" npa=1 childDirected=true"));
        guide(force("appodeal"));
        assertEquals(Arrays.asList("childDirectedTreatment=true", "disableNetwork facebook", "disableNetwork vungle",
                APPODEAL_INIT + " types=7 consent=false"), logs("Appodeal").subList(0, 4));

        // An adult who allowed personalization gets a plain AdMob request and an Appodeal start
        // with consent true and no child marking.
        ChildPreferences.setIsChild(app, false);
        GdprPreferences.setIsPersonalize(app, true);
        guide(force("admob"));
        assertTrue(logs("AdMob").get(1).endsWith("/1111111111 AdRequest"));
        guide(force("appodeal"));
        assertTrue(logs("Appodeal").contains(APPODEAL_INIT + " types=7 consent=true"));
        assertFalse(logs("Appodeal").contains("childDirectedTreatment=true"));
    }

    @Test
    public void metricaIsActivatedOnceAndReportsEachScreen() throws Exception {
        // Activation is logged once even though two screens open, since the second screen is built
        // without a reset; each screen then adds one event named after its class.
        guide(data -> { });
        Robolectric.buildActivity(MesActivity.class).setup();
        assertEquals(Arrays.asList("activate 00000000-0000-0000-0000-000000000000", "activity auto tracking",
                "event GuideActivity", "event MesActivity"), logs("YandexMetrica"));

        // An empty appmetrica key leaves nothing at all under the tag, not even activation.
        guide(data -> config(data).getAsJsonObject("appmetrica").addProperty("key", ""));
        Robolectric.buildActivity(MesActivity.class).setup();
        assertEquals(Collections.emptyList(), logs("YandexMetrica"));
    }
}
