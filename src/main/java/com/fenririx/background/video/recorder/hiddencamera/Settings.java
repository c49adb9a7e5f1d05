/*
 * Shows the app-lock switch, stored as LOCK_SWITCH_KEY in App_Lock's preferences file, and keeps
 * it on only after App_Lock reports that a PIN was set.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity {
    /**
     * Matches the App_Lock result in onActivityResult.
     */
    private static final int REQUEST_CODE_APP_LOCK = 200;
    private Switch lockSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        SharedPreferences sharedPreferences = getSharedPreferences(App_Lock.PREF_NAME, MODE_PRIVATE);
        lockSwitch = findViewById(R.id.lockswitch);
        // Set before the listener is attached, so restoring the saved state does not open
        // App_Lock.
        lockSwitch.setChecked(sharedPreferences.getBoolean(App_Lock.LOCK_SWITCH_KEY, false));

        // Switching on sets a PIN in App_Lock first; the switch then follows its result.
        lockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                startActivityForResult(new Intent(this, App_Lock.class), REQUEST_CODE_APP_LOCK);
            } else {
                sharedPreferences.edit().putBoolean(App_Lock.LOCK_SWITCH_KEY, false).apply();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_APP_LOCK) {
            // The switch stays on only for RESULT_OK with lockSwitchState true. Otherwise
            // setChecked(false) changes the state and fires the listener, which writes false to
            // the preferences.
            lockSwitch.setChecked(resultCode == RESULT_OK && data != null && data.getBooleanExtra("lockSwitchState", false));
        }
    }
}
