/*
 * Sends a set-remote-number command by SMS for the current device and provides the shared send
 * path that ChangepassActivity reuses. onCreate picks the current slot from the flag keys, reads
 * that slot's phone number, password and preview flag into fields, and wires the send button.
 * sendSMSMessage puts the password before the command and may ask for confirmation. send then
 * hands the text to SmsManager and falls back to the app settings page when that throws. The
 * fields are read once per onCreate, so later preference changes are not seen until the screen is
 * created again.
 */
package com.example.ali.smartsomotemulti;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Sets the remote number of the current device: sends "RN" and the number after the device
 * password. It is opened over SettingActivity without finishing it, so back returns there.
 */
public class SettingremoteActivity extends AppCompatActivity {
    /**
     * All eight handles open the same "MyPrefs" file; slots differ only by the key suffix.
     */
    SharedPreferences sharedpreferences1,sharedpreferences2,sharedpreferences3,sharedpreferences4,sharedpreferences5,sharedpreferences6,sharedpreferences7,sharedpreferences8;
    /**
     * Preference file name shared by every screen and by the tests.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * The current slot: the first of flag1..flag7 that is true, else slot 8.
     */
    int slot;
    /**
     * message holds the last built text; send reads it, so sendSMSMessage has to set it first.
     */
    String etxtPhoneNumber, etxtPassword, message;
    Boolean Pishnamaiesh_SMS;
    Typeface yekan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingremote);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The first true flag wins: with flag2 and flag5 both true the slot is 2, and with none
        // true the slot is 8.
        if (sharedpreferences1.getBoolean("flag1", false)) slot = 1;
        else if (sharedpreferences2.getBoolean("flag2", false)) slot = 2;
        else if (sharedpreferences3.getBoolean("flag3", false)) slot = 3;
        else if (sharedpreferences4.getBoolean("flag4", false)) slot = 4;
        else if (sharedpreferences5.getBoolean("flag5", false)) slot = 5;
        else if (sharedpreferences6.getBoolean("flag6", false)) slot = 6;
        else if (sharedpreferences7.getBoolean("flag7", false)) slot = 7;
        else slot = 8;
        // An absent key gives "", which the send button treats as not entered.
        etxtPhoneNumber = sharedpreferences1.getString("phone" + slot, "");
        etxtPassword = sharedpreferences1.getString("Password" + slot, "");
        Pishnamaiesh_SMS = sharedpreferences1.getBoolean("PishnamaieshSMS_" + slot, false);
        yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        final EditText shomareRemote_ETX = (EditText) findViewById(R.id.shomareRemote_ETX);
        Button ersalRemote_BTN = (Button) findViewById(R.id.ersalRemote_BTN);
        shomareRemote_ETX.setTypeface(yekan);
        ersalRemote_BTN.setTypeface(yekan);
        ersalRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: phone, then device password, then the remote number. The
                // first empty one shows its toast and nothing is sent.
                if (etxtPhoneNumber.equals(""))
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (etxtPassword.equals(""))
                    Toast.makeText(SettingremoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (shomareRemote_ETX.getText().toString().equals(""))
                    Toast.makeText(SettingremoteActivity.this, "لطفاً شماره ریموت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else
                    sendSMSMessage("RN" + shomareRemote_ETX.getText().toString());
            }
        });
    }

    /**
     * Sends the device password followed by the command, after a confirm dialog when the slot's
     * preview flag is on. A failed send opens the app's settings page.
     */
    public void sendSMSMessage(String textSms) {
        // With password 1234 and command "RN09121112222" the text becomes "1234RN09121112222".
        message = etxtPassword + textSms;
        // When preview is on, the dialog's yes handler calls send later, and send reads the
        // message field as it stands at that moment. No closes the dialog without sending.
        if (Pishnamaiesh_SMS) {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            send();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {}
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            send();
        }
    }

    void send() {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery intents are passed, so the success toast only means the call
            // returned without throwing.
            smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
            Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any exception, such as a missing SEND_SMS permission, shows a toast and opens this
            // app's details page in system settings.
            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 100);
        }
    }
}
