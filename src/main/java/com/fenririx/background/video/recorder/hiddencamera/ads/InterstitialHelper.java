/*
 * Loads and shows one shared interstitial ad through static state only. init starts the load, and
 * showAd shows the cached ad after a 600 ms progress dialog. The listener, when one is given, is
 * called once the ad is dismissed, fails to show, or cannot be shown. The helper writes
 * "interstitialShown" and "interstitialClicked" to the default preferences, and AppOpenManager
 * reads those flags to skip its next app-open ad.
 */
package com.fenririx.background.video.recorder.hiddencamera.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.AppApplication;
import com.fenririx.background.video.recorder.hiddencamera.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public enum InterstitialHelper {
    /**
     * The empty constant list means no instances exist; every member is static.
     */
    ;
    /**
     * The loaded ad. It is cleared as soon as it shows, and also on dismissal or a failure to
     * show.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Set to true on a successful load, and to false on a failed load, dismissal or failure to
     * show. It stays true while the ad is on screen.
     */
    public static boolean isInterstitialLoad;
    /**
     * The dialog shown before the ad; each showProgress call replaces this reference.
     */
    private static ProgressDialog progressDialog;

    public static void init() {
        loadAd();
    }

    private static void loadAd() {
        // Uses the application context, the ad unit from string resources, and the shared request
        // from AdRequestProvider.
        InterstitialAd.load(AppApplication.context, AppApplication.context.getResources().getString(R.string.interstitial_ad), AdRequestProvider.getRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                isInterstitialLoad = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mInterstitialAd = null;
                isInterstitialLoad = false;
            }
        });
    }

    public static void showAd(Activity activity) {
        // Same as the two-argument form, but nothing is notified when the ad ends.
        showAd(activity, null);
    }

    public static void showAd(Activity activity, OnAdCloseListener listener) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    if (listener != null)
                        listener.onAdClosed();

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the reference here means a second showAd call while the ad is on
                    // screen takes the else branch and only calls its listener.
                    mInterstitialAd = null;

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    SharedPreferences.Editor editor = preferences.edit();
                    // AppOpenManager consumes this flag and skips one app-open ad.
                    editor.putBoolean("interstitialShown", true);
                    editor.apply();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    if (listener != null)
                        listener.onAdClosed();
                }

                @Override
                public void onAdClicked() {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("interstitialClicked", true);
                    editor.apply();
                    Log.d("InterstitialHelper", "Interstitial ad clicked, state saved.");
                }

            });
            try {
                // Both the cached ad and the flag must be set; if the flag is false, the listener
                // is called right away instead.
                if (isInterstitialLoad) {
                    showProgress(activity);
                    // The dialog is shown for 600 ms before the ad; if this delayed step fails, the
                    // listener is called so the caller continues.
                    new Handler().postDelayed(() -> {
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // mInterstitialAd is read when the delay ends, not when the task is
                            // scheduled.
                            mInterstitialAd.show(activity);
                    } catch (Exception ignored) {
                        if (listener != null)
                            listener.onAdClosed();
                    }
                }, 600);
                } else if (listener != null) {
                    listener.onAdClosed();
                }
            } catch (Exception e) {
                if (listener != null)
                    listener.onAdClosed();
                e.printStackTrace();
            }
        } else {
            if (listener != null)
                listener.onAdClosed();
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so only the delayed step in showAd dismisses it.
     */
    private static void showProgress(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ad is Loading ....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }


}
