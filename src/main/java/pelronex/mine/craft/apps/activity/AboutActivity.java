/*
 * Shows the about screen: a back toolbar, a text made by formatting the about string with the
 * developer name, and a button that moves on to PpActivity. onCreate starts analytics and ads
 * through the base classes, and each onResume resumes the banner.
 */
package pelronex.mine.craft.apps.activity;

import android.content.Intent;
import android.os.Bundle;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbarBack(binding.toobar, getString(R.string.menu_about));

        String text = getString(R.string.activity_about_text, getString(R.string.dev_name));
        binding.tvText.setText(text);

        binding.btnConcent.setOnClickListener(v -> {
            startConcent();
        });

        initAppmetrica();
        sendMetrica("AboutActivity");

        initAds();
        showBanner();

        initInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }

    //region Events
    private void startConcent() {
        Intent intent = new Intent(this, PpActivity.class);
        // CLEAR_TOP removes any screens stacked above an existing PpActivity, and finish() drops
        // this screen too, so Back does not come back here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    //endregion
}
