/*
 * Asks for the user's age before loading, unless GdprPreferences.isGdprShow returns false, in
 * which case onCreate goes straight to LoadActivity. The done button parses the age field, stores
 * in ChildPreferences whether the user counts as a child, then opens LoadActivity; BaseAdsActivity
 * later reads that flag for its ad requests.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityAgeBinding;
import pelronex.mine.craft.apps.preferences.ChildPreferences;
import pelronex.mine.craft.apps.preferences.GdprPreferences;

public class AgeActivity extends BaseActivity {

    private ActivityAgeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String subTitle = getString(R.string.activity_age_subtitle_2, getString(R.string.activity_pp_url));
        // The subtitle holds HTML with the privacy policy URL, and LinkMovementMethod makes its
        // link tappable.
        binding.tvPp.setText(Html.fromHtml(subTitle));
        binding.tvPp.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnDone.setOnClickListener(v -> {
            checkChild();
        });

        if (!GdprPreferences.isGdprShow(this)) {
            startLoad();
        }

    }

    //region Events
    private void checkChild() {
        try {
            // An empty or non-numeric entry throws here and lands in the catch, which shows an
            // error toast and keeps the user on this screen. Example: 13 stores not-child and 12
            // stores child.
            int age = Integer.parseInt(binding.etAge.getText().toString());
            if (age >= 13) {
                ChildPreferences.setIsChild(this, false);
            } else {
                ChildPreferences.setIsChild(this, true);
            }
            startLoad();
        } catch (Exception e) {
            Toast.makeText(this, R.string.activity_age_err, Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region Activity
    private void startLoad() {
        startActivity(LoadActivity.class);
        finish();
    }
    //endregion
}
