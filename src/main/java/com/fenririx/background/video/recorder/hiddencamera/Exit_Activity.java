/*
 * Asks whether to leave the app: the exit button closes this screen together with the activities
 * below it in the task, and cancel opens Home_Activity and closes this screen.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Exit_Activity extends AppCompatActivity {

    ImageView btnExit,btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        btnExit = findViewById(R.id.exit);
        btnCancel = findViewById(R.id.cancel);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and all activities beneath it in the
                // current task that share its affinity.
                finishAffinity();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home_Activity is started and this screen is finished, so it does not stay in the
                // back stack.
                Intent intent = new Intent(Exit_Activity.this, Home_Activity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
