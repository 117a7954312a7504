/*
 * Keeps a child flag in SharedPreferences with a static int cache, where -1 means not yet read.
 * Setting the flag to true also turns personalization off through GdprPreferences.
 */
package pelronex.mine.craft.apps.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class ChildPreferences {

    private static final String IS_CHILD = "IS_CHILD";
    private static int mIsChild = -1;

    private static void readIdChild(Context context) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // A flag that was never saved reads as 1, so isChild is true until setIsChild(false) is
        // called.
        mIsChild = sp.getInt(IS_CHILD, 1);
    }

    public static void setIsChild(Context context, boolean isChild) {
        mIsChild = isChild ? 1 : 0;

        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(IS_CHILD, mIsChild);
        editor.commit();

        // Child implies no personalization; setIsPersonalize also sets the GDPR-show flag to
        // false.
        if (mIsChild == 1) {
            GdprPreferences.setIsPersonalize(context, false);
        }
    }

    public static boolean isChild(Context context) {
        if (mIsChild == -1) {
            readIdChild(context);
        }
        return mIsChild == 1;
    }
}
