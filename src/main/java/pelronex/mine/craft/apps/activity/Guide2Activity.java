/*
 * A second guide screen whose install button opens FinishActivity, which then launches the mod
 * file. It also starts analytics and the banner, and resumes the banner in onResume.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;

import pelronex.mine.craft.apps.databinding.ActivityGuide2Binding;

public class Guide2Activity extends BaseActivity {

    private ActivityGuide2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuide2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnInstall.setOnClickListener(v -> {
            // FinishActivity opens on top of this screen, so Back returns here.
            startActivity(FinishActivity.class);
        });

        initAppmetrica();
        sendMetrica("Guide2Activity");

        initAds();
        showBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeBanner();
    }
}
