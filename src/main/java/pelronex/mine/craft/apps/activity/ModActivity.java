/*
 * Shows one mod's title, description and thumbnail, and lets the user into the download screen
 * only after two checks pass in order. The game must be installed, per IntentHelper.isExistMcpe;
 * otherwise a dialog offers its store page. Then WRITE_EXTERNAL_STORAGE must be granted; otherwise
 * either the system prompt or a snackbar linking to app settings appears. Both ways back, the
 * permission result and the return from settings, use request code 911 and re-run startPreLoad, so
 * every retry repeats both checks.
 */
package pelronex.mine.craft.apps.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityModBinding;
import pelronex.mine.craft.apps.helper.IntentHelper;
import pelronex.mine.craft.apps.model.Mod;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

public class ModActivity extends BaseActivity {

    private ActivityModBinding binding;
    private Mod thisMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarBack(binding.toobar, true, getString(R.string.app_name));

        // The mod is used without a null check, so getThisMod must yield a mod with a thumbnail
        // and file.
        thisMod = getThisMod();

        binding.name.setText(thisMod.getTitle());
        binding.desc.setText(thisMod.getDescription());

        binding.btnDownload.setOnClickListener(v -> startPreLoad());
        Picasso.get().load(thisMod.getThumbnail().getUrl()).into(binding.image);

        initAppmetrica();
        sendMetrica("ModActivity");
        initAds();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on each resume, including returns from the download screen or settings, so the
        // banner is resumed each time.
        resumeBanner();
    }

    private void startPreLoad(){
        // The game check comes first, so a user without the game is never asked for storage
        // permission.
        if (!IntentHelper.isExistMcpe(this)){
            showNoMcpeDialog();
            return;
        }

        if (!isWriteStorageAllowed()) {
            requestStoragePermission();
            return;
        }

        startActivity(ModDownloadActivity.class);
    }

    private void showNoMcpeDialog(){

        sendMetrica("ModActivity:NoMcpe");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_nomcpe_title))
                .setMessage(R.string.dialog_nomcpe_text)
                .setPositiveButton(getString(R.string.dialog_nomcpe_install), (dialogInterface, i) -> {
                    sendMetrica("ModActivity:NoMcpe:Install");
                    IntentHelper.startGpMcpe(this);
                })
                .setNegativeButton(getString(R.string.dialog_nomcpe_close), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //PERMISSION///////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches the code passed to requestPermissions. An empty grantResults, as from a
        // cancelled prompt, counts as a denial and shows the toast. On a grant, startPreLoad runs
        // again and rechecks both conditions.
        if (requestCode == 911) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreLoad();
            } else {
                Toast.makeText(this, getString(R.string.permission_no), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Anchored to the view with id cl; the action opens app settings and shows a hint toast about
     * what to enable there.
     */
    public void showNoStoragePermissionSnackbar() {
        Snackbar.make(findViewById(R.id.cl), getString(R.string.permission_no), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.permission_btn), view -> {
                    openApplicationSettings();
                    Toast.makeText(this, getString(R.string.permission_help), Toast.LENGTH_SHORT).show();
                })
                .show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse( "package:" + getPackageName()));
        // Reusing 911 lets onActivityResult treat the return from the settings screen as a retry.
        startActivityForResult(appSettingsIntent, 911);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored because startPreLoad checks the permission itself; if it is
        // still missing, the snackbar or prompt shows again.
        if (requestCode == 911) {
            startPreLoad();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE, the same permission that is requested.
     */
    private boolean isWriteStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // Android returns true here after an earlier plain denial, so the snackbar is shown
        // instead of the prompt. On first use, or after "don't ask again", it returns false and
        // the request goes ahead; in the latter case the system denies it at once and the toast
        // follows.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showNoStoragePermissionSnackbar();
        } else {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},911);
        }
    }
}
