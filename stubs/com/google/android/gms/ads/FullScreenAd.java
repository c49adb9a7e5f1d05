// Stand-in for the Google Mobile Ads SDK, which is not served here. A full-screen ad of the
// stand-in shows nothing: show() reports it shown at once and dismissed on the next turn of the
// main looper, so the app's own callbacks run as they would around a real ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    /** Hands a newly loaded ad to its load callback on the main looper, as the SDK does. */
    protected static void deliver(Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(onLoaded);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) {
            return;
        }
        FullScreenContentCallback shown = callback;
        if (activity == null) {
            shown.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad on."));
            return;
        }
        shown.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }
}
