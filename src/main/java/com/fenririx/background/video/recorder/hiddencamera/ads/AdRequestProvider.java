/*
 * Builds one default ad request on the first call and returns that same instance on every later
 * call.
 */
package com.fenririx.background.video.recorder.hiddencamera.ads;

import com.google.android.gms.ads.AdRequest;

public class AdRequestProvider {

    private static AdRequest request;

    public static AdRequest getRequest() {
        if (request == null) {
            request = new AdRequest.Builder().build();
        }
        return request;
    }


}
