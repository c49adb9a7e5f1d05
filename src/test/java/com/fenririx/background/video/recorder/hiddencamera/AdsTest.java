/*
 * Checks the app-open ad and the interstitial against a simulated main looper. It covers when the
 * app-open ad shows after the app comes to the foreground, the order in which AppOpenManager's
 * skip rules apply and which flags each one clears, the replacement of an ad loaded over four
 * hours ago, and the interstitial's progress-dialog delay and close callback.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.format.DateUtils;

import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.SharedPref;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.Vip;
import com.fenririx.background.video.recorder.hiddencamera.ads.AppOpenManager;
import com.fenririx.background.video.recorder.hiddencamera.ads.InterstitialHelper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

public class AdsTest extends AppTestBase {

    /** Runs the skip rules once and returns what AppOpenManager logged. */
    private static String showAppOpenAd(AppOpenManager manager) {
        ShadowLog.clear();
        manager.showAdIfAvailable();
        idle();
        // Only the first line counts: it names the rule that stopped or allowed the ad.
        return ShadowLog.getLogsForTag("AppOpenManager").get(0).msg;
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        AppOpenManager manager = app().getAppOpenManager();
        idle();
        // Held so the test can show below that the ad shown on foreground is replaced by a fresh
        // load.
        Object loaded = ReflectionHelpers.getField(manager, "appOpenAd");
        // The system creates the manifest's providers at process start; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        Vip vip = start(Vip.class, next());
        // The launcher is destroyed after the screen it opened has started.
        splash.pause().stop().destroy();
        // The manager tracks the started screen, not the destroyed launcher.
        assertSame(vip, ReflectionHelpers.getField(manager, "currentActivity"));
        ShadowLog.clear();
        // Nothing is logged within 4400 ms but a line appears by 4500 ms, which pins the show
        // delay into that 100 ms window.
        idleFor(4400);
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
        idleFor(100);
        idle();
        assertEquals("Will show ad.", ShadowLog.getLogsForTag("AppOpenManager").get(0).msg);
        assertNotSame("shown, dismissed and fetched again", loaded, ReflectionHelpers.getField(manager, "appOpenAd"));
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void eachSkipRuleSkipsOnceAndClearsOnlyItsFlags() {
        AppOpenManager manager = app().getAppOpenManager();
        start(Exit_Activity.class, null);
        // Every skip flag starts set, and premium too, so each call below peels off exactly one
        // rule. The order shown is recording, settings redirect, terms or feedback, interstitial,
        // then premium.
        defaults().edit().putBoolean("isRecording", true).putBoolean("redirectedToSettings", true)
                .putBoolean("termsClicked", true).putBoolean("feedbackClicked", true)
                .putBoolean("interstitialClicked", true).commit();
        new SharedPref(app()).setPremium(true);

        assertTrue(showAppOpenAd(manager).startsWith("Recording"));
        assertTrue(defaults().getBoolean("redirectedToSettings", false));
        // The recording rule leaves isRecording set, so the test clears it to reach the next rule.
        defaults().edit().putBoolean("isRecording", false).commit();

        assertTrue(showAppOpenAd(manager).startsWith("User was redirected"));
        assertFalse(defaults().getBoolean("redirectedToSettings", true));
        assertTrue(defaults().getBoolean("termsClicked", false));

        // termsClicked and feedbackClicked share one rule and are cleared together.
        assertTrue(showAppOpenAd(manager).startsWith("User interacted"));
        assertFalse(defaults().getBoolean("termsClicked", true));
        assertFalse(defaults().getBoolean("feedbackClicked", true));
        assertTrue(defaults().getBoolean("interstitialClicked", false));

        assertTrue(showAppOpenAd(manager).startsWith("Interstitial ad shown"));
        assertFalse(defaults().getBoolean("interstitialClicked", true));

        // Premium is checked after every one-time flag and is not cleared by a skip.
        assertEquals("User is premium, not showing ad.", showAppOpenAd(manager));
        new SharedPref(app()).setPremium(false);
        assertEquals("Will show ad.", showAppOpenAd(manager));
    }

    @Test
    public void appOpenAdOlderThanFourHoursIsReplaced() {
        AppOpenManager manager = app().getAppOpenManager();
        start(Exit_Activity.class, null);
        // Four hours and one second old: just past the limit, so the stored ad counts as
        // unavailable.
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - 4 * DateUtils.HOUR_IN_MILLIS - 1000);
        assertFalse(manager.isAdAvailable());
        // An expired ad is not shown; a new load starts instead and is ready once the looper
        // idles.
        assertEquals("Can not show ad.", showAppOpenAd(manager));
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void interstitialShowsAfterItsProgressDialogAndReportsTheClose() {
        Exit_Activity activity = start(Exit_Activity.class, null);
        AtomicInteger closed = new AtomicInteger();
        // With no interstitial loaded, the close callback runs at once and no dialog appears.
        InterstitialHelper.showAd(activity, closed::incrementAndGet);
        assertEquals("no ad: closed at once", 1, closed.get());

        InterstitialHelper.init();
        idle();
        InterstitialHelper.showAd(activity, closed::incrementAndGet);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The progress dialog holds the ad for 600 ms. At 599 ms it still shows and
        // interstitialShown is unset; at 600 ms both change.
        idleFor(599);
        assertFalse(defaults().getBoolean("interstitialShown", false));
        idleFor(1);
        assertFalse(progress.isShowing());
        assertTrue(defaults().getBoolean("interstitialShown", false));
        idle();
        // The close callback has run a second time, and the load flag is cleared.
        assertEquals(2, closed.get());
        assertFalse(InterstitialHelper.isInterstitialLoad);
    }
}
