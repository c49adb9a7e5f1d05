/*
 * Covers Home_Activity's first-run dialogs: the permission dialog on granted and denied answers,
 * the overlay and app-settings screens it opens, and the consent dialog, where only an agreement
 * is stored.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FirstRunTest extends AppTestBase {
    /** Taps Allow on the permission dialog and answers the system's request with the result. */
    private static void allow(Home_Activity home, int result) {
        ShadowDialog.getLatestDialog().findViewById(R.id.Allowpermission).performClick();
        // Tapping Allow makes the activity request permissions, which Robolectric records as a
        // started intent carrying the names asked for.
        Intent request = next();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every requested permission gets the same answer.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Delivered as the activity result the system would send back for that request.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    @Test
    public void grantedPermissionsAreSavedAndLeadToOverlaySettingsAndConsent() {
        Home_Activity home = start(Home_Activity.class, null);
        Dialog permissionDialog = ShadowDialog.getLatestDialog();
        allow(home, PackageManager.PERMISSION_GRANTED);
        // A grant is saved, closes the dialog, opens overlay permission settings and then shows
        // the consent dialog.
        assertTrue(prefs("AppPreferences").getBoolean("PermissionsGranted", false));
        assertFalse(permissionDialog.isShowing());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_agree));
        ShadowDialog.getLatestDialog().dismiss();
        // Granting a second time does not open overlay settings again.
        permissionDialog.show();
        allow(home, PackageManager.PERMISSION_GRANTED);
        assertNull("overlay settings open once", next());
    }

    @Test
    public void deniedPermissionsKeepTheDialogThenRedirectToSettings() {
        Home_Activity home = start(Home_Activity.class, null);
        Dialog permissionDialog = ShadowDialog.getLatestDialog();
        allow(home, PackageManager.PERMISSION_DENIED);
        // The first denial keeps the dialog open and saves nothing.
        assertEquals("Permissions not granted. Try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(permissionDialog.isShowing());
        assertFalse(prefs("AppPreferences").getBoolean("PermissionsGranted", false));

        // A second denial opens overlay settings and a dialog whose button leads to this app's
        // details page in system settings, setting redirectedToSettings.
        allow(home, PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        Dialog allowAll = ShadowDialog.getLatestDialog();
        allowAll.findViewById(R.id.gosetting).performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());
        assertTrue(defaults().getBoolean("redirectedToSettings", false));

        // That flag makes the app-open manager skip one ad and clear it.
        app().getAppOpenManager().showAdIfAvailable();
        assertFalse("skipped once and cleared", defaults().getBoolean("redirectedToSettings", true));
    }

    @Test
    public void consentDialogStoresOnlyAnAgreement() {
        // With permissions already saved, Home opens straight to the consent dialog.
        prefs("AppPreferences").edit().putBoolean("PermissionsGranted", true).commit();
        Home_Activity home = start(Home_Activity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        // The first clickable span in the message opens an https page in a browser.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());

        // Disagreeing closes the dialog without writing the key, so the next start asks again.
        consent.findViewById(R.id.button_disagree).performClick();
        assertFalse(consent.isShowing());
        assertFalse(prefs("AppPreferences").contains("userConsentGiven"));

        home = start(Home_Activity.class, null);
        consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.button_agree).performClick();
        assertTrue(prefs("AppPreferences").getBoolean("userConsentGiven", false));
        // After agreeing, a new start shows no dialog: the latest one is still the earlier consent
        // dialog.
        start(Home_Activity.class, null);
        assertSame("not shown again", consent, ShadowDialog.getLatestDialog());
    }
}
