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
        boolean lockOn = getSharedPreferences(App_Lock.PREF_NAME, MODE_PRIVATE).getBoolean(App_Lock.LOCK_SWITCH_KEY, false);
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
