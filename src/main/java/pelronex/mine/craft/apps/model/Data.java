/*
 * Top-level Gson model: the "config" object as Config plus the "data" array as a list of Mod.
 * DataPreferences serializes and caches it whole.
 */
package pelronex.mine.craft.apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("config")
    @Expose
    private Config config;
    @SerializedName("data")
    @Expose
    private List<Mod> data = null;

    public Config getConfig() {
        return config;
    }

    public List<Mod> getData() {
        return data;
    }
}
