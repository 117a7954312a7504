/*
 * Holds two flags in SharedPreferences: the personalize flag, cached in a static int, and whether
 * the GDPR prompt should still be shown, read fresh on each call. Any call to setIsPersonalize,
 * with either value, also writes the show flag as false, so isGdprShow returns false from then on.
 */
package pelronex.mine.craft.apps.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class GdprPreferences {

    private static final String IS_PERSONALIZE = "IS_PERSONALIZE";
    private static final String IS_GDPR_SHOW = "IS_GDPR_SHOW";

    /**
     * -1 means not yet loaded; isPersonalize reads storage only in that case.
     */
    private static int mIsPersonalize = -1;

    private static void readIsPersonalize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Defaults to 1, so personalization is on until a value is saved.
        mIsPersonalize = sp.getInt(IS_PERSONALIZE, 1);
    }

    public static void setIsPersonalize(Context context, boolean isPersonalize) {
        mIsPersonalize = isPersonalize ? 1 : 0;

        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(IS_PERSONALIZE, mIsPersonalize);
        editor.commit();

        setIsGdprShow(context);
    }

    public static boolean isGdprShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sp.getBoolean(IS_GDPR_SHOW, true);
    }

    private static void setIsGdprShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // This flag is only ever written as false; when it is absent, isGdprShow reads it as true.
        editor.putBoolean(IS_GDPR_SHOW, false);
        editor.commit();
    }

    public static boolean isPersonalize(Context context) {
        if (mIsPersonalize == -1) {
            readIsPersonalize(context);
        }
        return mIsPersonalize == 1;
    }

}
