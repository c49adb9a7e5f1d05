/*
 * Process-wide mutable flags for ad removal and premium status, both starting false.
 */
package com.fenririx.background.video.recorder.hiddencamera.App_Purchase;

public class ConnectionClass {


    public static Boolean removeAds=false;
    public static Boolean premium=false;
}
