/*
 * Gson model holding the single "key" string of the "appmetrica" JSON object.
 */
package pelronex.mine.craft.apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appmetrica {

    @SerializedName("key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }
}
