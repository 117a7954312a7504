package pelronex.mine.craft.apps;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import pelronex.mine.craft.apps.api.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: builds the data server's API from the server address setting, with its
 * callbacks on the main thread, since they update the screen.
 */
public class App extends Application {

    /**
     * Set in onCreate, which runs before any activity or service of the app, so getApi returns
     * null only before the application starts.
     */
    private static Api api;

    @Override
    public void onCreate() {
        super.onCreate();
        api = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Api.class);
    }

    public static Api getApi() {
        return api;
    }
}
