/*
 * Runs the whole app as a device would and drives it through the steps in the steps property,
 * printing what happens and saving a screenshot of each screen it settles on. The test keeps its
 * own stack of started activities, and the last unfinished entry is the screen that each step acts
 * on. After the start and after every step, settle plays the system's part until nothing new has
 * happened for two seconds. In that part it opens the app's own started activities, runs started
 * services and reports new permission requests. Intents meant for other apps are only printed.
 */
package pelronex.mine.craft.apps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device would: the App from the manifest, then the launcher activity, then
 * each activity and service that the app starts, with a screenshot of each screen in
 * target/screens/. What a user does is given in -Dsteps, comma-separated:
 * a view id to tap ("btnDone", "ll#2" for the second of its kind), "id=text" to type, "back",
 * "allow" or "deny" for a permission request, and "installGame" to install the game. Dialog
 * buttons are button1 (positive) and button2 (negative).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    /**
     * Activities in the order started; finished ones are dropped lazily, and the last one left is
     * the current screen.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * The last permission request already printed or answered, compared by identity so the same
     * request is not reported twice.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Counts screenshots and gives each file a two-digit order prefix.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        new File("target/screens").mkdirs();
        // Starts from the launcher intent that the manifest declares, as a device launcher would.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        // An unset property gives a single empty step, which the blank check skips.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                System.out.println("step: " + step.trim());
                perform(step.trim());
                settle();
            }
        }
    }

    private Activity top() {
        // Finished activities are dropped first so a live screen is returned; once none are left,
        // every further step fails.
        stack.removeIf(Activity::isFinishing);
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app is closed");
        }
        return stack.get(stack.size() - 1);
    }

    private void perform(String step) throws Exception {
        Activity activity = top();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("installGame")) {
            // From here on the package manager reports the game as installed.
            shadowOf(app.getPackageManager()).addPackage("com.mojang.minecraftpe");
        } else if (step.equals("allow") || step.equals("deny")) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            boolean allow = step.equals("allow");
            if (allow) {
                // Allow grants every permission in the request before the result is delivered, so
                // later checks see them granted.
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                // Deny only sets the rationale flag, and only for the storage permission, so the
                // next download tap takes the snackbar path.
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            }
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // Marked as answered so that settle does not print it as a new request.
            answered = request;
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else {
            // The limit of 2 keeps any further '=' in the text: "title=a=b" types "a=b" into the
            // view with id title.
            String[] parts = step.split("=", 2);
            View view = find(activity, parts[0]);
            if (parts.length == 2) {
                ((TextView) view).setText(parts[1]);
            } else {
                view.performClick();
            }
        }
    }

    /**
     * Looks in a shown dialog first, then in the screen; android's own ids name dialog buttons.
     * "ll#2" is the second view of that id, such as a grid's second item.
     */
    private View find(Activity activity, String step) {
        // For "ll#2" the name is ll and the index is 1; without '#' the index is 0.
        String[] parts = step.split("#");
        String name = parts[0];
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) - 1 : 0;
        // The app's ids come first; a name the app does not define is looked up among android's
        // ids, such as a dialog's button1.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        // A showing dialog is searched first, and the screen only when no view in the dialog
        // matches.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), id, views);
        }
        if (views.isEmpty()) {
            collect(activity.getWindow().getDecorView(), id, views);
        }
        // A missing view stops the run, naming the step and the screen.
        if (views.size() <= index) {
            throw new IllegalArgumentException("no view " + step + " on " + activity.getLocalClassName());
        }
        return views.get(index);
    }

    private void collect(View view, int id, List<View> views) {
        // Depth-first, each parent before its children, so "#n" counts views in layout order.
        if (view.getId() == id) {
            views.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, views);
        }
    }

    /** Does the system's part until nothing new has happened for two seconds, then screenshots. */
    private void settle() throws Exception {
        // Each pass advances the main looper by 20 ms and sleeps 20 ms of real time, so work on
        // other threads can progress as well.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            // Started activities are handled before started services; each handled event restarts
            // the two-second quiet time.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                open(intent);
            } else if (shadowOf(app).peekNextStartedService() != null) {
                runService();
            } else {
                // With nothing started, only a new permission request is printed, and the quiet
                // time keeps running.
                stack.removeIf(Activity::isFinishing);
                ShadowActivity.PermissionsRequest request = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    System.out.println("the app asks for: " + String.join(", ", request.requestedPermissions));
                }
                continue;
            }
            quietSince = System.currentTimeMillis();
        }
        stack.removeIf(Activity::isFinishing);
        if (stack.isEmpty()) {
            System.out.println("the app is closed");
        } else {
            screenshot(top());
        }
    }

    private void open(Intent intent) throws Exception {
        // Intents with no component or for another package, such as store, settings or game
        // intents, are printed and not opened.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("the system opens: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            return;
        }
        String name = intent.getComponent().getClassName();
        // Clear-top: the running copy of that screen and every screen above it close.
        while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(a -> a.getClass().getName().equals(name))) {
            stack.remove(stack.size() - 1).finish();
        }
        stack.add(start(intent));
        System.out.println("screen: " + top().getLocalClassName());
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the window; with the 360x640 dp xhdpi qualifiers that is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View view = dialog.getWindow().getDecorView();
            // A showing dialog is drawn centred over the screen: a 600-pixel-wide dialog on 720
            // pixels is shifted right by 60.
            canvas.translate((root.getWidth() - view.getWidth()) / 2f, (root.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        // Gives names such as 01-HomeActivity.png, since the local class name loses its
        // "activity." package part.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, activity.getLocalClassName().replace("activity.", "")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
