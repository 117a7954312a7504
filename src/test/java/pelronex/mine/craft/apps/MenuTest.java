/*
 * Covers the home menu and the screens it opens, the contact mail, the more-apps grid, sharing and
 * rating. Only the first test starts from the launcher flow; the rest plant server data with
 * storeData and build the screen directly. Each outgoing intent is read back from the shadow
 * application, with chosen unwrapping the chooser the app sends mail and shares through.
 */
package pelronex.mine.craft.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import pelronex.mine.craft.apps.activity.AboutActivity;
import pelronex.mine.craft.apps.activity.GuideActivity;
import pelronex.mine.craft.apps.activity.HomeActivity;
import pelronex.mine.craft.apps.activity.MesActivity;
import pelronex.mine.craft.apps.activity.ModActivity;
import pelronex.mine.craft.apps.activity.MoreActivity;
import pelronex.mine.craft.apps.activity.PpActivity;
import pelronex.mine.craft.apps.preferences.ThisModIdPreferences;

/** Jobs 9 to 14: the home menu and the screens it leads to, share and rate. */
public class MenuTest extends AppTestBase {

    /**
     * The menu buttons that the show-hide button toggles together.
     */
    private static final int[] MENU = {R.id.btnAbout, R.id.btnMore, R.id.btnGuide, R.id.btnMes, R.id.btnRate};

    private static void assertMenu(HomeActivity home, int visibility) {
        for (int id : MENU) {
            assertEquals(visibility, home.findViewById(id).getVisibility());
        }
    }

    /**
     * The app sends through a chooser; the intent it wraps is returned for checking.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void homeMenuOpensClosesAndOpensEachScreen() throws Exception {
        HomeActivity home = home();
        // The menu starts hidden as INVISIBLE, not GONE, and each toggle flips all buttons at
        // once.
        assertMenu(home, View.INVISIBLE);
        click(home, R.id.btnShowHide);
        assertMenu(home, View.VISIBLE);
        click(home, R.id.btnShowHide);
        assertMenu(home, View.INVISIBLE);

        click(home, R.id.btnShowHide);
        // Home stays open behind each screen, so its buttons keep working after every next.
        click(home, R.id.btnAbout);
        next(AboutActivity.class);
        click(home, R.id.btnMore);
        next(MoreActivity.class);
        click(home, R.id.btnGuide);
        next(GuideActivity.class);
        click(home, R.id.btnMes);
        next(MesActivity.class);
        click(home, R.id.btnRate);
        // Rate opens this package's store page by its market URL.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreButtonIsGoneWithoutMoreApps() throws Exception {
        // Without more_apps in the config the More button is GONE, while the rest of the menu
        // shows.
        storeData(data -> config(data).remove("more_apps"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.btnShowHide);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnAbout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btnMore).getVisibility());
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() throws Exception {
        storeData(data -> { });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The positive button keeps the app open; only the negative one finishes home.
        home.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void guideShowsBackToolbarAndBanner() throws Exception {
        // Forcing AdMob gives the guide a visible banner; the guide's toolbar has back but no
        // share.
        storeData(data -> config(data).addProperty("force_mediation", "admob"));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(app.getString(R.string.menu_giude), text(guide, R.id.title));
        assertEquals(View.GONE, guide.findViewById(R.id.btnShare).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.appodealBannerView).getVisibility());
        click(guide, R.id.btnBack);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void contactSendsSubjectAndTextThroughMailChooser() throws Exception {
        storeData(data -> { });
        MesActivity mes = Robolectric.buildActivity(MesActivity.class).setup().get();
        assertEquals(app.getString(R.string.menu_сontact), text(mes, R.id.title));
        ((EditText) mes.findViewById(R.id.tvTheme)).setText("Crash");
        ((EditText) mes.findViewById(R.id.tvText)).setText("The map does not open");
        click(mes, R.id.btnSend);
        // The mail goes out as SENDTO to the developer address, with subject and text taken from
        // the two fields.
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals(app.getString(R.string.dev_mail), mail.getData().getSchemeSpecificPart());
        assertEquals("Crash", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The map does not open", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutNamesDeveloperAndOpensConsent() throws Exception {
        storeData(data -> { });
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(text(about, R.id.tvText).contains(app.getString(R.string.dev_name)));
        // The consent button finishes the about screen and reopens consent, which then goes on to
        // home.
        click(about, R.id.btnConcent);
        next(PpActivity.class);
        assertTrue(about.isFinishing());
        next(HomeActivity.class);
    }

    @Test
    public void moreAppsGridOpensTheTappedAppsStorePage() throws Exception {
        storeData(data -> { });
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView rv = more.findViewById(R.id.rv);
        // The grid has four columns; the three items are bound after layout, hence the wait, and
        // tapping the second opens its store page.
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        waitUntil(() -> rv.getChildCount() == 3);
        rv.getChildAt(1).findViewById(R.id.ll).performClick();
        assertEquals("market://details?id=com.example.seeds", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTextWithThePackageName() throws Exception {
        storeData(data -> { });
        // Mod id 1 picks the mod the screen shows; this screen has a share button, whose text is
        // share_text followed by the package name.
        ThisModIdPreferences.setThisModId(app, 1);
        ModActivity mod = Robolectric.buildActivity(ModActivity.class).setup().get();
        assertEquals(View.VISIBLE, mod.findViewById(R.id.btnShare).getVisibility());
        click(mod, R.id.btnShare);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.share_text) + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
