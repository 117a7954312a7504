package pelronex.mine.craft.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import pelronex.mine.craft.apps.activity.AgeActivity;
import pelronex.mine.craft.apps.activity.LoadActivity;
import pelronex.mine.craft.apps.preferences.ChildPreferences;
import pelronex.mine.craft.apps.preferences.GdprPreferences;

public class FirstStartTest extends AppTestBase {

    private AgeActivity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @Test
    public void launcherAsksAgeAndAdultGoesToLoading() throws Exception {
        AgeActivity age = launch();
        assertFalse(age.isFinishing());
        ((android.widget.EditText) age.findViewById(R.id.etAge)).setText("20");
        age.findViewById(R.id.btnDone).performClick();
        assertFalse(ChildPreferences.isChild(app));
        assertTrue(age.isFinishing());
        next(LoadActivity.class);
    }

    @Test
    public void answeredConsentSkipsStraightToLoading() throws Exception {
        GdprPreferences.setIsPersonalize(app, true);
        AgeActivity age = launch();
        assertTrue(age.isFinishing());
        assertEquals(LoadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
