/*
 * Saves the chosen AdsType as its ordinal in SharedPreferences and maps it back on each read,
 * without caching.
 */
package pelronex.mine.craft.apps.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import pelronex.mine.craft.apps.enums.AdsType;

public class AdsPreferences {

    private static final String ADS_TYPE = "ADS_TYPE";

    /* *Class* Preferences of ads */

    public static void setAdsType(Context context, AdsType type) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The ordinal is stored, so reordering or inserting AdsType constants changes what
        // previously saved values decode to.
        editor.putInt(ADS_TYPE, type.ordinal());
        editor.commit();
    }

    public static AdsType getAdsType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // A value that was never written reads as 0, the first constant NULL.
        return AdsType.values()[sp.getInt(ADS_TYPE, 0)];
    }

}
