/*
 * Gson model of the "config" JSON object that Data carries: nested Admob, Appmetrica and Appodeal
 * blocks, an appodeal_percentage number, a force_mediation string, a loading_duration integer, and
 * a more-apps link plus a list of MoreApp entries. Numbers use boxed Double and Integer, so a key
 * missing from the JSON makes the getter return null rather than zero, and callers must check
 * before unboxing. appodealPercentage is the only field with a setter, so it can be overridden
 * after parsing.
 */
package pelronex.mine.craft.apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {

    @SerializedName("admob")
    @Expose
    private Admob admob;
    @SerializedName("appmetrica")
    @Expose
    private Appmetrica appmetrica;
    @SerializedName("appodeal")
    @Expose
    private Appodeal appodeal;
    @SerializedName("appodeal_percentage")
    @Expose
    private Double appodealPercentage;
    @SerializedName("force_mediation")
    @Expose
    private String forceMediation;
    @SerializedName("loading_duration")
    @Expose
    private Integer loadingDuration;
    @SerializedName("more_apps_link")
    @Expose
    private String moreAppsLink;
    @SerializedName("more_apps")
    @Expose
    private List<MoreApp> moreApps = null;

    public Admob getAdmob() {
        return admob;
    }

    public Appmetrica getAppmetrica() {
        return appmetrica;
    }

    public Appodeal getAppodeal() {
        return appodeal;
    }

    public Double getAppodealPercentage() {
        return appodealPercentage;
    }

    public void setAppodealPercentage(Double appodealPercentage) {
        this.appodealPercentage = appodealPercentage;
    }

    public String getForceMediation() {
        return forceMediation;
    }

    public Integer getLoadingDuration() {
        return loadingDuration;
    }

    public List<MoreApp> getMoreApps() {
        return moreApps;
    }

    public String getMoreAppsLink() {
        return moreAppsLink;
    }
}
