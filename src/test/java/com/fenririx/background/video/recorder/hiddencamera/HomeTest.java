/*
 * Drives Home_Activity's tabs, help overlay, settings and pro buttons, banner, purchase check on
 * resume, recording broadcasts and back navigation. Each test goes through home(), which starts
 * the activity with the first-run dialogs already answered.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.ConnectionClass;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.SharedPref;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.Vip;
import com.fenririx.background.video.recorder.hiddencamera.Fragments.Files_Fragment.Files_Fragment;
import com.fenririx.background.video.recorder.hiddencamera.Fragments.Record_Fragment.Record_Fragment;
import com.fenririx.background.video.recorder.hiddencamera.Fragments.Time_Fragment.Timerr_Fragment;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class HomeTest extends AppTestBase {

    /**
     * A tab counts as selected when its fragment is in the container and its selected icon and
     * line are visible.
     */
    private static void assertSelected(Home_Activity home, Class<?> fragment, int selected, int line) {
        assertEquals(fragment, tab(home).getClass());
        assertEquals(VISIBLE, visibility(home, selected));
        assertEquals(VISIBLE, visibility(home, line));
        // Of the three selected icons and three lines, exactly two may be visible, so no other tab
        // looks selected at the same time.
        int shown = 0;
        for (int id : new int[]{R.id.selectedrecord, R.id.selectedtimer, R.id.selectedfolder, R.id.recordline, R.id.timerline, R.id.folderline}) {
            shown += visibility(home, id) == VISIBLE ? 1 : 0;
        }
        assertEquals("one tab selected", 2, shown);
    }

    @Test
    public void tabsSwitchTheFragmentAndTheIndicators() {
        Home_Activity home = home();
        assertSelected(home, Record_Fragment.class, R.id.selectedrecord, R.id.recordline);
        click(home, R.id.unselectedtimer);
        assertSelected(home, Timerr_Fragment.class, R.id.selectedtimer, R.id.timerline);
        click(home, R.id.unselectedfolder);
        assertSelected(home, Files_Fragment.class, R.id.selectedfolder, R.id.folderline);
        Object files = tab(home);
        // Tapping the tab that is already selected keeps the same fragment instance instead of
        // replacing it.
        click(home, R.id.selectedfolder);
        assertSame(files, tab(home));
        assertSelected(home, Files_Fragment.class, R.id.selectedfolder, R.id.folderline);
    }

    @Test
    public void helpHidesTheScreenAndHelpBackgroundRestoresTheLastTab() {
        Home_Activity home = home();
        click(home, R.id.unselectedtimer);
        // Help covers the screen: the toolbar and bottom bar become invisible and the banner is
        // removed from the layout.
        click(home, R.id.help);
        assertEquals(VISIBLE, visibility(home, R.id.helpbg));
        assertEquals(INVISIBLE, visibility(home, R.id.toolbar));
        assertEquals(INVISIBLE, visibility(home, R.id.belowlay));
        assertEquals(GONE, visibility(home, R.id.adView));
        // Tapping the help background brings back the timer tab that was open before help, not the
        // default record tab.
        click(home, R.id.helpbg);
        assertSelected(home, Timerr_Fragment.class, R.id.selectedtimer, R.id.timerline);
        assertEquals(INVISIBLE, visibility(home, R.id.helpbg));
        assertEquals(VISIBLE, visibility(home, R.id.toolbar));
        assertEquals(VISIBLE, visibility(home, R.id.belowlay));
        assertEquals(VISIBLE, visibility(home, R.id.adView));
    }

    @Test
    public void everyFourthSettingsTapShowsTheInterstitialFirst() {
        Home_Activity home = home();
        // Taps one to three open Settings at once.
        for (int tap = 1; tap <= 3; tap++) {
            click(home, R.id.settings);
            assertEquals(Settings.class.getName(), nextClass());
        }
        // The fourth tap waits for the interstitial, and Settings opens only after its 600 ms
        // progress delay ends and the ad closes.
        click(home, R.id.settings);
        assertNull("waits for the ad", next());
        idleFor(600);
        idle();
        assertEquals(Settings.class.getName(), nextClass());
    }

    @Test
    public void proOpensVipForAResultAndAPurchaseBringsBackTheRecordTab() {
        Home_Activity home = home();
        click(home, R.id.unselectedfolder);
        // Pro opens Vip for a result, and RESULT_OK returns Home to the record tab even though the
        // files tab was selected.
        click(home, R.id.pro);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Vip.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        assertSelected(home, Record_Fragment.class, R.id.selectedrecord, R.id.recordline);
    }

    @Test
    public void bannerShowsOnlyForNonPremiumUsers() {
        // A non-premium user sees a banner that starts loading at once.
        AdView banner = home().findViewById(R.id.adView);
        assertEquals(VISIBLE, banner.getVisibility());
        assertTrue(banner.isLoading());
        // With premium stored before the next start, the banner is gone and never loads.
        new SharedPref(app()).setPremium(true);
        banner = home().findViewById(R.id.adView);
        assertEquals(GONE, banner.getVisibility());
        assertFalse(banner.isLoading());
    }

    @Test
    public void resumeStoresTheSubscriptionStatus() {
        // A paid subscription found on resume sets the stored status and both ConnectionClass
        // flags.
        BillingClient.paid = true;
        home();
        assertTrue(new SharedPref(app()).getPremium());
        assertTrue(ConnectionClass.premium);
        assertTrue(ConnectionClass.removeAds);
        BillingClient.paid = false;
        // An unpaid result clears the stored status again.
        home();
        assertFalse(new SharedPref(app()).getPremium());
    }

    @Test
    public void recordingBroadcastsLockTheControlsAndForceTheRecordTab() {
        Home_Activity home = home();
        // While isRecording is true, every tab and the settings, pro and help buttons stop taking
        // clicks, and settings is dimmed to half opacity.
        app().sendBroadcast(new Intent("recording_status_update").putExtra("isRecording", true));
        idle();
        for (int id : new int[]{R.id.unselectedrecord, R.id.unselectedtimer, R.id.unselectedfolder, R.id.settings, R.id.pro, R.id.help}) {
            assertFalse(home.findViewById(id).isClickable());
        }
        assertEquals(0.5f, home.findViewById(R.id.settings).getAlpha(), 0f);
        // A false status makes them clickable and opaque again.
        app().sendBroadcast(new Intent("recording_status_update").putExtra("isRecording", false));
        idle();
        assertTrue(home.findViewById(R.id.unselectedtimer).isClickable());
        assertTrue(home.findViewById(R.id.help).isClickable());
        assertEquals(1f, home.findViewById(R.id.pro).getAlpha(), 0f);

        click(home, R.id.unselectedfolder);
        // A RECORDING_STARTED broadcast switches from the files tab to the record tab.
        app().sendBroadcast(new Intent("com.fenririx.RECORDING_STARTED"));
        idle();
        assertSelected(home, Record_Fragment.class, R.id.selectedrecord, R.id.recordline);
    }

    @Test
    public void backStepsThroughTheTabsToTheExitScreen() {
        Home_Activity home = home();
        click(home, R.id.unselectedfolder);
        click(home, R.id.help);
        // Back first closes help and leaves the current tab. After that, each press steps from
        // files to timer to record, and from record it opens Exit_Activity.
        home.onBackPressed();
        idle();
        assertEquals(INVISIBLE, visibility(home, R.id.helpbg));
        assertSelected(home, Files_Fragment.class, R.id.selectedfolder, R.id.folderline);
        home.onBackPressed();
        idle();
        assertSelected(home, Timerr_Fragment.class, R.id.selectedtimer, R.id.timerline);
        home.onBackPressed();
        idle();
        assertSelected(home, Record_Fragment.class, R.id.selectedrecord, R.id.recordline);
        home.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), nextClass());

        // While recording, back opens no exit screen and moves the task to the background instead.
        defaults().edit().putBoolean("isRecording", true).commit();
        home.onBackPressed();
        assertNull(next());
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }
}
