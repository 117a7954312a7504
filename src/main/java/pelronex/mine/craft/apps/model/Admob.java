/*
 * Gson model of the "admob" JSON object: the "app_id" string and a nested Placements holding
 * banner and interstitial values. It has only getters, so it is filled by deserialization.
 */
package pelronex.mine.craft.apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admob {

    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("placements")
    @Expose
    private Placements placements;

    public String getAppId() {
        return appId;
    }

    public Placements getPlacements() {
        return placements;
    }
}
