/*
 * Gson model of the "appodeal" JSON object: its "key" string and the "disabled_networks" string
 * list, which stays null when the JSON omits it.
 */
package pelronex.mine.craft.apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Appodeal {

    @SerializedName("disabled_networks")
    @Expose
    private List<String> disabledNetworks = null;
    @SerializedName("key")
    @Expose
    private String key;

    public List<String> getDisabledNetworks() {
        return disabledNetworks;
    }

    public String getKey() {
        return key;
    }

}
