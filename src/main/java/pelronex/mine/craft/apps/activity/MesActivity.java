/*
 * Contact screen. The send button builds a mailto intent to the address in the dev_mail string,
 * with the subject and message fields as subject and body, and opens it through a system chooser.
 * Analytics and ads are set up when the screen is created.
 */
package pelronex.mine.craft.apps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityMesBinding;

public class MesActivity  extends BaseActivity {

    private ActivityMesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarBack(binding.toobar, getString(R.string.menu_сontact));

        binding.btnSend.setOnClickListener(view -> {
            sendMes();
        });

        initAppmetrica();
        sendMetrica("MesActivity");
        initAds();
    }

    private void sendMes(){
        // Any exception from building or starting the chooser is ignored, so a failed send leaves
        // the screen as it was with no message.
        try {
            Intent it = new Intent(Intent.ACTION_SENDTO, Uri.fromParts( "mailto",getString(R.string.dev_mail), null));
            it.putExtra(Intent.EXTRA_SUBJECT, binding.tvTheme.getText().toString());
            it.putExtra(Intent.EXTRA_TEXT, binding.tvText.getText().toString());
            startActivity(Intent.createChooser(it, null));
        } catch (Exception ignored){}
    }
}
