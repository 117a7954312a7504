/*
 * Shows the mod picked on the home screen, loaded through getThisMod, with its title, description
 * and thumbnail, and on first creation hands the mod file URL to IntentHelper.startMcpeMod. Its
 * buttons go back to HomeActivity, open the more-apps list or open the rate page, each sending an
 * analytics event first. getThisMod must find the id saved by HomeActivity, because the result is
 * used without a null check.
 */
package pelronex.mine.craft.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityFinishBinding;
import pelronex.mine.craft.apps.helper.IntentHelper;
import pelronex.mine.craft.apps.model.Mod;
import pelronex.mine.craft.apps.model.MoreApp;
import pelronex.mine.craft.apps.preferences.DataPreferences;

import com.squareup.picasso.Picasso;

import java.util.List;

public class FinishActivity extends BaseActivity {

    private ActivityFinishBinding binding;

    private Mod thisMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Passing true shows the share button in the toolbar.
        initToolbarBack(binding.toobar, true, getString(R.string.app_name));

        thisMod = getThisMod();

        binding.name.setText(thisMod.getTitle());
        binding.desc.setText(thisMod.getDescription());
        Picasso.get().load(thisMod.getThumbnail().getUrl()).into(binding.image);

        binding.btnMain.setOnClickListener(v -> {
            startMain();
        });

        binding.btnMore.setOnClickListener(v -> {
            sendMetrica("FinishActivity:StartMore");
            startMore();
        });

        List<MoreApp> mData = DataPreferences.getData(this).getConfig().getMoreApps();
        // When no more apps are configured, whether the list is null or empty, the more button is
        // removed.
        if (mData == null || mData.size() == 0) {
            binding.btnMore.setVisibility(View.GONE);
        }

        binding.btnRate.setOnClickListener(v -> {
            sendMetrica("FinishActivity:StartRate");
            startRate();
        });

        initAppmetrica();
        sendMetrica("FinishActivity");

        initAds();
        showBanner();
        // Runs on the first creation of this screen only, so recreating it does not open the mod
        // file again.
        if (savedInstanceState == null) {
            startMcpe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }

    //region Events
    private void startMcpe() {
        sendMetrica("FinishActivity:StartMcpe");

        IntentHelper.startMcpeMod(this, thisMod.getFile().getUrl());
    }

    private void startMain() {
        sendMetrica("FinishActivity:StartMain");
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP drops any screens above an existing HomeActivity, and finish() removes this
        // one, so Back from HomeActivity does not lead here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

//endregion
}
