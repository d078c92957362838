/*
 * Drives the main control screen for one saved device profile. It picks the active profile from
 * shared preferences, then turns button presses into outgoing SMS commands or a direct phone call
 * to the device's SIM number. onCreate loads the phone number, password and preview flag into
 * fields that every handler and sendSMSMessage read later. Relay and charge buttons pass a command
 * suffix to sendSMSMessage, which puts the password in front and either sends at once or asks for
 * confirmation first. The navigation buttons and the back key replace this screen with
 * SelectActivity or SettingActivity and finish it.
 */
package com.example.ali.smartsomotemulti;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    Button vaziatDastgah_BTN, tanzimat_BTN;
    Button sharzhStatus;
    /**
     * Password of the active profile. sendSMSMessage puts it in front of every relay and charge
     * command, and an empty value blocks those commands with a toast.
     */
    String etxtPassword;
    /**
     * SIM number of the active profile. Every send and the call button target it, and an empty
     * value stops them with a toast before anything is sent or dialled.
     */
    String etxtPhoneNumber;
    /**
     * Preview flag of the active profile: when true, each send is shown in a confirmation dialog
     * first. onCreate always assigns it, because the profile chain ends in an unconditional else.
     */
    Boolean Pishnamaiesh_SMS;
    /**
     * Last built command text, kept as a field because the dialog's positive button runs after
     * sendSMSMessage returns and reads it only at confirmation time.
     */
    String message;
    /**
     * Name of the single preferences file that holds the numbered keys of all eight profiles.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * All eight handles open the same file name in the same mode, so Android returns one shared
     * instance for each of them. They differ only in which numbered keys are read through them.
     */
    SharedPreferences sharedpreferences1;
    SharedPreferences sharedpreferences2;
    SharedPreferences sharedpreferences3;
    SharedPreferences sharedpreferences4;
    SharedPreferences sharedpreferences5;
    SharedPreferences sharedpreferences6;
    SharedPreferences sharedpreferences7;
    SharedPreferences sharedpreferences8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fixes the screen to portrait, so rotation does not change the layout.
        MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        final TextView rel1 = (TextView) findViewById(R.id.rel1);
        final TextView rel2 = (TextView) findViewById(R.id.rel2);
        TextView banerMain_TXT = (TextView) findViewById(R.id.banerMain_TXT);
        tanzimat_BTN = (Button) findViewById(R.id.tanzimat_BTN);
        final ImageButton relehOff_1_BTN = (ImageButton) findViewById(R.id.relehOff_1_BTN);
        final ImageButton relehON_1_BTN = (ImageButton) findViewById(R.id.relehON_1_BTN);
        final ImageButton relehOff_2_BTN = (ImageButton) findViewById(R.id.relehOff_2_BTN);
        final ImageButton relehON_2_BTN = (ImageButton) findViewById(R.id.relehON_2_BTN);
        final ImageButton call_BTN = (ImageButton) findViewById(R.id.call_BTN);
        sharzhStatus = (Button) findViewById(R.id.sharzhStatus);
        vaziatDastgah_BTN = (Button) findViewById(R.id.vaziatDastgah_BTN);
        Button backMail_BTN = (Button) findViewById(R.id.backMail_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        tanzimat_BTN.setTypeface(yekan);
        sharzhStatus.setTypeface(yekan);
        vaziatDastgah_BTN.setTypeface(yekan);
        rel1.setTypeface(yekan);
        rel2.setTypeface(yekan);
        banerMain_TXT.setTypeface(yekan);

        // Both permissions go in one request with code 100, as a second request made while the
        // first is pending would be dropped. A denial is not handled here; it surfaces later as
        // an exception in call() or an SMS send, which then opens the app settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS}, 100);
            }
        }

        // The block above asks only when CALL_PHONE is missing. This block covers the remaining
        // case where calling is granted but SMS is not. Each state with a missing permission
        // therefore leads to exactly one request, and none is made when both are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }
        // Picks the active profile: the first slot from 1 to 7 whose flagN is true wins. For
        // example, with flag1 and flag2 false and flag3 true, the banner shows select3 and the
        // fields take phone3, Password3 and PishnamaieshSMS_3. Missing keys fall back to empty
        // strings and false, which the button handlers treat as not entered.
        if (sharedpreferences1.getBoolean("flag1", false)) {
            String selectTexts = sharedpreferences1.getString("select1", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences1.getString("phone1", "");
            etxtPassword = sharedpreferences1.getString("Password1", "");
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("PishnamaieshSMS_1", false);
        }
        else if (sharedpreferences2.getBoolean("flag2", false)) {
            String selectTexts = sharedpreferences2.getString("select2", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences2.getString("phone2", "");
            etxtPassword = sharedpreferences2.getString("Password2", "");
            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("PishnamaieshSMS_2", false);
        }
        else if (sharedpreferences3.getBoolean("flag3", false)) {
            String selectTexts = sharedpreferences3.getString("select3", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences3.getString("phone3", "");
            etxtPassword = sharedpreferences3.getString("Password3", "");
            Pishnamaiesh_SMS = sharedpreferences3.getBoolean("PishnamaieshSMS_3", false);
        }
        else if (sharedpreferences4.getBoolean("flag4", false)) {
            String selectTexts = sharedpreferences4.getString("select4", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences4.getString("phone4", "");
            etxtPassword = sharedpreferences4.getString("Password4", "");
            Pishnamaiesh_SMS = sharedpreferences4.getBoolean("PishnamaieshSMS_4", false);
        }else if (sharedpreferences5.getBoolean("flag5", false)) {
            String selectTexts = sharedpreferences5.getString("select5", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences5.getString("phone5", "");
            etxtPassword = sharedpreferences5.getString("Password5", "");
            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("PishnamaieshSMS_5", false);
        }else if (sharedpreferences6.getBoolean("flag6", false)) {
            String selectTexts = sharedpreferences6.getString("select6", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences6.getString("phone6", "");
            etxtPassword = sharedpreferences6.getString("Password6", "");
            Pishnamaiesh_SMS = sharedpreferences6.getBoolean("PishnamaieshSMS_6", false);
        }else if (sharedpreferences7.getBoolean("flag7", false)) {
            String selectTexts = sharedpreferences7.getString("select7", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences7.getString("phone7", "");
            etxtPassword = sharedpreferences7.getString("Password7", "");
            Pishnamaiesh_SMS = sharedpreferences7.getBoolean("PishnamaieshSMS_7", false);
        } else {
            // Fallback slot, reached whenever flags 1 through 7 are all false, so these keys are
            // read without checking flag8.
            String selectTexts = sharedpreferences8.getString("select8", "").toString();
            banerMain_TXT.setText(selectTexts);
            etxtPhoneNumber = sharedpreferences8.getString("phone8", "");
            etxtPassword = sharedpreferences8.getString("Password8", "");
            Pishnamaiesh_SMS = sharedpreferences8.getBoolean("PishnamaieshSMS_8", false);
        }
        // Returns to the profile picker. finish() removes this screen, so the next visit runs
        // onCreate again and reloads whichever profile is flagged then.
        backMail_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentCommands = new Intent(MainActivity.this, SelectActivity.class);
                MainActivity.this.startActivity(intentCommands);
                MainActivity.this.finish();
            }
        });
        // Returning true on ACTION_DOWN is what makes the view go on delivering this gesture,
        // including the ACTION_UP that places the call. The down event shows the pressed image,
        // and the up event restores it and acts.
        call_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    call_BTN.setBackgroundResource(R.drawable.callpress);
                    return true;
                }
                // The normal image is restored before the number check, so the button looks
                // released even when nothing is dialled.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    call_BTN.setBackgroundResource(R.drawable.call);
                    // An empty number only shows a toast, and no call intent is built.
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any exception thrown while starting the call takes this catch, not only
                        // a permission failure. It shows a toast and opens the app details screen
                        // built from this package name.
                        try {
                            call(etxtPhoneNumber);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                }
                // Events other than down, and the up event after it is handled, return false.
                return false;
            }
        });

        // Relay 2 on, following the pattern shared by all four relay buttons. Down swaps to the
        // pressed image and returns true so the up event arrives. Up restores the image, checks
        // the number and then the password, and sends the command. Because the number is checked
        // first, with both empty only the number toast appears.
        relehON_2_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    relehON_2_BTN.setBackgroundResource(R.drawable.green_button3);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    relehON_2_BTN.setBackgroundResource(R.drawable.green_button2);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        // With a stored password of 1234, this sends 1234R2ON to the stored
                        // number.
                        sendSMSMessage("R2ON");
                        return true;
                    }
                }
                return false;
            }
        });
        // Relay 2 off: the same checks and image swaps, sending the R2OFF suffix.
        relehOff_2_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    relehOff_2_BTN.setBackgroundResource(R.drawable.red_button3);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    relehOff_2_BTN.setBackgroundResource(R.drawable.red_button2);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        sendSMSMessage("R2OFF");
                        return true;
                    }
                }
                return false;
            }
        });
        // Relay 1 on: the same checks and image swaps, sending the R1ON suffix.
        relehON_1_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    relehON_1_BTN.setBackgroundResource(R.drawable.green_button3);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    relehON_1_BTN.setBackgroundResource(R.drawable.green_button2);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        sendSMSMessage("R1ON");
                        return true;
                    }
                }
                return false;
            }
        });
        // Relay 1 off: the same checks and image swaps, sending the R1OFF suffix.
        relehOff_1_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    relehOff_1_BTN.setBackgroundResource(R.drawable.red_button3);
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    relehOff_1_BTN.setBackgroundResource(R.drawable.red_button2);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        sendSMSMessage("R1OFF");
                        return true;
                    }
                }
                return false;
            }
        });

        // Charge query. It uses the same number and password checks as the relays, but reacts to a
        // plain click rather than raw touch events, and sends the CC suffix through
        // sendSMSMessage.
        sharzhStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (etxtPhoneNumber.toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else if (etxtPassword.toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else {
                    sendSMSMessage("CC");
                }
            }
        });
        // Device status query. Unlike the other commands, it sends the fixed text CHECK without
        // the password and builds its own dialog. Only the phone number is checked here, so an
        // empty password does not block it.
        vaziatDastgah_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                if (etxtPhoneNumber.toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else if (Pishnamaiesh_SMS) {
                    // Preview enabled: the message and target are shown first, and nothing is sent
                    // unless the positive button is pressed.
                    new android.app.AlertDialog.Builder(MainActivity.this)
                            .setTitle("Are you sure you want to send SMS?")
                            .setMessage("Send Message : CHECK" + "\nTo : " + etxtPhoneNumber.toString())
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        SmsManager smsManager = SmsManager.getDefault();
                                        // No sent or delivery PendingIntents are passed. The toast
                                        // therefore only means the hand-off to SmsManager did not
                                        // throw, not that the message arrived.
                                        smsManager.sendTextMessage(etxtPhoneNumber.toString(), null, "CHECK", null, null);
                                        Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                        e.printStackTrace();
                                        Intent intent = new Intent();
                                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 100);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                // The negative button just closes the dialog, and nothing is sent.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    // Preview off: the message is sent immediately, with the same toast and
                    // settings-page fallback on any exception.
                    try {
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(etxtPhoneNumber, null, "CHECK", null, null);
                        Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 100);
                    }
                }
            }
        });

        // Opens the settings screen and finishes this one, so the profile is read again from
        // preferences the next time MainActivity is created.
        tanzimat_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentCommands = new Intent(MainActivity.this, SettingActivity.class);
                MainActivity.this.startActivity(intentCommands);
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Places the call directly instead of opening the dialer, so it depends on CALL_PHONE being
     * granted. Exceptions are not caught here and go up to the caller's try block.
     */
    private void call(String number) {
        // The tel: URI is built by plain concatenation, using the stored number as it is, with no
        // formatting or checking.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number.toString()));
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // The back key acts like the back-to-list button: it opens SelectActivity and finishes
        // this screen rather than popping the back stack.
        backButtonHandler();
    }

    // ------[Back button pressed]-------
    public void backButtonHandler() {
        Intent intentCommands = new Intent(MainActivity.this, SelectActivity.class);
        MainActivity.this.startActivity(intentCommands);
        MainActivity.this.finish();
    }

    /**
     * Builds the command by putting the stored password in front of the given suffix, then sends
     * it to the stored number. Callers check that the number and password are non-empty before
     * calling. For password 5678 and suffix R1OFF, the message is 5678R1OFF.
     */
    public void sendSMSMessage(String text) {
        // Written to the field rather than a local, because the dialog callback below reads it
        // when the user confirms.
        message = etxtPassword + text;
        // Preview flag set: a confirmation dialog shows the exact text and target, and sending
        // waits for the positive button.
        if (Pishnamaiesh_SMS) {
            new android.app.AlertDialog.Builder(MainActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber.toString())
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // Reads the message and number fields at the moment of
                                // confirmation, not when the dialog was built.
                                smsManager.sendTextMessage(etxtPhoneNumber.toString(), null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            try {
                SmsManager smsManager = SmsManager.getDefault();
                // The message goes out as one single-part text, with no sent or delivery
                // callbacks, so success here only means the call did not throw.
                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Any exception from the send path lands here, and the user is taken to the app
                // details screen, where SEND_SMS can be granted.
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        }
    }
}
