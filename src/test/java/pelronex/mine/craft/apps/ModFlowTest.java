/*
 * Drives the mod part of the app under Robolectric, screen by screen: the home grid and its
 * interstitial, then the mod screen with its missing-game dialog and storage permission. It goes
 * on to the download service with its progress, unpacking and error dialog, and ends at the finish
 * screen that hands the mod to the game. Each test stores the data and the chosen mod id before it
 * builds a screen, so the screen is created for that mod. Intents to other apps are not followed;
 * they are read back from the shadow application and checked field by field.
 */
package pelronex.mine.craft.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import pelronex.mine.craft.apps.activity.FinishActivity;
import pelronex.mine.craft.apps.activity.Guide2Activity;
import pelronex.mine.craft.apps.activity.HomeActivity;
import pelronex.mine.craft.apps.activity.ModActivity;
import pelronex.mine.craft.apps.activity.ModDownloadActivity;
import pelronex.mine.craft.apps.preferences.ThisModIdPreferences;

/** Jobs 4 to 8: from the home grid through the mod screen and the download to the game. */
public class ModFlowTest extends AppTestBase {

    /**
     * The game's package: tests add it to the shadow package manager to count the game as
     * installed, and the app's store, launch and view intents must name it.
     */
    private static final String GAME = "com.mojang.minecraftpe";

    /**
     * The folder under external storage, named by the folder_mod string, where the download tests
     * expect the mod to land and where the finish test puts its file.
     */
    private File modFolder() {
        return new File(android.os.Environment.getExternalStorageDirectory(), app.getString(R.string.folder_mod));
    }

    /** The files under the folder that this process still holds open. */
    private static List<String> openFilesUnder(File folder) throws IOException {
        List<String> open = new ArrayList<>();
        // Compared in canonical form, because the links under /proc/self/fd name the resolved path
        // of each open file.
        String path = folder.getCanonicalPath();
        // Linux only: each entry links one descriptor of this process to what it has open; the
        // stream's own descriptor points into /proc and so never matches the folder.
        try (DirectoryStream<Path> descriptors = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path descriptor : descriptors) {
                try {
                    // A descriptor can close between the listing and this read; the IOException is
                    // then swallowed and the entry skipped.
                    String file = Files.readSymbolicLink(descriptor).toString();
                    if (file.startsWith(path)) {
                        open.add(file);
                    }
                } catch (IOException closedMeanwhile) {
                }
            }
        }
        return open;
    }

    private ModActivity mod(int id) throws Exception {
        // The empty edit stores the data as it is; the id must be set before setup() so the screen
        // is created for that mod.
        storeData(data -> { });
        ThisModIdPreferences.setThisModId(app, id);
        return Robolectric.buildActivity(ModActivity.class).setup().get();
    }

    /** The download screen for the mod, with the service that it started run by the system. */
    private ModDownloadActivity download(int id) throws Exception {
        storeData(data -> { });
        ThisModIdPreferences.setThisModId(app, id);
        ModDownloadActivity activity = Robolectric.buildActivity(ModDownloadActivity.class).setup().get();
        // The activity only asks for the service; runService runs it here, so the download
        // actually starts.
        runService();
        return activity;
    }

    @Test
    public void homeGridShowsModsAndTapOpensModAfterInterstitial() throws Exception {
        HomeActivity home = home();
        RecyclerView rv = home.findViewById(R.id.rv);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Three cards are expected, and the wait lasts until the third card's image has loaded, so
        // its name is bound before it is read.
        waitUntil(() -> rv.getChildCount() == 3 && ((ImageView) rv.getChildAt(2).findViewById(R.id.image)).getDrawable() != null);
        assertEquals("Skin pack", ((TextView) rv.getChildAt(2).findViewById(R.id.name)).getText().toString());

        // Tapping the second card (index 1) must select the mod with id 2.
        rv.getChildAt(1).findViewById(R.id.ll).performClick();
        assertEquals(2, ThisModIdPreferences.getThisModId(app));
        // Either ad network may serve the interstitial; for Appodeal the logged 3 is its
        // INTERSTITIAL type.
        assertTrue(logs("AdMob").contains("interstitial shown") || logs("Appodeal").contains("show 3"));
        // The interstitial closes as soon as it is shown, which lets the mod screen open next.
        ModActivity mod = next(ModActivity.class);
        assertEquals("City map", text(mod, R.id.name));
        assertEquals("A whole city to explore, with a subway and a harbour.", text(mod, R.id.desc));
    }

    @Test
    public void withoutTheGameTheDialogOffersItsStorePage() throws Exception {
        ModActivity mod = mod(1);
        // The game is not added to the package manager here, so the download button raises the
        // dialog instead of asking for storage.
        click(mod, R.id.btnDownload);
        assertEquals(app.getString(R.string.dialog_nomcpe_text),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + GAME, store.getDataString());
    }

    @Test
    public void storagePermissionIsAskedThenDownloadOpens() throws Exception {
        // With the game installed and no storage permission granted, the download button must ask
        // for WRITE_EXTERNAL_STORAGE.
        shadowOf(app.getPackageManager()).addPackage(GAME);
        ModActivity mod = mod(1);
        click(mod, R.id.btnDownload);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(mod).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the request as a started activity with the permission-request
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());

        // Robolectric does not answer the request itself, so the test grants the permission and
        // delivers the result by hand, with the request code passed as it stands.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mod.onRequestPermissionsResult(911, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        next(ModDownloadActivity.class);
    }

    @Test
    public void afterADenialTheSnackbarLeadsToTheAppSettings() throws Exception {
        shadowOf(app.getPackageManager()).addPackage(GAME);
        // With the rationale flag set, the button must show a snackbar rather than request the
        // permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ModActivity mod = mod(1);
        click(mod, R.id.btnDownload);
        View action = mod.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(app.getString(R.string.permission_no), text(mod, com.google.android.material.R.id.snackbar_text));
        // The snackbar's action must open this app's page in the system settings.
        action.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void modFileIsDownloadedWithProgressThenGuideLeadsToFinish() throws Exception {
        // Mod 1 is a single .mcpack file.
        ModDownloadActivity activity = download(1);
        View guide = activity.findViewById(R.id.btnGuide);
        // The guide button appears only once the download has ended.
        waitUntil(() -> guide.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.activity_mod_download_p) + "100%", text(activity, R.id.pDownload));
        // The saved file must match the served one byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(SERVER_ROOT, "files/shaders.mcpack").toPath()),
                Files.readAllBytes(new File(modFolder(), "shaders.mcpack").toPath()));

        guide.performClick();
        Guide2Activity guide2 = next(Guide2Activity.class);
        // Opening the guide must also finish the download screen.
        assertTrue(activity.isFinishing());
        click(guide2, R.id.btnInstall);
        next(FinishActivity.class);
    }

    @Test
    public void zipIsUnpackedIntoAFolderOfItsNameAndFinishOpensTheGame() throws Exception {
        // Mod 2 is a zip: it must be unpacked into a folder named after it, city/, which keeps the
        // zip's own city/ folder inside, and the zip must then be deleted.
        ModDownloadActivity activity = download(2);
        waitUntil(() -> activity.findViewById(R.id.btnGuide).getVisibility() == View.VISIBLE);
        assertEquals("City world\n", new String(Files.readAllBytes(new File(modFolder(), "city/city/levelname.txt").toPath())));
        assertTrue(new File(modFolder(), "city/city/db/level.dat").isFile());
        assertFalse(new File(modFolder(), "city.zip").exists());
        // No file under the mod folder may still be held open once the download is done.
        assertEquals(new ArrayList<String>(), openFilesUnder(modFolder()));

        // The id 2 set by download(2) still holds, so the finish screen sees a world: it starts
        // the game's launcher with no data instead of handing it a file.
        Robolectric.buildActivity(FinishActivity.class).setup();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(GAME, game.getPackage());
        assertEquals(Intent.ACTION_MAIN, game.getAction());
        assertTrue(game.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertNull(game.getData());
    }

    @Test
    public void missingFileShowsErrorDialogWithRepeatAndClose() throws Exception {
        // Points the first mod's file at a name the server does not have, so the download gets a
        // 404.
        storeData(data -> data.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("file")
                .addProperty("url", "http://localhost:18765/files/missing.mcpack"));
        ThisModIdPreferences.setThisModId(app, 1);
        ModDownloadActivity activity = Robolectric.buildActivity(ModDownloadActivity.class).setup().get();
        runService();
        waitUntil(() -> dialog() != null);
        // The download fails before any byte arrives, so progress must stay at 0%.
        assertEquals(app.getString(R.string.activity_mod_download_p) + "0%", text(activity, R.id.pDownload));

        // The positive button repeats the download, which must start the service again.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(runService());
        waitUntil(() -> dialog() != null);
        // The negative button closes the screen, and the guide button never appeared.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.btnGuide).getVisibility());
    }

    @Test
    public void finishHandsTheFileToTheGameAndLeadsHomeOrToRate() throws Exception {
        // Without more_apps in the config, the More button must stay hidden.
        storeData(data -> data.getAsJsonObject("config").remove("more_apps"));
        ThisModIdPreferences.setThisModId(app, 1);
        modFolder().mkdirs();
        // The finish screen is given a one-byte file under mod 1's file name to hand to the game.
        Files.write(new File(modFolder(), "shaders.mcpack").toPath(), new byte[] {1});
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class).setup().get();
        assertEquals("Bright shaders", text(finish, R.id.name));
        // Mod 1 is a file, so the game is asked to view it, with read access granted on its URI.
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(GAME, game.getPackage());
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertTrue(game.getDataString().endsWith("/shaders.mcpack"));
        assertTrue((game.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(View.GONE, finish.findViewById(R.id.btnMore).getVisibility());

        click(finish, R.id.btnRate);
        // The rate button must open this app's own store page.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // The main button must return home with clear-top and finish the finish screen.
        click(finish, R.id.btnMain);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(finish.isFinishing());
    }
}
