/*
 * Downloads the selected mod's file through DownloadService and reports its state on screen.
 * startLoad hands the service the file URL and a ResultReceiver; the receiver turns progress codes
 * into a percentage label, success into a guide button and any other code into a retry-or-close
 * dialog. The guide button leads to Guide2Activity, showing an interstitial first when one is
 * loaded, with the "next" placement tying the ad's close back to that step. Leaving by back stops
 * the service.
 */
package pelronex.mine.craft.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityModDownloadBinding;
import pelronex.mine.craft.apps.model.Mod;
import pelronex.mine.craft.apps.service.DownloadService;

import com.squareup.picasso.Picasso;

public class ModDownloadActivity extends BaseActivity {

    private ActivityModDownloadBinding binding;
    private Mod thisMod;

    /**
     * Kept so onBackPressed can stop the service; replaced by a fresh intent on each retry.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarBack(binding.toobar, true, getString(R.string.app_name));

        thisMod = getThisMod();

        binding.name.setText(thisMod.getTitle());
        binding.desc.setText(thisMod.getDescription());
        Picasso.get().load(thisMod.getThumbnail().getUrl()).into(binding.image);

        initAppmetrica();
        sendMetrica("ModDownloadActivity");
        initAds();
        initInterstitial();
        showBanner();

        startLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }

    //LOAD
    private void startLoad(){
        sendMetrica("ModDownloadActivity:StartLoad");
        intent = new Intent(this, DownloadService.class);
        intent.putExtra(DownloadService.URL, thisMod.getFile().getUrl());
        // new Handler() binds to the calling thread's looper, the main thread here, so results
        // arrive where views may be changed.
        intent.putExtra(DownloadService.RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == DownloadService.STATUS_PROCESS) {
                    showProgress(resultData.getInt(DownloadService.PROGRESS));
                } else if(resultCode == DownloadService.STATUS_OK){
                    finishLoad();
                } else {
                    errorLoad();
                }
            }
        });
        startService(intent);
    }

    private void showProgress(int progress){
        // For example, a progress of 42 shows the activity_mod_download_p text followed by "42%".
        binding.pDownload.setText( getString(R.string.activity_mod_download_p) + progress + "%");
    }

    private void finishLoad(){
        sendMetrica("ModDownloadActivity:FinishLoad");
        binding.tvAttSubtitle.setText(getString(R.string.dialog_attention_2_text));
        binding.btnGuide.setVisibility(View.VISIBLE);
        binding.btnGuide.setOnClickListener(view -> {
            nextAds();
        });
    }

    private void next(){
        startActivity(Guide2Activity.class);
        finish();
    }


    //ADS
    private void nextAds(){
        // If an ad is loaded and shown, navigation waits for onInterstitialClose. If showing fails
        // or no ad is loaded, the next screen opens at once.
        if (isInterstitialLoad()){
            if (!showInterstitial("next")){
                next();
            }
        } else {
            next();
        }
    }

    @Override
    public void onInterstitialClose(String placement) {
        super.onInterstitialClose(placement);
        // Only the "next" placement leads on; other placements get just the base handling.
        if (placement.equals("next")){
            next();
        }
    }


    //ERROR
    private void errorLoad(){
        // Resets the label to 0% before the error dialog appears.
        showProgress(0);
        sendMetrica("ModDownloadActivity:ErrorLoad");
        showLoadErrorDialog();
    }

    private void showLoadErrorDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Close goes through onBackPressed so the service is stopped before leaving. Repeat calls
        // startLoad, which builds a new intent and receiver.
        builder.setTitle(getString(R.string.dialog_install_err_title))
                .setMessage(getString(R.string.dialog_install_err_subtitle))
                .setNegativeButton(getString(R.string.dialog_install_err_close), (dialogInterface, i) -> onBackPressed())
                .setPositiveButton(getString(R.string.dialog_install_err_repeat), (dialogInterface, i) -> startLoad());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        // Exceptions from stopService are swallowed so back navigation always goes ahead.
        try {
            if (intent != null){
                stopService(intent);
            }
        } catch (Exception e){
        }
        super.onBackPressed();
    }
}
