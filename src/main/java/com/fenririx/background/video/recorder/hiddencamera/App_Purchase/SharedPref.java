/*
 * Keeps a single boolean under the key premium in the private preferences file PremiumPrefs. Every
 * instance opens that same file, so the value Vip writes is the one other screens read.
 */
package com.fenririx.background.video.recorder.hiddencamera.App_Purchase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the premium status, so it survives a restart until the next purchase query.
 */
public class SharedPref {
    private static final String PREF_NAME = "PremiumPrefs";
    private static final String PREMIUM_KEY = "premium";

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getPremium() {
        // False until a value has been stored.
        return sharedPreferences.getBoolean(PREMIUM_KEY, false);
    }

    public void setPremium(boolean premium) {
        sharedPreferences.edit().putBoolean(PREMIUM_KEY, premium).apply();
    }
}
