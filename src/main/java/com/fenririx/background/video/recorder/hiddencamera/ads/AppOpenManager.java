/*
 * Shows an app-open ad each time the app as a whole comes to the foreground, 4.5 seconds later,
 * unless preference flags or premium status call for a skip. The constructor registers the
 * instance for per-activity callbacks and for process lifecycle events. The activity callbacks
 * track which activity the ad is shown on, and the process events start each show attempt.
 * showAdIfAvailable reads one-shot flags written elsewhere, such as by InterstitialHelper, clears
 * the flags that caused a skip, and otherwise shows the cached ad or starts a load. An ad counts
 * as available for four hours after loading, and once it is dismissed or fails to show, a new load
 * begins.
 */
package com.fenririx.background.video.recorder.hiddencamera.ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.AppApplication;
import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.SharedPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    /**
     * Replaced with a new callback each time fetchAd goes on to start a load.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final AppApplication myApplication;
    /**
     * The cached ad. It is null until a load succeeds and set back to null when the ad is
     * dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every instance. It becomes true only once the ad is actually on
     * screen and false on dismissal, which stops a second show from starting over a visible ad.
     */
    private static boolean isShowingAd = false;
    /**
     * The most recently started or resumed activity; the ad is shown on top of it.
     */
    private Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load. While it is still 0, appOpenAd is also null,
     * so isAdAvailable is false.
     */
    private long loadTime = 0;
    SharedPref sharedPref;

    /**
     * The instance must be created before any activity starts, or currentActivity stays unset
     * until the next activity start or resume.
     */
    public AppOpenManager(AppApplication myApplication, SharedPref sharedPref) {
        this.myApplication = myApplication;
        this.sharedPref = sharedPref;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Fired by ProcessLifecycleOwner when the first activity of the app starts, not on every
     * activity switch, so moving between screens does not trigger an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Delay the ad display by 4.5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdIfAvailable();
            }
        }, 4500);

        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Returns early while a fresh ad is cached, so a valid ad is not replaced; otherwise it starts
     * an asynchronous load whose callback stores the ad and its time.
     */
    public void fetchAd() {
        if (isAdAvailable()) return;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // This timestamp drives the four-hour expiry in isAdAvailable.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        // Loads with the application context, so no activity is needed at load time; the ad is
        // requested for portrait orientation.
        AppOpenAd.load(this.myApplication, AD_UNIT_ID, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    /**
     * Builds a new request on each call, unlike the shared one from AdRequestProvider.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * For example, with numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3.5
     * hours ago (12,600,000 ms) passes, and one loaded exactly 4 hours ago fails because the
     * comparison is strict.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        return dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume so the reference follows the activity the user is
        // currently in.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * The checks run in a fixed order: recording, then settings redirect, then menu actions, then
     * interstitial, then premium. The first match returns, so only that group's flags are cleared.
     * For example, with redirectedToSettings and interstitialShown both true, the first foreground
     * clears only redirectedToSettings, the second clears the interstitial flags, and the third
     * may show an ad.
     */
    public void showAdIfAvailable() {
        // Reads the default preferences, the same store that InterstitialHelper writes its flags
        // to.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppApplication.context);

        boolean isRecording = preferences.getBoolean("isRecording", false);
        boolean managesubsClicked = preferences.getBoolean("managesubsClicked", false);
        boolean feedbackClicked = preferences.getBoolean("feedbackClicked", false);
        boolean shareAppClicked = preferences.getBoolean("shareAppClicked", false);
        boolean privacyClicked = preferences.getBoolean("privacyClicked", false);
        boolean termsClicked = preferences.getBoolean("termsClicked", false);
        boolean redirectedToSettings = preferences.getBoolean("redirectedToSettings", false);
        boolean interstitialClicked = preferences.getBoolean("interstitialClicked", false);
        boolean interstitialShown = preferences.getBoolean("interstitialShown", false);

        // The recording flag is not cleared here, so ads stay suppressed for as long as it remains
        // true.
        if (isRecording) {
            Log.d(LOG_TAG, "Recording is in progress, skipping App Open Ad.");
            return;
        }

        if (redirectedToSettings) {
            Log.d(LOG_TAG, "User was redirected to settings, skipping App Open Ad.");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("redirectedToSettings", false);
            editor.apply();
            return;
        }

        // All five flags are reset together, even if only one of them was set.
        if (managesubsClicked || feedbackClicked || shareAppClicked || privacyClicked || termsClicked) {
            Log.d(LOG_TAG, "User interacted with managesubs, feedback, shareApp, or privacy, skipping App Open Ad.");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("managesubsClicked", false);
            editor.putBoolean("feedbackClicked", false);
            editor.putBoolean("shareAppClicked", false);
            editor.putBoolean("privacyClicked", false);
            editor.putBoolean("termsClicked", false);
            editor.apply();
            return;
        }


        if (interstitialClicked || interstitialShown) {
            Log.d(LOG_TAG, "Interstitial ad shown/clicked, skipping App Open Ad.");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("interstitialClicked", false);
            editor.putBoolean("interstitialShown", false);
            editor.apply();
            return;
        }

        // Premium is checked after the flag branches, so one-shot flags are still consumed for
        // premium users.
        if (sharedPref.getPremium()){
            Log.d(LOG_TAG, "User is premium, not showing ad.");
            return;
        }

        // When no fresh ad is cached, the else branch starts a load so that a later foreground can
        // show it.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dropping the shown ad and loading again makes a new ad ready for the
                            // next foreground.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError e) {
                            appOpenAd = null;
                            fetchAd();
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown on the tracked activity.
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }
}
