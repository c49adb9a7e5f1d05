/*
 * Covers the smaller screens: the launcher's choice between Vip and the PIN lock, the app-open ad
 * loaded at start, and the exit screen. It also covers setting, entering and resetting the PIN,
 * the styled terms text, and the premium screen's purchase outcome.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.Switch;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.SharedPref;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.Terms_Premium;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.Vip;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {

    private static void enterPin(Activity lock, String pin) {
        // Indexed by digit value, so each character of the pin string maps to its key; pin must
        // hold digits only.
        int[] digits = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char digit : pin.toCharArray()) {
            click(lock, digits[digit - '0']);
        }
    }

    private static App_Lock lockFromSplash() {
        // isFromSplash makes the lock check the stored PIN and open Vip when it matches.
        return start(App_Lock.class, new Intent(app(), App_Lock.class).putExtra("isFromSplash", true));
    }

    @Test
    public void launcherOpensVipOrTheLock() {
        // With the lock off, the launcher opens Vip and finishes itself.
        assertTrue(start(Splash_Activity.class, null).isFinishing());
        assertEquals(Vip.class.getName(), nextClass());
        // Turning the lock on makes the launcher open App_Lock with isFromSplash set.
        prefs("AppLockPrefs").edit().putBoolean("LockSwitchKey", true).commit();
        start(Splash_Activity.class, null);
        Intent lock = next();
        assertEquals(App_Lock.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra("isFromSplash", false));
    }

    @Test
    public void applicationStartsLoadingAnAppOpenAd() {
        // AppApplication starts an app-open ad load on creation, so one is ready once the looper
        // has run.
        idle();
        assertTrue(app().getAppOpenManager().isAdAvailable());
    }

    @Test
    public void exitScreenLeavesOrReturnsHome() {
        Exit_Activity exit = start(Exit_Activity.class, null);
        // Exit only finishes; cancel also returns to Home.
        click(exit, R.id.exit);
        assertTrue(exit.isFinishing());
        exit = start(Exit_Activity.class, null);
        click(exit, R.id.cancel);
        assertEquals(Home_Activity.class.getName(), nextClass());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void pinSetInSettingsLocksTheAppUntilItIsEnteredOrReset() {
        Settings settings = start(Settings.class, null);
        Switch lockSwitch = settings.findViewById(R.id.lockswitch);
        // Switching on starts App_Lock for a result, and its intent is replayed below to start the
        // lock.
        lockSwitch.setChecked(true);
        Intent request = next();
        App_Lock lock = start(App_Lock.class, request);
        assertEquals(VISIBLE, visibility(lock, R.id.insetting));
        enterPin(lock, "19");
        // Erase removes the last digit, so its dot clears and entering 19 then 234 stores 1234.
        click(lock, R.id.erase);
        assertEquals(INVISIBLE, visibility(lock, R.id.fill2));
        enterPin(lock, "234");
        assertEquals("1234", prefs("AppLockPrefs").getString("PasswordKey", null));
        // The fourth digit saves the PIN and finishes with lockSwitchState true, which Settings
        // turns into a checked switch.
        assertTrue(lock.isFinishing());
        Intent result = shadowOf(lock).getResultIntent();
        assertTrue(result.getBooleanExtra("lockSwitchState", false));
        shadowOf(settings).receiveResult(request, shadowOf(lock).getResultCode(), result);
        assertTrue(lockSwitch.isChecked());

        lock = lockFromSplash();
        enterPin(lock, "4321");
        // A wrong PIN shows a toast, clears the entered dots and opens nothing.
        assertEquals("Incorrect password. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(INVISIBLE, visibility(lock, R.id.fill1));
        assertNull(next());
        enterPin(lock, "1234");
        assertEquals(Vip.class.getName(), nextClass());

        lock = lockFromSplash();
        // Reset deletes the stored PIN, so the next four digits become the new PIN and open Vip.
        click(lock, R.id.resettxt);
        assertFalse(prefs("AppLockPrefs").contains("PasswordKey"));
        enterPin(lock, "5678");
        assertEquals("5678", prefs("AppLockPrefs").getString("PasswordKey", null));
        assertEquals(Vip.class.getName(), nextClass());

        settings = start(Settings.class, null);
        lockSwitch = settings.findViewById(R.id.lockswitch);
        // The lock is still on after the splash runs, and switching it off writes false at once.
        assertTrue(lockSwitch.isChecked());
        lockSwitch.setChecked(false);
        assertFalse(prefs("AppLockPrefs").getBoolean("LockSwitchKey", true));
    }

    @Test
    public void termsShowStyledTextAndBackCloses() {
        Terms_Premium terms = start(Terms_Premium.class, null);
        CharSequence text = ((TextView) terms.findViewById(R.id.termsTextView)).getText();
        // The terms text is rendered from markup: no tag characters remain and style spans are
        // present.
        assertFalse(text.toString().contains("<"));
        assertNotEquals(0, ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length);
        click(terms, R.id.back);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void premiumScreenSubscribesOnlyWhenPaid() {
        Vip vip = start(Vip.class, null);
        // Unpaid, the weekly tap leaves the status false and the screen open.
        click(vip, R.id.weekly);
        assertFalse(new SharedPref(app()).getPremium());
        assertFalse(vip.isFinishing());
        click(vip, R.id.terms);
        assertEquals(Terms_Premium.class.getName(), nextClass());
        click(vip, R.id.close);
        Intent home = next();
        assertEquals(Home_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        BillingClient.paid = true;
        vip = start(Vip.class, null);
        // Paid, the same tap stores premium, returns RESULT_OK and finishes Vip.
        click(vip, R.id.weekly);
        idle();
        assertTrue(new SharedPref(app()).getPremium());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertTrue(vip.isFinishing());
    }
}
