/*
 * Stores the server Data as a Gson JSON string in SharedPreferences and keeps the last object in a
 * static field. getData parses the stored string only while that field is null, so later calls
 * return the same instance.
 */
package pelronex.mine.craft.apps.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import pelronex.mine.craft.apps.model.Data;

import com.google.gson.Gson;

public class DataPreferences {

    private static final String DATA = "DATA";
    private static Data mData;

    /* *Class* Preferences of Data */

    public static void setServerData(Context context, Data data) {
        mData = data;
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Serializes the cached object, so the field and the stored JSON describe the same data.
        String s = new Gson().toJson(mData);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DATA, s);
        editor.commit();
    }

    private static void readData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        String s = sp.getString(DATA, "");
        mData = new Gson().fromJson(s, Data.class);
    }

    public static Data getData(Context context) {
        if (mData == null)
            readData(context);
        return mData;
    }

}
