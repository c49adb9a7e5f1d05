/*
 * Sets up the process when the app starts. It installs multidex, stores itself in static fields,
 * starts the Facebook, AdMob and Clarity SDKs, then creates a SharedPref and an AppOpenManager and
 * asks that manager to fetch an ad. Other code reaches the manager through
 * getInstance().getAppOpenManager(). Both static fields stay null until onCreate has run.
 */
package com.fenririx.background.video.recorder.hiddencamera.App_Purchase;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.fenririx.background.video.recorder.hiddencamera.ads.AppOpenManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.Collections;

public class AppApplication extends MultiDexApplication {

    private SharedPref sharedPref;

    private static AppApplication instance;
    public static Context context;
    private AppOpenManager appOpenManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, so secondary dex files are loaded before onCreate or any
        // class inside them is touched.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Instance
        instance = this;
        // Holds the application context rather than an activity, so keeping it in a static field
        // lasts exactly as long as the process.
        context = this;


        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);


        // AdMob Initialize
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Initialization finishes asynchronously and its status is ignored, so nothing here
            // waits for AdMob to be ready.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Microsoft Clarity Configuration
        ClarityConfig config = new ClarityConfig(
                "YOUR_CLARITY_PROJECT_ID",
                null,
                LogLevel.None,
                false,
                true,
                Collections.singletonList("*"),
                ApplicationFramework.Native,
                Collections.emptyList(),
                Collections.emptyList(),
                false,
                null
        );
        Clarity.initialize(getApplicationContext(), config);

        // SharedPref and app open ad manager
        sharedPref = new SharedPref(this);
        // Built after sharedPref because it takes that instance, and fetched right away so an ad
        // can load before the first screen appears.
        appOpenManager = new AppOpenManager(this, sharedPref);
        appOpenManager.fetchAd();
    }

    // Instance getter
    public static AppApplication getInstance() {
        // Returns null if called before onCreate.
        return instance;
    }

    public AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }
}
