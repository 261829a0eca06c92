/*
 * Checks that the package's launch intent resolves to MainActivity and that, started with that
 * intent, its signup button starts user_signup. The launcher class is read from the intent that
 * the package manager resolves, not named directly, so a changed launcher fails the first
 * assertion.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherIsMainActivityAndItsButtonOpensSignIn() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);
        // The activity is built with the launch intent itself, so it starts just as the launcher
        // would start it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        activity.findViewById(R.id.signup_btn).performClick();
        assertEquals(user_signup.class.getName(), ScreenTestBase.started(activity));
    }
}
