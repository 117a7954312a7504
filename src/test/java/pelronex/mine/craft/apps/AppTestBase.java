package pelronex.mine.craft.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import pelronex.mine.craft.apps.activity.BaseAdsActivity;
import pelronex.mine.craft.apps.activity.BaseAppmetricaActivity;
import pelronex.mine.craft.apps.activity.LoadActivity;
import pelronex.mine.craft.apps.activity.PpActivity;
import pelronex.mine.craft.apps.enums.AdsType;
import pelronex.mine.craft.apps.preferences.ChildPreferences;
import pelronex.mine.craft.apps.preferences.DataPreferences;
import pelronex.mine.craft.apps.preferences.GdprPreferences;
import pelronex.mine.craft.apps.preferences.ThisModIdPreferences;
import server.DataServer;

/**
 * Runs the app as a fresh process on a device would have it, against the stand-in data server, and
 * does the device's part: starting the activities and services that the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final File SERVER_ROOT = new File("stubs/server");
    protected static DataServer server;
    protected Application app;

    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        setStatic(BaseAdsActivity.class, "mIsInitAds", false);
        setStatic(BaseAdsActivity.class, "thisAds", AdsType.NULL);
        setStatic(BaseAppmetricaActivity.class, "mIsInitAppmetrica", false);
        setStatic(DataPreferences.class, "mData", null);
        setStatic(ChildPreferences.class, "mIsChild", -1);
        setStatic(GdprPreferences.class, "mIsPersonalize", -1);
        setStatic(ThisModIdPreferences.class, "mThisModId", -1);
        ConsentForm.answer = Consent.Status.NON_PERSONALIZED;
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (server == null) {
            startServer(SERVER_ROOT);
        }
    }

    protected static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected void startServer(File root) throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        server = DataServer.start(port, root);
    }

    protected void stopServer() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds, as the app's threads post to it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts the activity of the intent, as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> clazz = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** Waits for the next activity that the app starts, checks it, and starts it. */
    protected <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return start(intent[0]);
    }

    /** The loading screen fetches and stores the server's data, and opens the consent screen. */
    protected PpActivity load() throws Exception {
        Robolectric.buildActivity(LoadActivity.class).setup();
        return next(PpActivity.class);
    }
}
