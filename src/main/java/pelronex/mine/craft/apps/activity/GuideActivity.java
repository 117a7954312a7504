/*
 * A static guide screen with a back toolbar. onCreate sends the GuideActivity analytics event and
 * shows the banner, and onResume resumes the banner, which only acts for Appodeal. It is reached
 * from the home menu, sometimes after an interstitial.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityGuideBinding;

public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbarBack(binding.toobar, getString(R.string.menu_giude));

        initAppmetrica();
        sendMetrica("GuideActivity");

        initAds();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }
}
