/*
 * Shows a four-digit PIN pad that either checks a typed code against the one saved in shared
 * preferences or saves a new one, depending on the "isFromSplash" extra. Digit and erase clicks
 * change clickCount and enteredPassword together, and updateFilledCircles shows clickCount in four
 * indicator images. When the fourth digit arrives, handleDigitClick picks a path: a match opens
 * Vip, a mismatch clears the entry, and setting mode stores the code with the lock flag on. The
 * reset link deletes the stored code, switches to setting mode, and sends the next four digits to
 * the save-then-Vip path.
 */
package com.fenririx.background.video.recorder.hiddencamera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenririx.background.video.recorder.hiddencamera.App_Purchase.Vip;

public class App_Lock extends AppCompatActivity {
    /**
     * PREF_NAME and LOCK_SWITCH_KEY have package visibility, so other classes in this package can
     * reach the same preferences file and lock flag, while the PIN key stays private.
     */
    static final String PREF_NAME = "AppLockPrefs";
    private static final String PASSWORD_KEY = "PasswordKey";
    static final String LOCK_SWITCH_KEY = "LockSwitchKey";

    /**
     * Number of digits typed so far, kept between 0 and 4 and changed in step with
     * enteredPassword, which holds those digits.
     */
    private int clickCount = 0;
    private StringBuilder enteredPassword = new StringBuilder();
    private ImageView fill1, fill2, fill3, fill4;
    private TextView entertxt, entertxt2, resettxt;
    private SharedPreferences sharedPreferences;
    /**
     * Chooses verify mode (true) or setting mode (false) when the fourth digit arrives;
     * resetPassword turns it off.
     */
    private boolean isFromSplash = false;
    /**
     * Set only by the reset link; in setting mode it sends the saved PIN on to Vip instead of back
     * to the caller.
     */
    private boolean isResettingPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock);

        fill1 = findViewById(R.id.fill1);
        fill2 = findViewById(R.id.fill2);
        fill3 = findViewById(R.id.fill3);
        fill4 = findViewById(R.id.fill4);
        entertxt = findViewById(R.id.entertxt);
        entertxt2 = findViewById(R.id.entertxt2);
        ImageView eraseButton = findViewById(R.id.erase);
        ImageView back = findViewById(R.id.back);
        resettxt = findViewById(R.id.resettxt);

        // Keeps the display on while this screen is in front, so it does not time out during
        // entry.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Lấy SharedPreferences
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        Intent intent = getIntent();
        isFromSplash = intent.getBooleanExtra("isFromSplash", false);

        // Verify mode hides the back arrow and shows the reset link; INVISIBLE keeps the arrow's
        // space in the layout, while GONE on the reset link in setting mode removes it from the
        // layout entirely.
        if (isFromSplash) {
            findViewById(R.id.fromsplash).setVisibility(View.VISIBLE);
            findViewById(R.id.insetting).setVisibility(View.INVISIBLE);
            findViewById(R.id.resettxt).setVisibility(View.VISIBLE);
            back.setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.fromsplash).setVisibility(View.INVISIBLE);
            findViewById(R.id.insetting).setVisibility(View.VISIBLE);
            findViewById(R.id.resettxt).setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }

        View.OnClickListener numberClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each key's content description supplies the digit it adds, so one listener
                // serves all ten keys.
                String number = v.getContentDescription().toString();
                handleDigitClick(number);
            }
        };

        findViewById(R.id.one).setOnClickListener(numberClickListener);
        findViewById(R.id.two).setOnClickListener(numberClickListener);
        findViewById(R.id.three).setOnClickListener(numberClickListener);
        findViewById(R.id.four).setOnClickListener(numberClickListener);
        findViewById(R.id.five).setOnClickListener(numberClickListener);
        findViewById(R.id.six).setOnClickListener(numberClickListener);
        findViewById(R.id.seven).setOnClickListener(numberClickListener);
        findViewById(R.id.eight).setOnClickListener(numberClickListener);
        findViewById(R.id.nine).setOnClickListener(numberClickListener);
        findViewById(R.id.zero).setOnClickListener(numberClickListener);

        back.setVisibility(isFromSplash ? View.INVISIBLE : View.VISIBLE);

        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleEraseClick();
            }
        });

        resettxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before resetPassword runs, so that once that method clears
                // isFromSplash the next completed entry takes the save-and-open-Vip branch.
                isResettingPassword = true;
                resettxt.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                resetPassword();
            }
        });
    }

    private void handleDigitClick(String number) {
        // Clicks after the fourth digit are ignored until the entry is erased or cleared.
        if (clickCount < 4) {
            enteredPassword.append(number);
            clickCount++;
            updateFilledCircles();

            // Khi nhập đủ 4 số
            if (clickCount == 4) {
                if (isFromSplash) {
                    verifyPassword();
                } else {
                    // Kiểm tra nếu là reset password
                    if (isResettingPassword) {
                        savePasswordAndNavigateToPremium();
                    } else {
                        savePasswordAndNavigateBack();
                    }
                }
            }
        }
    }

    private void handleEraseClick() {
        // Nothing is removed when the entry is empty, so clickCount cannot drop below zero.
        if (clickCount > 0) {
            enteredPassword.deleteCharAt(enteredPassword.length() - 1);
            clickCount--;
            updateFilledCircles();
        }
    }

    private void updateFilledCircles() {
        // Each circle shows once at least its position's number of digits is typed; with
        // clickCount 2, fill1 and fill2 show and fill3 and fill4 stay hidden.
        fill1.setVisibility(clickCount > 0 ? View.VISIBLE : View.INVISIBLE);
        fill2.setVisibility(clickCount > 1 ? View.VISIBLE : View.INVISIBLE);
        fill3.setVisibility(clickCount > 2 ? View.VISIBLE : View.INVISIBLE);
        fill4.setVisibility(clickCount > 3 ? View.VISIBLE : View.INVISIBLE);
    }

    private void savePasswordAndNavigateBack() {
        // Stores the code and sets the lock flag on, then returns RESULT_OK with lockSwitchState
        // true to the activity that started this one.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PASSWORD_KEY, enteredPassword.toString());
        editor.putBoolean(LOCK_SWITCH_KEY, true);
        editor.apply();
        Toast.makeText(this, "Password set successfully!", Toast.LENGTH_SHORT).show();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("lockSwitchState", true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void savePasswordAndNavigateToPremium() {
        // Same save as above, but this path also opens Vip because it follows a reset made from
        // the lock screen.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PASSWORD_KEY, enteredPassword.toString());
        editor.putBoolean(LOCK_SWITCH_KEY, true);
        editor.apply();
        Toast.makeText(this, "Password set successfully!", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, Vip.class);
        startActivity(intent);

        intent.putExtra("lockSwitchState", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void verifyPassword() {
        // The check is an exact string comparison of the four typed characters with the saved
        // value.
        String storedPassword = sharedPreferences.getString(PASSWORD_KEY, "");
        if (enteredPassword.toString().equals(storedPassword)) {
            Intent intent = new Intent(this, Vip.class);
            startActivity(intent);
            finish();
        } else {
            // A wrong code only shows a message and clears the entry; no tries are counted, so the
            // user may retry at once.
            Toast.makeText(this, "Incorrect password. Please try again.", Toast.LENGTH_SHORT).show();
            resetPasswordEntry();
        }
    }

    private void resetPasswordEntry() {
        clickCount = 0;
        enteredPassword.setLength(0);
        updateFilledCircles();
    }

    private void resetPassword() {
        // The PIN is removed and the stored lock flag set to false before a new code exists, so
        // leaving now keeps the stored flag false.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(PASSWORD_KEY);
        editor.putBoolean(LOCK_SWITCH_KEY, false);
        editor.apply();

        // Hiển thị thông báo để người dùng thiết lập lại mật khẩu
        Toast.makeText(this, "Please set a new password.", Toast.LENGTH_SHORT).show();

        // Reset trạng thái nhập mật khẩu
        resetPasswordEntry();

        // Điều chỉnh giao diện cho phép nhập mật khẩu mới
        findViewById(R.id.fromsplash).setVisibility(View.INVISIBLE);
        // Swapping the header views to the setting state matches the mode change made just below.
        findViewById(R.id.insetting).setVisibility(View.VISIBLE);

        isFromSplash = false; // Đặt lại isFromSplash thành false
    }
}
