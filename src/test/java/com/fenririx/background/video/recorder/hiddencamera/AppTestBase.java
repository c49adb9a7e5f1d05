/*
 * Base for the Robolectric tests. Each test runs on the app's AppApplication, with static flags
 * reset before it and the app-open manager detached from the process lifecycle after it. The
 * static helpers drive the simulated main looper, read the app's preferences, pull started intents
 * and build activities through their full start-up.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.AppApplication;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.ConnectionClass;
import com.fenririx.background.video.recorder.hiddencamera.ads.AppOpenManager;
import com.fenririx.background.video.recorder.hiddencamera.ads.InterstitialHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Runs the app as AppApplication starts it; static state of a previous test is cleared first. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void clearStaticState() {
        // BillingClient.paid decides whether a purchase goes through, as HomeTest and ScreensTest
        // set it; false means unpaid.
        BillingClient.paid = false;
        ConnectionClass.premium = false;
        ConnectionClass.removeAds = false;
        InterstitialHelper.isInterstitialLoad = false;
        // With no cached interstitial, InterstitialHelper.showAd calls back at once until init
        // loads one, as AdsTest expects.
        ReflectionHelpers.setStaticField(InterstitialHelper.class, "mInterstitialAd", null);
        ReflectionHelpers.setStaticField(AppOpenManager.class, "isShowingAd", false);
    }

    /** The process ends with the test: its app-open manager stops watching the process lifecycle. */
    @After
    public void endProcess() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app().getAppOpenManager());
    }

    static AppApplication app() {
        return (AppApplication) RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static SharedPreferences defaults() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        ShadowLooper.idleMainLooper();
    }

    static void idleFor(long millis) {
        // Moves the simulated clock forward by millis and runs the tasks that fall due; this is
        // how tests pass timed delays.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The next activity that the app started, or null. */
    static Intent next() {
        // Each call removes the intent it returns, so repeated calls walk through the starts in
        // order and a consumed start is not seen again.
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextClass() {
        Intent intent = next();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible; the idle
        // after it runs what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Home as it opens after the first run: permissions saved and consent given. */
    static Home_Activity home() {
        // These two keys make Home skip the permission and consent dialogs that FirstRunTest
        // covers.
        prefs("AppPreferences").edit().putBoolean("PermissionsGranted", true).putBoolean("userConsentGiven", true).commit();
        return start(Home_Activity.class, null);
    }

    static Fragment tab(Home_Activity home) {
        // The fragment currently in Home's container, that is, the selected tab.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentlay);
    }
}
