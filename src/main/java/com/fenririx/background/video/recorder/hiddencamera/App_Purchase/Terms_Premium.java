/*
 * Screen that shows the terms-of-use string resource as HTML-formatted text. A back image closes
 * the screen the same way the system back action does.
 */
package com.fenririx.background.video.recorder.hiddencamera.App_Purchase;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenririx.background.video.recorder.hiddencamera.R;

public class Terms_Premium extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_premium2);

        TextView termsTextView = findViewById(R.id.termsTextView);
        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the normal back handling, so tapping the image and pressing system
                // back behave identically.
                onBackPressed();
            }
        });

        String termsAndConditions = getString(R.string.terms_of_use);


        // Parses the markup in the string resource into styled text instead of showing raw tags.
        termsTextView.setText(Html.fromHtml(termsAndConditions));
    }
}
