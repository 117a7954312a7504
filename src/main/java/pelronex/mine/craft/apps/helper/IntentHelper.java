package pelronex.mine.craft.apps.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import pelronex.mine.craft.apps.service.DownloadService;

import java.io.File;

/**
 * Store pages by package, and handing a downloaded mod file to the game.
 */
public class IntentHelper {

    private static final String MCPE_PACKAGE = "com.mojang.minecraftpe";

    public static void startGpThis(Activity activity) {
        startGp(activity, activity.getPackageName());
    }

    public static void startGpMcpe(Context context) {
        startGp(context, MCPE_PACKAGE);
    }

    public static void startGp(Context context, String packageName) {
        try {
            // The market: URI needs a store app; without one this throws ActivityNotFoundException
            // and the web page opens instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isExistMcpe(Context context) {
        try {
            // Flags 0 ask for no extra package details; only the lookup's success matters.
            context.getPackageManager().getPackageInfo(MCPE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the downloaded file with the game; the file goes out through the FileProvider, since a
     * file: URI in an intent throws from SDK 24. A zip is unpacked into its folder and removed, so
     * when the file is gone the mod is already in place and the game itself opens.
     */
    public static void startMcpeMod(Context context, String url) {
        // The name is taken from the URL, so it must match the name the download was saved under.
        File file = new File(DownloadService.getPhoneSdCardMcpePath(context), DownloadService.getNameByUri(url));
        Intent intent;
        if (file.exists()) {
            // The authority must be one declared for a FileProvider of this app, or getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
            // Without this grant the game cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Restricts the intent to the game, so no other app or chooser takes it.
        intent.setPackage(MCPE_PACKAGE);
        try {
            // With the game not installed, nothing opens and nothing is reported.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
