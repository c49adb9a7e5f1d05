/*
 * Callback that InterstitialHelper calls when an interstitial ends; onRewarded does nothing unless
 * overridden.
 */
package com.fenririx.background.video.recorder.hiddencamera.ads;

public interface OnAdCloseListener {
    void onAdClosed();

    default void onRewarded() {

    }
}
