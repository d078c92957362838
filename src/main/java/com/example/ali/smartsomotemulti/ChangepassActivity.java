/*
 * Sends a change-password command for the current device and saves the new password locally. It
 * inherits several things from SettingremoteActivity: the slot lookup, the stored phone number,
 * password and preview flag, and sendSMSMessage, which puts the current password in front of each
 * command. A valid entry of at least four characters sends, for example, "3333CP9876" when the
 * stored password is 3333, then writes 9876 under the slot's Password key. Back, by button or
 * system key, reopens SettingActivity and finishes this screen.
 */
package com.example.ali.smartsomotemulti;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Changes the current device's password: sends "CP" and the new password after the current one,
 * then stores the new one as the slot's PasswordN. It shares the current slot, its values and
 * sendSMSMessage with SettingremoteActivity.
 */
public class ChangepassActivity extends SettingremoteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent onCreate reads the slot, phone number, password, preview flag and font. Its
        // layout is then replaced by the one set next, so the views it wired are no longer shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        final EditText ramzJadid_ETX = (EditText) findViewById(R.id.ramzJadid_ETX);
        Button ersalRamz_BTN = (Button) findViewById(R.id.ersalRamz_BTN);
        Button backChangepass_BTN = (Button) findViewById(R.id.backChangepass_BTN);
        ramzJadid_ETX.setTypeface(yekan);
        ersalRamz_BTN.setTypeface(yekan);
        backChangepass_BTN.setTypeface(yekan);

        ersalRamz_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone and password checks use the values read when the screen opened, not
                // the live preferences.
                if (etxtPhoneNumber.equals(""))
                    Toast.makeText(ChangepassActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (etxtPassword.equals(""))
                    Toast.makeText(ChangepassActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (ramzJadid_ETX.getText().toString().length() < 4)
                    Toast.makeText(getApplicationContext(), "رمز دستگاه 4 رقمی می باشد!", Toast.LENGTH_LONG).show();
                else {
                    // sendSMSMessage builds the message from the old password before the next line
                    // replaces it, so the device receives the old password, then "CP", then the
                    // new password.
                    sendSMSMessage("CP" + ramzJadid_ETX.getText().toString());
                    etxtPassword = ramzJadid_ETX.getText().toString();
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("Password" + slot, etxtPassword);
                    editor.commit();
                }
            }
        });
        backChangepass_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButtonHandler();
            }
        });
    }

    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Opens SettingActivity anew, so it shows the stored new password, and finishes this screen.
     */
    public void backButtonHandler() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        finish();
    }
}
