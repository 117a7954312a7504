/*
 * Gson model of one "more_apps" entry from Config: a "bundle" string and an "icon" string, set
 * only by deserialization.
 */
package pelronex.mine.craft.apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreApp {

    @SerializedName("bundle")
    @Expose
    private String bundle;
    @SerializedName("icon")
    @Expose
    private String icon;

    public String getBundle() {
        return bundle;
    }

    public String getIcon() {
        return icon;
    }
}
