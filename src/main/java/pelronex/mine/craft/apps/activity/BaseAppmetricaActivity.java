/*
 * Starts Yandex AppMetrica once per process, using the key from the DataPreferences config, and
 * sends named events. An empty or missing key turns off both calls. Errors during activation are
 * swallowed and the static flag is still set afterwards, so activation is not tried again in that
 * process.
 */
package pelronex.mine.craft.apps.activity;

import androidx.appcompat.app.AppCompatActivity;

import pelronex.mine.craft.apps.preferences.DataPreferences;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class BaseAppmetricaActivity extends AppCompatActivity {

    private static boolean mIsInitAppmetrica = false;

    //region Public
    public void initAppmetrica() {
        if (mIsInitAppmetrica)
            return;

        String key = getAppmetricaKey();
        if (!isAppmetrica(key))
            return;

        try {
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(key).build();
            YandexMetrica.activate(getApplicationContext(), config);
            YandexMetrica.enableActivityAutoTracking(getApplication());
        } catch (Exception e) {
        }

        mIsInitAppmetrica = true;
    }

    public void sendMetrica(String key) {
        // The key is read from the config on every event, so events are dropped while it is empty.
        if (!isAppmetrica(getAppmetricaKey())) {
            return;
        }

        try {
            YandexMetrica.reportEvent(key);
        } catch (Exception e) {
        }
    }
    //endregion

    //region Private
    private String getAppmetricaKey() {
        return DataPreferences.getData(this).getConfig().getAppmetrica().getKey();
    }

    private boolean isAppmetrica(String id) {
        return id != null && !id.equals("");
    }
    //endregion
}
