/*
 * Fetches the server data this app needs at startup by sending the app's own package name under
 * "X-BUNDLE" to the API's getData call. A successful response is stored, analytics is set up and
 * PpActivity is opened in place of this screen. Any non-success status or network failure shows a
 * dialog whose only button repeats the same request, so the app cannot move on without data.
 */
package pelronex.mine.craft.apps.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import pelronex.mine.craft.apps.App;
import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ActivityLoadBinding;
import pelronex.mine.craft.apps.model.Data;
import pelronex.mine.craft.apps.preferences.DataPreferences;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadActivity extends BaseActivity {

    private ActivityLoadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        startLoad();
    }

    private void startLoad() {
        HashMap<String, String> options = new HashMap<>();

        options.put("X-BUNDLE", getPackageName());

        App.getApi().getData(options).enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // A 4xx or 5xx reply still arrives in onResponse rather than onFailure, so it has
                // to be routed to the error dialog here.
                if (!response.isSuccessful()) {
                    loadError();
                } else {
                    loadSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                loadError();
            }
        });
    }

    private void loadError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_load_err_title))
                .setMessage(getString(R.string.dialog_load_err_subtitle))
                .setPositiveButton(getString(R.string.dialog_load_err_repeat), (dialogInterface, i) -> startLoad());

        AlertDialog dialog = builder.create();
        // With no cancel, back or an outside tap cannot dismiss the dialog, so retry is the only
        // way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void loadSuccess(Data data) {
        // Saved before PpActivity starts, since that screen reads its config back from
        // DataPreferences.
        DataPreferences.setServerData(this, data);
        initAppmetrica();
        startActivity(PpActivity.class);
        finish();
    }
}
