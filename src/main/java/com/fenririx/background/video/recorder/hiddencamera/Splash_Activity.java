package com.fenririx.background.video.recorder.hiddencamera;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.Vip;

/**
 * The launcher: asks for the PIN first when the app lock is on, else opens the premium screen.
 */
public class Splash_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // App_Lock keeps the lock state in these preferences.
        boolean lockOn = getSharedPreferences("AppLockPrefs", MODE_PRIVATE).getBoolean("LockSwitchKey", false);
        Intent intent;
        if (lockOn) {
            intent = new Intent(this, App_Lock.class);
            intent.putExtra("isFromSplash", true);
        } else {
            intent = new Intent(this, Vip.class);
        }
        startActivity(intent);
        finish();
    }
}
