/*
 * Main screen: a two-column grid of mods and a toolbar menu that opens and closes. Picking a mod
 * saves its id in ThisModIdPreferences and opens ModActivity, either at once or after an
 * interstitial closes; the guide and messages buttons work the same way but try an ad only half
 * the time. Delayed navigation relies on the key passed to showInterstitial, which comes back in
 * onInterstitialClose. Back asks for confirmation before leaving.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.adapter.HomeAdapter;
import pelronex.mine.craft.apps.databinding.ActivityHomeBinding;
import pelronex.mine.craft.apps.model.MoreApp;
import pelronex.mine.craft.apps.preferences.DataPreferences;
import pelronex.mine.craft.apps.preferences.ThisModIdPreferences;

import java.util.List;

public class HomeActivity extends BaseActivity implements HomeAdapter.OnItemSelectedListener {


    private ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar();

        initAppmetrica();
        sendMetrica("HomeActivity");

        initAds();
        showBanner();

        // Needed so that isInterstitialLoad and showInterstitial have an AdMob interstitial to use
        // on this screen.
        initInterstitial();
    }

    protected void initToolbar() {
        binding.toobar.btnAbout.setOnClickListener(v -> {
            startAbout();
        });
        binding.toobar.btnShowHide.setOnClickListener(v -> {
            startShowHide();
        });
        binding.toobar.btnMore.setOnClickListener(v -> {
            startMore();
        });
        binding.toobar.btnGuide.setOnClickListener(v -> {
            startGuideAds();
        });
        binding.toobar.btnMes.setOnClickListener(v -> {
            startMesAds();
        });
        binding.toobar.btnRate.setOnClickListener(v -> {
            startRate();
        });

        // The menu starts hidden; the toggle button opens it.
        hideMenu();
    }

    private void startMesAds() {

        // Math.random() returns a value in [0, 1), so an ad is tried on about half the clicks, and
        // only when one is loaded. When showInterstitial returns true, the messages screen opens
        // later from onInterstitialClose with the key mes.
        if (isInterstitialLoad() && Math.random() <= 0.5) {
            if (!showInterstitial("mes")) {
                startMes();
            }
        } else {
            startMes();
        }
    }

    private void startGuideAds() {
        if (isInterstitialLoad() && Math.random() <= 0.5) {
            if (!showInterstitial("guide")) {
                startGuide();
            }
        } else {
            startGuide();
        }
    }

    private void startShowHide() {
        // The about button's visibility stands for the state of the whole menu.
        if (binding.toobar.btnAbout.getVisibility() == View.VISIBLE) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    private void hideMenu() {
        // INVISIBLE keeps the buttons' space in the toolbar, unlike GONE.
        binding.toobar.btnAbout.setVisibility(View.INVISIBLE);
        binding.toobar.btnMore.setVisibility(View.INVISIBLE);
        binding.toobar.btnGuide.setVisibility(View.INVISIBLE);
        binding.toobar.btnMes.setVisibility(View.INVISIBLE);
        binding.toobar.btnRate.setVisibility(View.INVISIBLE);
        List<MoreApp> mData = DataPreferences.getData(this).getConfig().getMoreApps();
        // With no more apps configured, the more button is removed completely, here and in
        // showMenu alike.
        if (mData == null || mData.size() == 0) {
            binding.toobar.btnMore.setVisibility(View.GONE);
        }
    }


    private void showMenu() {
        binding.toobar.btnAbout.setVisibility(View.VISIBLE);
        binding.toobar.btnMore.setVisibility(View.VISIBLE);
        binding.toobar.btnGuide.setVisibility(View.VISIBLE);
        binding.toobar.btnMes.setVisibility(View.VISIBLE);
        binding.toobar.btnRate.setVisibility(View.VISIBLE);
        List<MoreApp> mData = DataPreferences.getData(this).getConfig().getMoreApps();
        if (mData == null || mData.size() == 0) {
            binding.toobar.btnMore.setVisibility(View.GONE);
        }
    }


    //region Activity
    private HomeAdapter homeAdapter;

    private void initRv() {
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        homeAdapter = new HomeAdapter(this, binding.rv, this);
        binding.rv.setAdapter(homeAdapter);
    }
    //endregion

    //region System
    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is created on every resume, so the grid is built again whenever the user
        // comes back from another screen.
        initRv();

        resumeBanner();
    }
    //endregion

    @Override
    public void onItemSelected(int id) {
        ThisModIdPreferences.setThisModId(this, id);
        // Unlike the guide and messages buttons, a loaded interstitial is always shown before a
        // mod opens.
        if (isInterstitialLoad()) {
            if (!showInterstitial("next")) {
                next();
            }
        } else {
            next();
        }
    }

    @Override
    public void onInterstitialClose(String key) {
        super.onInterstitialClose(key);
        // The keys must match those given to showInterstitial in this class; any other key does
        // nothing.
        switch (key) {
            case "next":
                next();
                break;
            case "guide":
                startGuide();
                break;
            case "mes":
                startMes();
                break;
        }
    }

    private void next() {
        startActivity(ModActivity.class);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    //region Dialog
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The negative button, labelled yes, leaves the app; the positive button, labelled no,
        // only closes the dialog.
        builder.setTitle(getString(R.string.dialog_exit_title))
                .setMessage(R.string.dialog_exit_subtitle)
                .setNegativeButton(getString(R.string.dialog_exit_yes), (dialogInterface, i) -> {
                    exit();
                })
                .setPositiveButton(getString(R.string.dialog_exit_no), null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    //endregion

    private void exit() {
        // Calls the framework's back handling directly, skipping the override that would show the
        // dialog again.
        super.onBackPressed();
    }
}
