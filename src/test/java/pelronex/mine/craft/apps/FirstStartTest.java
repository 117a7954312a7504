/*
 * Follows a first start from the launcher: the age screen, the loading screen that fetches and
 * stores the server data, the consent screen and home, checking the child and consent preferences
 * stored at each step. One test stops the data server to make loading fail and must restart it in
 * finally, since the server is shared by all tests.
 */
package pelronex.mine.craft.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import pelronex.mine.craft.apps.activity.AgeActivity;
import pelronex.mine.craft.apps.activity.HomeActivity;
import pelronex.mine.craft.apps.activity.LoadActivity;
import pelronex.mine.craft.apps.activity.PpActivity;
import pelronex.mine.craft.apps.preferences.ChildPreferences;
import pelronex.mine.craft.apps.preferences.DataPreferences;
import pelronex.mine.craft.apps.preferences.GdprPreferences;

/** Jobs 1 to 3: the age gate, loading the server data, consent and splash. */
public class FirstStartTest extends AppTestBase {

    private AgeActivity launch() throws Exception {
        // The launch intent comes from the manifest, so this also checks that the age screen is
        // the launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    private AgeActivity enterAge(String age) throws Exception {
        AgeActivity activity = launch();
        ((EditText) activity.findViewById(R.id.etAge)).setText(age);
        click(activity, R.id.btnDone);
        return activity;
    }

    @Test
    public void launcherAsksAgeAndAdultGoesToLoading() throws Exception {
        AgeActivity age = launch();
        assertFalse(age.isFinishing());
        // The first link in the policy text must carry the policy URL.
        URLSpan[] links = ((Spanned) ((TextView) age.findViewById(R.id.tvPp)).getText()).getSpans(0, 1000, URLSpan.class);
        assertEquals(app.getString(R.string.activity_pp_url), links[0].getURL());

        ((EditText) age.findViewById(R.id.etAge)).setText("20");
        click(age, R.id.btnDone);
        // Age 20 is stored as not a child, and consent is still due.
        assertFalse(ChildPreferences.isChild(app));
        assertTrue(GdprPreferences.isGdprShow(app));
        assertTrue(age.isFinishing());
        next(LoadActivity.class);
    }

    @Test
    public void childIsStoredAsNotPersonalized() throws Exception {
        // Age 8 is stored as a child, which also stores no personalization.
        enterAge("8");
        assertTrue(ChildPreferences.isChild(app));
        assertFalse(GdprPreferences.isPersonalize(app));
        next(LoadActivity.class);
    }

    @Test
    public void emptyOrNonNumericAgeShowsErrorAndStays() throws Exception {
        // Both an empty and a non-numeric age show the error toast, keep the screen open and start
        // nothing.
        for (String age : new String[] {"", "abc"}) {
            AgeActivity activity = enterAge(age);
            assertEquals(app.getString(R.string.activity_age_err), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void answeredConsentSkipsStraightToLoading() throws Exception {
        // With consent already answered, the launcher finishes at once and goes to loading without
        // asking the age.
        GdprPreferences.setIsPersonalize(app, true);
        assertTrue(launch().isFinishing());
        next(LoadActivity.class);
    }

    @Test
    public void loadingStoresServerDataAndOpensConsent() throws Exception {
        load();
        // Dropping the cache makes getData read back from storage, so these checks prove the data
        // was saved, not only held in memory.
        setStatic(DataPreferences.class, "mData", null);
        assertEquals(3, DataPreferences.getData(app).getData().size());
        assertEquals("City map", DataPreferences.getData(app).getData().get(1).getTitle());
        // The server's data has three entries, the second titled City map, and a loading duration
        // of 1000.
        assertEquals(1000, DataPreferences.getData(app).getConfig().getLoadingDuration().intValue());
        next(HomeActivity.class);
    }

    @Test
    public void loadFailureShowsUncancelableDialogThatFetchesAgain() throws Exception {
        // With no server, the first fetch fails and shows the retry dialog, which cannot be
        // cancelled.
        stopServer();
        File empty = Files.createTempDirectory("server").toFile();
        try {
            LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
            waitUntil(() -> dialog() != null);
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
            assertEquals(app.getString(R.string.dialog_load_err_subtitle),
                    ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());

            // The server answers, but knows no data for this package: 404.
            startServer(empty);
            // Kept so the wait can tell that the retry raised a new dialog; a 404 must not move on
            // to any screen.
            AlertDialog first = dialog();
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            waitUntil(() -> dialog() != null && dialog() != first);
            assertNull(shadowOf(app).getNextStartedActivity());

            stopServer();
            // With the real data back, the next retry stores it, opens consent and finishes the
            // loading screen.
            startServer(SERVER_ROOT);
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            next(PpActivity.class);
            assertTrue(activity.isFinishing());
            next(HomeActivity.class);
        } finally {
            // Restores the shared server if the test ended while it was stopped.
            if (server == null) {
                startServer(SERVER_ROOT);
            }
        }
    }

    @Test
    public void consentFormAnswerIsStoredThenHomeOpensAfterLoading() throws Exception {
        ConsentForm.answer = Consent.Status.PERSONALIZED;
        PpActivity pp = load();
        // Home is not started at once after consent; next then waits on the looper until it is.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(GdprPreferences.isPersonalize(app));
        assertFalse(GdprPreferences.isGdprShow(app));
        next(HomeActivity.class);
        assertTrue(pp.isFinishing());
    }

    @Test
    public void consentFormRefusalIsStoredAsNotPersonalized() throws Exception {
        // The default form answer is a refusal, stored as no personalization with consent no
        // longer due.
        load();
        assertFalse(GdprPreferences.isPersonalize(app));
        assertFalse(GdprPreferences.isGdprShow(app));
        next(HomeActivity.class);
    }

    @Test
    public void aRefusalTheConsentManagerHoldsStaysARefusal() throws Exception {
        // The user refused in an earlier consent form, so the consent manager shows none now.
        app.getSharedPreferences("consent", 0).edit().putString("status", "NON_PERSONALIZED").commit();
        // The form would answer PERSONALIZED, but since no form is shown the stored refusal
        // stands.
        ConsentForm.answer = Consent.Status.PERSONALIZED;
        load();
        assertFalse(GdprPreferences.isPersonalize(app));
        next(HomeActivity.class);
    }

    @Test
    public void consentNotDueGoesStraightOn() throws Exception {
        // Consent already answered, so the form's refusal is never applied and personalization
        // stays on.
        GdprPreferences.setIsPersonalize(app, true);
        ConsentForm.answer = Consent.Status.NON_PERSONALIZED;
        load();
        next(HomeActivity.class);
        assertTrue(GdprPreferences.isPersonalize(app));
    }
}
