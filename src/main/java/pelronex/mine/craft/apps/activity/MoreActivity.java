/*
 * Lists other apps in a four-column grid supplied by MoreAdapter, with this activity as the
 * adapter's item listener. Each tapped package name is logged as an analytics event and opened in
 * the store via IntentHelper.startGp.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.adapter.MoreAdapter;
import pelronex.mine.craft.apps.databinding.ActivityMoreBinding;
import pelronex.mine.craft.apps.helper.IntentHelper;

public class MoreActivity extends BaseActivity implements MoreAdapter.OnItemSelectedListener {

    private ActivityMoreBinding binding;
    private MoreAdapter moreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarBack(binding.toobar, getString(R.string.menu_more));

        initRv();

        initAppmetrica();
        sendMetrica("MoreActivity");
        initAds();
    }

    private void initRv(){
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter receives the recycler view and this activity as the listener that gets
        // selected package names.
        moreAdapter = new MoreAdapter(this, binding.rv, this);
        binding.rv.setAdapter(moreAdapter);
    }

    @Override
    public void onItemSelected(String packageName) {
        // For example, a tap on "com.example.game" logs "MoreActivity:Click:com.example.game".
        sendMetrica("MoreActivity:Click:" + packageName);
        IntentHelper.startGp(this, packageName);
    }
}
