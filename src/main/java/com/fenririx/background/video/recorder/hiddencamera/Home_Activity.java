/*
 * Runs the app's main screen: a bottom bar of three tabs (record, timer, files) that swap
 * fragments into one container, a help overlay, buttons for premium and settings, and ads that are
 * shown only to non-premium users. On launch it reads the "PermissionsGranted" flag from the
 * PREF_NAME preferences file. If the flag is unset it shows the permission dialog, whose grant
 * path goes on to the overlay-permission check and then the consent dialog; if it is set, the
 * consent dialog shows straight away. The premium flag in SharedPref drives the click handlers and
 * the banner, and it is refreshed from a subscription query on every onResume. Two broadcast
 * receivers tie the screen to recording. One disables and dims the tabs and buttons while a
 * recording runs, and the other jumps to the record tab when a recording starts.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.ConnectionClass;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.SharedPref;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.Vip;
import com.fenririx.background.video.recorder.hiddencamera.Fragments.Files_Fragment.Files_Fragment;
import com.fenririx.background.video.recorder.hiddencamera.Fragments.Record_Fragment.Record_Fragment;
import com.fenririx.background.video.recorder.hiddencamera.Fragments.Time_Fragment.Timerr_Fragment;
import com.fenririx.background.video.recorder.hiddencamera.ads.InterstitialHelper;
import com.fenririx.background.video.recorder.hiddencamera.ads.OnAdCloseListener;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class Home_Activity extends AppCompatActivity {
    private boolean backPressedOnce = false;
    /**
     * Each tab has a selected icon, an unselected icon and an underline. At rest exactly one tab
     * shows its selected icon and underline. The unselected icons are the ones whose click
     * handlers load a fragment.
     */
    private ImageView unselectedRecord, unselectedTimer, unselectedFolder;
    private ImageView selectedRecord, selectedTimer, selectedFolder;
    private View recordLine, timerLine, folderLine;
    /**
     * helpbg is the full-screen help overlay. Opening it hides the toolbar, the bottom bar and the
     * banner, and tapping it or pressing back restores them.
     */
    private ImageView pro, settings,help,helpbg;
    /**
     * Set when help opens to whatever fragment fills the container. switchToLastFragment reads
     * only its type to build a fresh instance.
     */
    private Fragment lastFragment;
    /**
     * Request code for the Vip screen. A RESULT_OK return with this code reloads the record tab in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PREMIUM_HOME = 100;
    /**
     * Rebuilt on every onResume, and the previous instance's connection is ended first.
     */
    BillingClient billingClient;
    RelativeLayout toolbar,belowlay,fragmentlay;
    /**
     * Counts settings taps by non-premium users. Taps 1 to 3 open Settings at once. Tap 4 tries an
     * interstitial and resets the count to 0 when Settings is opened after it.
     */
    private int settingsClickCount = 0;
    private static final int SETTINGS_CLICK_THRESHOLD = 4;
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 101;
    /**
     * Name of the private preferences file that holds the permission, overlay, denial-count and
     * consent flags.
     */
    private static final String PREF_NAME = "AppPreferences";
    private static final String PREF_KEY_OVERLAY_PERMISSION_REQUESTED = "OverlayPermissionRequested";
    private static final String PREF_KEY_PERMISSION_DENIALS = "PermissionDenials";
    private FirebaseAnalytics mFirebaseAnalytics;
    SharedPref sharedPref;
    AdView mAdView;
    /**
     * Kept so that the grant path in onRequestPermissionsResult, or onResume after a visit to
     * system settings, can close the dialog.
     */
    private AlertDialog permissionDialog;


    /**
     * Raised only by the non-premium tab path, handleFragmentSwitch. It goes back to 0 when the
     * interstitial closes, or at once if no ad is loaded.
     */
    private int fragmentSwitchCount = 0;  // Track number of fragment switches
    private static final int FRAGMENT_SWITCH_THRESHOLD = 6; // Show ad after 6 switches

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Keeps the display from sleeping while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Initialize shared preferences
        sharedPref = new SharedPref(this);

        // Initialize views
        unselectedRecord = findViewById(R.id.unselectedrecord);
        unselectedTimer = findViewById(R.id.unselectedtimer);
        unselectedFolder = findViewById(R.id.unselectedfolder);
        selectedRecord = findViewById(R.id.selectedrecord);
        selectedTimer = findViewById(R.id.selectedtimer);
        selectedFolder = findViewById(R.id.selectedfolder);
        toolbar = findViewById(R.id.toolbar);
        belowlay = findViewById(R.id.belowlay);
        helpbg = findViewById(R.id.helpbg);
        help = findViewById(R.id.help);
        recordLine = findViewById(R.id.recordline);
        timerLine = findViewById(R.id.timerline);
        folderLine = findViewById(R.id.folderline);
        pro = findViewById(R.id.pro);
        settings = findViewById(R.id.settings);
        fragmentlay = findViewById(R.id.fragmentlay);
        mAdView = findViewById(R.id.adView);

        // Set initial visibility
        unselectedRecord.setVisibility(View.INVISIBLE);
        selectedRecord.setVisibility(View.VISIBLE);
        unselectedTimer.setVisibility(View.VISIBLE);
        unselectedFolder.setVisibility(View.VISIBLE);
        recordLine.setVisibility(View.VISIBLE);
        timerLine.setVisibility(View.INVISIBLE);
        folderLine.setVisibility(View.INVISIBLE);
        helpbg.setVisibility(View.INVISIBLE);

        // Starts the Facebook SDK and its app-event logging before the activation event is logged.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(getApplication());

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("fb_mobile_activate_app");


        // Check if permissions are granted
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Only savePermissionsStatus(true) writes this flag. Once it is set, later launches skip
        // the permission dialog and go to the consent check. On a first run the consent dialog
        // waits until permissions are granted.
        boolean permissionsGranted = sharedPreferences.getBoolean("PermissionsGranted", false);

        if (!permissionsGranted) {
            showPermissionDialog();
        } else {
            showClarityDialogIfNoConsent();
        }

        // Load default fragment
        loadFragment(new Record_Fragment());

        // Registers the receiver that turns off tab, settings, pro and help clicks while
        // recording; onDestroy unregisters it.
        initializeBroadcastReceiver();

        // Initialize the banner ad using AdMob
        loadBannerAd();

        // Listens for the app's recording-started action. On API 33 and above
        // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts reach the receiver.
        IntentFilter filter = new IntentFilter("com.fenririx.RECORDING_STARTED");

        // Register the receiver with appropriate flags based on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13+ (API level 33+), use RECEIVER_NOT_EXPORTED
            registerReceiver(recordingStartedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // For Android versions below 13
            registerReceiver(recordingStartedReceiver, filter);
        }

        // Set up click listeners
        pro.setOnClickListener(v -> {
            // Started for a result so that coming back with RESULT_OK reloads the record tab.
            Intent intent = new Intent(this, Vip.class);
            startActivityForResult(intent, REQUEST_CODE_PREMIUM_HOME);
        });

        help.setOnClickListener(v -> {

                // Captures the visible fragment before the overlay covers the screen, so closing
                // help can restore the same tab. The fragment itself stays in its container and is
                // not removed.
                lastFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentlay);
                helpbg.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.INVISIBLE);
                belowlay.setVisibility(View.INVISIBLE);
                mAdView.setVisibility(View.GONE);




        });

        helpbg.setOnClickListener(v -> {
            switchToLastFragment();
            // Premium users keep the banner GONE, as loadBannerAd left it.
            if (!sharedPref.getPremium()) {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        settings.setOnClickListener(view -> {
            // Premium status is read at tap time, so a change saved by the subscription query
            // takes effect on the next tap.
            if (sharedPref.getPremium()) {
                // User is premium, go directly to settings
                Intent intent = new Intent(this, Settings.class);
                startActivity(intent);
            } else {
                // User is not premium, handle ads
                settingsClickCount++;
                // The count must equal the threshold exactly. With an ad loaded, Settings opens
                // only after the ad closes. With no ad loaded, Settings opens at once and the
                // cycle restarts.
                if (settingsClickCount == SETTINGS_CLICK_THRESHOLD) {
                    if (InterstitialHelper.isInterstitialLoad) {
                        InterstitialHelper.showAd(Home_Activity.this, new OnAdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                // Reset click count and navigate to Settings after ad is closed
                                settingsClickCount = 0;
                                Intent intent = new Intent(Home_Activity.this, Settings.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // If ad is not loaded, navigate to Settings and reset click count
                        settingsClickCount = 0;
                        Intent intent = new Intent(Home_Activity.this, Settings.class);
                        startActivity(intent);
                    }
                } else {
                    // Navigate to Settings without showing ad
                    Intent intent = new Intent(Home_Activity.this, Settings.class);
                    startActivity(intent);
                }
            }
        });


        // Premium users switch without analytics events or interstitial counting; other users go
        // through handleFragmentSwitch.
        unselectedRecord.setOnClickListener(view -> {
            if (sharedPref.getPremium()){
                handleFragmentSwitchPro(new Record_Fragment(), selectedRecord, unselectedRecord, recordLine);
            }else{
                handleFragmentSwitch(new Record_Fragment(), selectedRecord, unselectedRecord, recordLine);
            }
        });

        unselectedTimer.setOnClickListener(view -> {
            if (sharedPref.getPremium()){
                handleFragmentSwitchPro(new Timerr_Fragment(), selectedTimer, unselectedTimer, timerLine);
            }else{
                handleFragmentSwitch(new Timerr_Fragment(), selectedTimer, unselectedTimer, timerLine);
            }
        });

        unselectedFolder.setOnClickListener(view -> {
            if (sharedPref.getPremium()){
                handleFragmentSwitchPro(new Files_Fragment(), selectedFolder, unselectedFolder, folderLine);
            }else{
                handleFragmentSwitch(new Files_Fragment(), selectedFolder, unselectedFolder, folderLine);
            }
        });

        // Tapping the icon of the tab already shown only reapplies the highlight and does not
        // reload the fragment.
        selectedRecord.setOnClickListener(view -> {
            resetVisibility();
            toggleVisibility(selectedRecord, unselectedRecord, recordLine);
        });

        selectedTimer.setOnClickListener(view -> {
            resetVisibility();
            toggleVisibility(selectedTimer, unselectedTimer, timerLine);
        });

        selectedFolder.setOnClickListener(view -> {
            resetVisibility();
            toggleVisibility(selectedFolder, unselectedFolder, folderLine);
        });
    }

    /**
     * Opens the link in whichever app handles ACTION_VIEW; the privacy-policy span uses it.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Shows the consent dialog only while "userConsentGiven" is false. Disagree closes the dialog
     * without saving anything, so the dialog comes back the next time this runs, on the next
     * launch once permissions are granted.
     */
    private void showClarityDialogIfNoConsent() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean userConsentGiven = sharedPreferences.getBoolean("userConsentGiven", false);

        if (!userConsentGiven) {
            // Show the dialog if consent has not been given
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_clarity_policy, null);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .create();

            // Find views
            Button btnAgree = dialogView.findViewById(R.id.button_agree);
            Button btnDisagree = dialogView.findViewById(R.id.button_disagree);
            TextView messageTextView = dialogView.findViewById(R.id.dialog_message);

            // Construct the text with clickable "Privacy Policy" span
            String text = "We collect analytics data to enhance your app experience. Please review and accept our Privacy Policy to continue.";
            SpannableString spannableString = new SpannableString(text);

            // Make "Privacy Policy" clickable
            int start = text.indexOf("Privacy Policy");
            int end = start + "Privacy Policy".length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Open the privacy policy in a browser
                    openUrl("https://developer.example/background-video-recorder-privacy-policy.html");
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Optionally, set color using ForegroundColorSpan
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            messageTextView.setText(spannableString);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance()); // Enable link clicking

            // Listeners for the buttons
            btnAgree.setOnClickListener(v -> {
                // User agreed, set consent given to true
                editor.putBoolean("userConsentGiven", true).apply();
                dialog.dismiss();
            });

            btnDisagree.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        }
    }

    /**
     * Not cancelable, so back or an outside tap cannot close it. It closes only from
     * onRequestPermissionsResult on a full grant, or from onResume once every permission reports
     * granted.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialog);
        View customLayout = getLayoutInflater().inflate(R.layout.permission_dialog, null);
        builder.setView(customLayout);
        builder.setCancelable(false);

        permissionDialog = builder.create(); // Store the reference
        permissionDialog.show();

        ImageView continueButton = customLayout.findViewById(R.id.Allowpermission);
        continueButton.setOnClickListener(v -> {
            requestPermissions();
            // Do not dismiss the dialog here; it will be dismissed after the permission result
        });
    }


    /**
     * Builds the permission list for the device's API level: media and foreground-service
     * permissions on 33 and above, storage permissions below it. arePermissionsGranted keeps an
     * identical list, so any change must be made in both places.
     */
    private void requestPermissions() {
        // Prepare a list of permissions to request
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            // Permissions for Android 13+
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                    Manifest.permission.FOREGROUND_SERVICE_CAMERA
            };
        } else {
            // Permissions for Android 12 and below
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        // Check if all permissions are granted
        boolean allPermissionsGranted = true;
        // The loop stops at the first permission not yet granted, since one missing permission is
        // enough to start a request.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                break;
            }
        }

        // When all are already held, the system prompt is skipped, the flag is saved, and the flow
        // moves to the overlay check.
        if (allPermissionsGranted) {
            // If all permissions are already granted, save that status
            savePermissionsStatus(true);
            checkOverlayPermission();  // Continue to overlay permission if permissions are already granted
        } else {
            // Request permissions if not all permissions are granted
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Every call in this activity passes true, so the saved flag only ever changes from unset to
     * true.
     */
    private void savePermissionsStatus(boolean permissionsGranted) {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("PermissionsGranted", permissionsGranted);
        editor.apply();
    }

    /**
     * Asks for the draw-over-apps permission at most once per install. The requested flag is saved
     * before the settings screen opens, so later calls only log. If overlays are already allowed,
     * nothing is saved and nothing opens.
     */
    private void checkOverlayPermission() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        boolean overlayPermissionRequested = sharedPreferences.getBoolean(PREF_KEY_OVERLAY_PERMISSION_REQUESTED, false);

        if (!overlayPermissionRequested) {
            // Written out in full as android.provider.Settings because the app's own Settings
            // activity takes the short name.
            if (!android.provider.Settings.canDrawOverlays(this)) {
                Log.d(TAG, "Requesting overlay permission.");
                // Mark that overlay permission has been requested
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(PREF_KEY_OVERLAY_PERMISSION_REQUESTED, true);
                editor.apply();

                // Request overlay permission
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The return from the system screen is handled in onActivityResult under
                // OVERLAY_PERMISSION_REQUEST_CODE.
                startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
            }
        } else {
            Log.d(TAG, "Overlay permission already requested.");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Treats the request as granted only when no entry in grantResults is denied. An empty
        // array leaves the flag true and takes the granted path.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allPermissionsGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (!allPermissionsGranted) {
                handlePermissionDenial();
                return;
            }

            // Order after a full grant: save the flag, close the dialog, open the overlay screen
            // if it is needed, then show the consent dialog if consent is still missing.
            savePermissionsStatus(true);

            // Dismiss permission dialog if it's currently showing
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();  // Dismiss the permission dialog
            }

            checkOverlayPermission();  // Proceed to check overlay permission
            showClarityDialogIfNoConsent();
        }
    }

    /**
     * Tracks denials in preferences. Trace from a stored 0: the first denial computes 1, saves it
     * and shows a short toast. The next denial reads 1, computes 2 and takes the settings path
     * without saving. The stored value stays 1, so every later denial also computes 2 and
     * redirects again.
     */
    private void handlePermissionDenial() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        int denialCount = sharedPreferences.getInt(PREF_KEY_PERMISSION_DENIALS, 0);

        // Increment denial count
        denialCount++;

        if (denialCount >= 2) {
            // User has denied permissions twice; redirect to app settings
            Log.d(TAG, "Permission denied twice. Redirecting to app settings.");
            Toast.makeText(this, "Please grant the permissions from settings.", Toast.LENGTH_LONG).show();
            // Opens the overlay settings screen and also shows a dialog whose button leads to the
            // app's details page in system settings.
            goToOverlaySettings();
            showPermissionDenialDialog();
        } else {
            // Update denial count in SharedPreferences
            Log.d(TAG, "Permission denied. Attempt count: " + denialCount);
            Toast.makeText(this, "Permissions not granted. Try again.", Toast.LENGTH_SHORT).show();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(PREF_KEY_PERMISSION_DENIALS, denialCount);
            editor.apply();
        }
    }
    private void goToOverlaySettings(){
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
    }
    /**
     * Uses the same dialog style as the permission dialog. Its single button closes the dialog and
     * then opens app settings.
     */
    private void showPermissionDenialDialog(){
        Dialog dialog = new Dialog(this, R.style.NewDialog);
        dialog.setContentView(R.layout.allowall_permission_dialog);

        // Initialize UI components
        ImageView gosetting = dialog.findViewById(R.id.gosetting);

        // Set click listener for the button
        gosetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); // Dismiss the dialog
                openAppSettings(); // Open app settings
            }
        });

        // Show the dialog
        dialog.show();

    }
    /**
     * Writes to the default preferences, a different file from PREF_NAME, so readers must use
     * getDefaultSharedPreferences.
     */
    private void openAppSettings() {
        // Set flag indicating redirection to settings, where AppOpenManager reads it
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("redirectedToSettings", true); // Mark as redirected
        editor.apply();

        // Redirect to the app's settings page
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        // NEW_TASK starts the system settings page in its own task, apart from this activity's
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Starts in a new task
        startActivity(intent);
    }



    /**
     * Non-premium tab switch: set the highlight, replace the fragment, log it, then count toward
     * an interstitial. Example: switches 1 to 5 only count. On the 6th, a loaded ad is shown and
     * the count drops to 0 when it closes. With no ad loaded, the count drops to 0 at once.
     */
    private void handleFragmentSwitch(Fragment fragment, ImageView selected, ImageView unselected, View line) {
        resetVisibility();  // Reset fragment visibility
        toggleVisibility(selected, unselected, line);
        loadFragment(fragment);  // Switch fragment

        // Log the fragment switch event
        if (fragment instanceof Record_Fragment) {
            logFragmentEvent("Record_Fragment");
        } else if (fragment instanceof Timerr_Fragment) {
            // Timerr_Fragment is logged under the analytics name "Schedule_Fragment".
            logFragmentEvent("Schedule_Fragment");
        } else if (fragment instanceof Files_Fragment) {
            logFragmentEvent("Files_Fragment");
        }

        // Increment fragment switch count
        fragmentSwitchCount++;

        // Check if it's time to show the ad
        if (fragmentSwitchCount >= FRAGMENT_SWITCH_THRESHOLD) {
            if (InterstitialHelper.isInterstitialLoad) {
                InterstitialHelper.showAd(Home_Activity.this, new OnAdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // Reset the count
                        fragmentSwitchCount = 0;
                    }
                });
            } else {
                fragmentSwitchCount = 0;
            }
        }
    }

    /**
     * Sends a "fragment_switch" analytics event with the tab name in the ITEM_NAME parameter.
     */
    private void logFragmentEvent(String fragmentName) {
        // Log the custom event with fragment name
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, fragmentName);
        mFirebaseAnalytics.logEvent("fragment_switch", bundle);
    }
    /**
     * Same switch as handleFragmentSwitch but without the analytics event or the ad counting.
     */
    private void handleFragmentSwitchPro(Fragment fragment, ImageView selected, ImageView unselected, View line) {
            resetVisibility();  // Reset fragment visibility
            toggleVisibility(selected, unselected, line);
            loadFragment(fragment);  // Switch fragment
    }


    /**
     * Shows the selected icon and the underline and hides the unselected icon. Call
     * resetVisibility first so the other tabs are cleared.
     */
    private void toggleVisibility(ImageView selected, ImageView unselected, View line) {
        selected.setVisibility(View.VISIBLE);
        unselected.setVisibility(View.INVISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Puts all three tabs back to unselected; toggleVisibility then marks one tab.
     */
    private void resetVisibility() {
        selectedRecord.setVisibility(View.INVISIBLE);
        selectedTimer.setVisibility(View.INVISIBLE);
        selectedFolder.setVisibility(View.INVISIBLE);

        unselectedRecord.setVisibility(View.VISIBLE);
        unselectedTimer.setVisibility(View.VISIBLE);
        unselectedFolder.setVisibility(View.VISIBLE);

        recordLine.setVisibility(View.INVISIBLE);
        timerLine.setVisibility(View.INVISIBLE);
        folderLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces whatever sits in the container without adding to the back stack, so the back button
     * is handled by onBackPressed's own tab chain. commit schedules the change rather than running
     * it at once.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentlay, fragment);
        transaction.commit();
    }

    /**
     * Runs from recordingStartedReceiver, which can fire while the activity is in the background.
     * commitAllowingStateLoss avoids the exception that commit throws after state has been saved.
     * Unlike loadFragment, this change goes on the back stack.
     */
    private void switchToRecordFragment() {
        // Create a fragment transaction to switch to the Record Fragment
        Record_Fragment recordFragment = new Record_Fragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentlay, recordFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        // Update the visibility of the ImageViews
        selectedRecord.setVisibility(View.VISIBLE);
        unselectedRecord.setVisibility(View.INVISIBLE);
        recordLine.setVisibility(View.VISIBLE);

        selectedTimer.setVisibility(View.INVISIBLE);
        unselectedTimer.setVisibility(View.VISIBLE);
        timerLine.setVisibility(View.INVISIBLE);

        selectedFolder.setVisibility(View.INVISIBLE);
        unselectedFolder.setVisibility(View.VISIBLE);
        folderLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // If help is open, back closes it first.
        if (helpbg.getVisibility() == View.VISIBLE) {
            // If the help menu is visible, hide it and show the last fragment
            switchToLastFragment();
            if (!sharedPref.getPremium()) {
                mAdView.setVisibility(View.VISIBLE);
            }
        } else {
            // Handle back press for Files_Fragment and Timerr_Fragment
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentlay);

            // Back steps through the tabs in the order files, timer, record. Example: from Files,
            // back shows Timer; back again shows Record.
            if (currentFragment instanceof Files_Fragment) {
                loadFragment(new Timerr_Fragment());
                resetVisibility();

                toggleVisibility(selectedTimer, unselectedTimer, timerLine);

            } else if (currentFragment instanceof Timerr_Fragment) {
                loadFragment(new Record_Fragment());
                resetVisibility();

                toggleVisibility(selectedRecord, unselectedRecord, recordLine);

            } else if (currentFragment instanceof Record_Fragment) {
                // Check if video is recording
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // Reads the recording flag from the default preferences, not from PREF_NAME.
                boolean isRecording = sharedPreferences.getBoolean("isRecording", false);

                if (isRecording) {
                    // Simulate pressing the default home button to keep the app running
                    moveTaskToBack(true); // Moves the app to the background
                } else {
                    // Launch the Exit Activity when not recording
                    Intent intent = new Intent(this, Exit_Activity.class);
                    startActivity(intent);
                }
            } else {
                super.onBackPressed();
            }
        }
    }
    /**
     * Builds a new fragment of lastFragment's type and sets that tab's highlight. If lastFragment
     * is null or another type, the fragment is left as it is and only the overlay is closed.
     */
    private void switchToLastFragment() {
        if (lastFragment instanceof Record_Fragment) {
            loadFragment(new Record_Fragment());
            resetVisibility();
            toggleVisibility(selectedRecord, unselectedRecord, recordLine);
        } else if (lastFragment instanceof Timerr_Fragment) {
            loadFragment(new Timerr_Fragment());
            resetVisibility();
            toggleVisibility(selectedTimer, unselectedTimer, timerLine);
        } else if (lastFragment instanceof Files_Fragment) {
            loadFragment(new Files_Fragment());
            resetVisibility();
            toggleVisibility(selectedFolder, unselectedFolder, folderLine);
        }
        helpbg.setVisibility(View.INVISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        belowlay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled. Any other result code from either screen is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PREMIUM_HOME) {
                // Handle Premium request for Home_Activity
                loadFragment(new Record_Fragment());
                resetVisibility();

                toggleVisibility(selectedRecord, unselectedRecord, recordLine);

            } else if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
                // User has returned from the overlay permission screen
                if (android.provider.Settings.canDrawOverlays(this)) {
                    Log.d(TAG, "Overlay permission granted.");
                    // Permission granted
                } else {
                    Log.d(TAG, "Overlay permission denied.");
                    // Permission not granted
                    Toast.makeText(this, "Overlay permission is required to use this feature.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The receiver reads "isRecording", which defaults to false when missing, so a broadcast
     * without the extra turns clicks back on. While recording, the tab icons, pro, settings and
     * help stop taking clicks, and the last three are drawn at half opacity.
     */
    private void initializeBroadcastReceiver() {
        recordingStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isRecording = intent.getBooleanExtra("isRecording", false);

                // Enable or disable the fragment image views based on the recording status
                setClickabilityForFragments(!isRecording);

                // Enable or disable the settings and pro image views
                setClickabilityForSettingsAndPro(!isRecording);
            }
        };
        IntentFilter filter = new IntentFilter("recording_status_update");

        // Register the receiver with appropriate flags based on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13+ (API level 33+), use RECEIVER_NOT_EXPORTED
            registerReceiver(recordingStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // For Android versions below 13
            registerReceiver(recordingStatusReceiver, filter);
        }

        // onDestroy checks this flag before unregistering the receivers.
        isReceiverRegistered = true;  // Mark the receiver as registered
    }

    /**
     * Only the unselected icons are switched off. The selected icons keep their listeners, which
     * only reapply the highlight.
     */
    private void setClickabilityForFragments(boolean enabled) {
        unselectedRecord.setClickable(enabled);
        unselectedTimer.setClickable(enabled);
        unselectedFolder.setClickable(enabled);
    }

    /**
     * Alpha 0.5 when disabled and 1.0 when enabled mirrors the clickable state, so the dimming
     * always matches whether a tap will work.
     */
    private void setClickabilityForSettingsAndPro(boolean enabled) {
        pro.setClickable(enabled);
        settings.setClickable(enabled);
        help.setClickable(enabled);
        // Dim the views when disabled
        pro.setAlpha(enabled ? 1.0f : 0.5f); // Make them semi-transparent when disabled
        settings.setAlpha(enabled ? 1.0f : 0.5f);
        help.setAlpha(enabled ? 1.0f : 0.5f);
    }
    private boolean isReceiverRegistered = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a new interstitial only when none is loaded, so a loaded ad is kept for the
        // next switch or settings threshold.
        if (!InterstitialHelper.isInterstitialLoad) {
            InterstitialHelper.init();
        }
        // The subscription status is checked again on every resume, so a purchase made in Vip
        // takes effect when the user returns. The previous resume's client is ended first.
        if (billingClient != null) {
            billingClient.endConnection();
        }
        // The builder takes a purchases listener, and enablePendingPurchases is set before build.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();

        initializeBillingClientAndCheckPurchases();

        // Covers a user who granted everything in system settings and then came back: the
        // permission dialog, which cannot be cancelled, is closed here.
        if (arePermissionsGranted()){
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();  // Dismiss the permission dialog
            }
        }
    }

    /**
     * Same permission lists as requestPermissions. Returns false at the first permission not
     * granted and true only when all are held.
     */
    private boolean arePermissionsGranted() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                    Manifest.permission.FOREGROUND_SERVICE_CAMERA
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handed to the billing client builder. Purchase results are read through queryPurchases on
     * resume instead.
     */
    private PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // Purchase updates are not handled here
        }
    };

    /**
     * Queries purchases only when setup returns OK. Any other result or a disconnect leaves the
     * stored premium flag as it was.
     */
    private void initializeBillingClientAndCheckPurchases() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Billing client is ready, now check for purchases
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Looks only at subscriptions. Premium means at least one non-null acknowledged purchase.
     * Example: a list with a single unacknowledged purchase gives false, which clears the premium
     * flag.
     */
    private void queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                (billingResult, purchaseList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        boolean isPremium = false;
                        for (Purchase purchase : purchaseList) {
                            if (purchase != null && purchase.isAcknowledged()) {
                                isPremium = true;
                                break; // No need to check further purchases
                            }
                        }
                        updateSubscriptionStatus(isPremium);
                    }
                });
    }

    /**
     * True sets the stored flag and both static ConnectionClass flags. False clears only the
     * stored flag and leaves the static flags untouched.
     */
    private void updateSubscriptionStatus(boolean isPremium) {
        if (isPremium) {
            sharedPref.setPremium(true);
            ConnectionClass.premium = true;
            ConnectionClass.removeAds=true;
        } else {
            sharedPref.setPremium(false);
        }
    }

    /**
     * Runs once from onCreate using the premium flag as stored then. Premium hides the banner.
     * Otherwise the Mobile Ads SDK is started and a default ad request is loaded into the banner.
     */
    private void loadBannerAd() {

        if (sharedPref.getPremium()){
            mAdView.setVisibility(View.GONE);
        }else {
            // Initialize the Google Mobile Ads SDK
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // SDK initialization complete
                }
            });

            // Create a new ad request
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load the ad into the AdView
            mAdView.loadAd(adRequest);
        }

    }

    private BroadcastReceiver recordingStatusReceiver;


    /**
     * Any recording-started broadcast switches the screen to the record tab through
     * switchToRecordFragment.
     */
    private BroadcastReceiver recordingStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switchToRecordFragment();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered together, but only when the status receiver is marked
        // registered and not null; the status receiver's reference is then cleared.
        if (isReceiverRegistered && recordingStatusReceiver != null) {
            unregisterReceiver(recordingStatusReceiver);
            unregisterReceiver(recordingStartedReceiver);
            recordingStatusReceiver = null;
            isReceiverRegistered = false;
        }

    }

}
