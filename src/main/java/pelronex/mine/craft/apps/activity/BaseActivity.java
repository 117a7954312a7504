/*
 * Holds helpers shared by the app's screens on top of the ads and analytics base classes: wiring
 * the back toolbar with an optional share button, opening the other screens, and sending rate and
 * share events before acting. getThisMod joins the mod list from DataPreferences with the id saved
 * in ThisModIdPreferences, so that id must be stored before a screen asks for the current mod.
 */
package pelronex.mine.craft.apps.activity;

import android.content.Intent;
import android.view.View;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.PartToolbarBackBinding;
import pelronex.mine.craft.apps.helper.IntentHelper;
import pelronex.mine.craft.apps.model.Mod;
import pelronex.mine.craft.apps.preferences.DataPreferences;
import pelronex.mine.craft.apps.preferences.ThisModIdPreferences;

public class BaseActivity extends BaseAdsActivity {

    protected void initToolbarBack(PartToolbarBackBinding toobar, String title) {
        initToolbarBack(toobar, false, title);
    }

    protected void initToolbarBack(PartToolbarBackBinding toolBarView, boolean isShare, String title) {
        toolBarView.title.setText(title);
        toolBarView.btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // The share button gets a listener and becomes visible only when sharing is asked for;
        // otherwise it is removed from the layout.
        if (isShare) {
            toolBarView.btnShare.setOnClickListener(v -> {
                startShare();
            });
            toolBarView.btnShare.setVisibility(View.VISIBLE);
        } else {
            toolBarView.btnShare.setVisibility(View.GONE);
        }
    }

    protected void startRate() {
        sendMetrica("BaseActivity:Rate");
        IntentHelper.startGpThis(this);
    }

    protected void startAbout() {
        startActivity(AboutActivity.class);
    }

    protected void startMes() {
        startActivity(MesActivity.class);
    }

    protected void startMore() {
        startActivity(MoreActivity.class);
    }

    protected void startGuide() {
        startActivity(GuideActivity.class);
    }

    protected void startShare() {
        sendMetrica("BaseActivity:Share");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The package name is appended straight after the share string, with no separator added.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected Mod getThisMod() {
        // Scans the stored mod list in order and returns the first mod whose id matches, or null
        // when none does. intValue() needs every mod to have a non-null id.
        for (Mod thisMod : DataPreferences.getData(this).getData()) {
            if (thisMod.getId().intValue() == ThisModIdPreferences.getThisModId(this))
                return thisMod;
        }
        return null;
    }
}
