package com.fenririx.background.video.recorder.hiddencamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric as a launcher would (README): launches the manifest's
 * MAIN/LAUNCHER activity, follows the activities that the app starts, and prints the screen that
 * shows. -Dclicks=close,... taps those view ids, one after another, on the screen showing.
 * Not part of the test run: its name matches none of surefire's test patterns.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity showing = follow(main);
        for (String click : System.getProperty("clicks", "").split(",")) {
            if (click.isEmpty()) continue;
            System.out.println("Tapping " + click);
            showing.findViewById(showing.getResources().getIdentifier(click, "id", showing.getPackageName())).performClick();
            ShadowLooper.idleMainLooper();
            Activity next = follow(shadowOf(showing).getNextStartedActivity());
            showing = next != null ? next : showing;
        }
    }

    /** Starts the app's activities in turn, as the system would, and returns the one left showing. */
    private Activity follow(Intent intent) throws ClassNotFoundException {
        Activity showing = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            showing = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Started " + screen.getSimpleName() + (showing.isFinishing() ? " (finished)" : ""));
            intent = shadowOf(showing).getNextStartedActivity();
        }
        if (showing != null) {
            StringBuilder fragments = new StringBuilder();
            if (showing instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) showing).getSupportFragmentManager().getFragments()) {
                    fragments.append(fragments.length() == 0 ? " with " : ", ").append(fragment.getClass().getSimpleName());
                }
            }
            System.out.println("Showing: " + showing.getClass().getSimpleName() + fragments);
        }
        return showing;
    }
}
