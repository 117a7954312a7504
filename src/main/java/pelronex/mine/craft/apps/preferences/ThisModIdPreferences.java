/*
 * Saves an int id in SharedPreferences and caches it statically, with -1 serving both as the
 * unloaded marker and as the missing-value default.
 */
package pelronex.mine.craft.apps.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class ThisModIdPreferences {

    private static final String THIS_MOD_ID = "THIS_MOD_ID";
    private static int mThisModId = -1;

    public static void setThisModId(Context context, int id) {
        mThisModId = id;
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(THIS_MOD_ID, mThisModId);
        editor.commit();
    }

    private static int loadThisModId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sp.getInt(THIS_MOD_ID, -1);
    }

    public static int getThisModId(Context context) {
        // While no id is stored, or -1 was saved, the cache stays -1 and every call rereads
        // storage.
        if (mThisModId == -1)
            mThisModId = loadThisModId(context);
        return mThisModId;
    }

}
