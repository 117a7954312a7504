/*
 * Gives each test a fresh app: freshProcess runs before every test, clears the static caches the
 * app keeps by reflection so nothing leaks from an earlier test, and starts the data server on
 * first use. The server is held in a static field shared by all tests, so a test that stops it
 * must start it again. The helpers take the part of the device: next polls for the next activity
 * the app asked for, checks its class and builds it, load and home chain these through the first
 * screens, and storeData plants server data so a screen can be built without loading.
 */
package pelronex.mine.craft.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.app.Dialog;
import android.app.Service;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import pelronex.mine.craft.apps.activity.BaseAdsActivity;
import pelronex.mine.craft.apps.activity.BaseAppmetricaActivity;
import pelronex.mine.craft.apps.activity.HomeActivity;
import pelronex.mine.craft.apps.activity.LoadActivity;
import pelronex.mine.craft.apps.activity.PpActivity;
import pelronex.mine.craft.apps.enums.AdsType;
import pelronex.mine.craft.apps.model.Data;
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

    /**
     * storeData reads data/<package>.json under this folder, and startServer is given it as the
     * server's root.
     */
    protected static final File SERVER_ROOT = new File("stubs/server");
    /**
     * Static so the server outlives each test instance; null means stopped, and the next
     * freshProcess starts it again.
     */
    protected static DataServer server;
    protected Application app;

    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These values are what the classes hold before anything is read: not initialized, no
        // network, no cached data, and -1 for each unread preference.
        setStatic(BaseAdsActivity.class, "mIsInitAds", false);
        setStatic(BaseAdsActivity.class, "thisAds", AdsType.NULL);
        setStatic(BaseAppmetricaActivity.class, "mIsInitAppmetrica", false);
        setStatic(DataPreferences.class, "mData", null);
        setStatic(ChildPreferences.class, "mIsChild", -1);
        setStatic(GdprPreferences.class, "mIsPersonalize", -1);
        setStatic(ThisModIdPreferences.class, "mThisModId", -1);
        // The answer the consent form will give, a refusal unless a test sets another before
        // loading.
        ConsentForm.answer = Consent.Status.NON_PERSONALIZED;
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
        // Registers Picasso's content provider, which Picasso needs in place before screens load
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (server == null) {
            startServer(SERVER_ROOT);
        }
    }

    private static Object getStatic(Class<?> clazz, String name) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        // Passing null reads a static field; the field may be private, hence setAccessible.
        return field.get(null);
    }

    protected static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected void startServer(File root) throws Exception {
        // Only the port is taken from the app's server URL, so the server listens where the app's
        // Retrofit base URL points.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        server = DataServer.start(port, root);
    }

    protected void stopServer() {
        server.stop();
        server = null;
    }

    /** Runs the main looper, its clock going with real time, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds; each pass runs ten milliseconds of main-looper work and
        // sleeps as long, so network threads can finish and post their callbacks to the main
        // looper, where App's Retrofit delivers them.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Starts the activity of the intent, as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        // The intent must name its component; the class of the activity to build is read from it.
        Class<T> clazz = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** Waits for the next activity that the app starts, checks it, and starts it. */
    protected <T extends Activity> T next(Class<T> expected) throws Exception {
        // A one-element array, since the lambda cannot assign a local; the condition both polls
        // and keeps the intent it found.
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return start(intent[0]);
    }

    /** The loading screen fetches and stores the server's data, and opens the consent screen. */
    protected PpActivity load() throws Exception {
        // The loading screen's fetch runs in the background; next waits for the consent screen it
        // starts.
        Robolectric.buildActivity(LoadActivity.class).setup();
        return next(PpActivity.class);
    }

    /** A first start from loading through consent to home. */
    protected HomeActivity home() throws Exception {
        // After consent, home opens on its own; next waits for it.
        load();
        return next(HomeActivity.class);
    }

    /** Stores the server's data for this package, changed as the test needs. */
    protected void storeData(Consumer<JsonObject> change) throws Exception {
        // The file is parsed afresh on each call, so a change never carries over to the next call.
        JsonObject json = new Gson().fromJson(new String(Files.readAllBytes(
                new File(SERVER_ROOT, "data/" + app.getPackageName() + ".json").toPath()), "UTF-8"), JsonObject.class);
        change.accept(json);
        // Going through Gson into Data, as the network answer does, lets screens built afterwards
        // read it without loading.
        DataPreferences.setServerData(app, new Gson().fromJson(json, Data.class));
    }

    protected static JsonObject config(JsonObject data) {
        return data.getAsJsonObject("config");
    }

    /** Runs the next service that the app started, as the system does. */
    protected Service runService() throws Exception {
        Intent intent = shadowOf(app).getNextStartedService();
        @SuppressWarnings("unchecked")
        Class<? extends Service> clazz = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        // Builds the service from the intent's component, then creates it and delivers the start
        // with flags 0 and start id 1.
        return Robolectric.buildService(clazz, intent).create().startCommand(0, 1).get();
    }

    protected static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so one dismissed earlier reads as null.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    protected static void clickDialog(int which) {
        dialog().getButton(which).performClick();
        // Idles the main looper so work the click posted has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static List<String> logs(String tag) {
        // Only the message text, in the order it was logged since the last ShadowLog.clear.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
