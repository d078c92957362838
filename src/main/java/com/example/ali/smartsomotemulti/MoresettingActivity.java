/*
 * Settings screen that sends configuration commands by SMS to a device and keeps relay names,
 * relay times and an SMS preview switch for each device in one SharedPreferences file. onCreate
 * picks the active device slot, one of eight, by testing flag1 to flag7 in order and falling back
 * to slot 8. It loads that slot's phone number, password and saved values into fields and widgets,
 * then wires every button. Each command button checks that the loaded phone number and password
 * are non-empty, builds a command string and passes it to sendSMSMessage, which puts the password
 * in front and either sends at once or first asks for confirmation when the preview flag is on.
 * The date and time pickers only fill the yeare/monthOfYearm/dayOfMonthm and hor/mini fields,
 * which the send-time button later joins into one command, and the saving handlers repeat the same
 * slot test so they write under the slot that was loaded.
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
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.Calendar;

/**
 * Implements the picker library's OnTimeSetListener so the time button can pass this activity
 * itself as the callback; onTimeSet below receives the picked hour and minute.
 */
public class MoresettingActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {
    /**
     * Held as a field, unlike the other buttons, because onTimeSet writes the picked time into its
     * label and the send-time handler reads that label back to decide whether a time has been
     * chosen.
     */
    Button time;
    /**
     * All eight handles are opened on the same file name MyPREFERENCES with MODE_PRIVATE, so they
     * see the same keys. Slots are told apart only by the numeric suffix in each key, not by which
     * handle is used, which is why reading "select5" through sharedpreferences1 returns the slot-5
     * value.
     */
    SharedPreferences sharedpreferences1,sharedpreferences2,sharedpreferences3,sharedpreferences4,sharedpreferences5,sharedpreferences6,sharedpreferences7,sharedpreferences8;
    TextView baner;
    /**
     * Name of the preferences file that every handle here opens; it is public and static, so other
     * classes can open the same store by this name.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Two-digit hour and minute strings filled by onTimeSet. They stay null until a time is
     * picked, and the send-time handler guards this by checking the time button's label rather
     * than these fields.
     */
    String hor,mini;
    /**
     * Year, zero-padded month and zero-padded day set by the date picker callback; the month has
     * already been moved from the picker's zero-based index into the 1-12 range.
     */
    String yeare,monthOfYearm,dayOfMonthm;
    /**
     * The phone number and password are loaded once in onCreate from the active slot's phoneN and
     * PasswordN keys, and getString defaults to "", so an unset slot gives empty strings that
     * every command handler rejects before sending. message holds the text most recently built by
     * sendSMSMessage and is read again by its confirm dialog.
     */
    String etxtPhoneNumber,message,etxtPassword;
    /**
     * Cached copy of the active slot's PishnamaieshSMS_N value. sendSMSMessage unboxes it, and
     * every branch of the slot test in onCreate assigns it, so it is set before any button can be
     * pressed. The preview toggle updates it together with the stored value, so a change takes
     * effect on the next send without reloading.
     */
    Boolean Pishnamaiesh_SMS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moresetting);
        // With the orientation fixed to portrait, turning the device does not change the
        // configuration, so the activity is not recreated and the slot loading below is not run
        // again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The banner shows the active slot's selectN text, which is set in the slot test below.
        baner=(TextView)findViewById(R.id.banerMoreSetting_TXT);
        TextView zamavaNameRele_TXT = (TextView)findViewById(R.id.zamavaNameRele_TXT);
        TextView namerele1_TXT = (TextView)findViewById(R.id.namerele1_TXT);
        TextView namerele2_TXT = (TextView)findViewById(R.id.namerele2_TXT);
        TextView saniyeh1_TXT = (TextView)findViewById(R.id.saniyeh1_TXT);
        TextView saniyeh2_TXT = (TextView)findViewById(R.id.saniyeh2_TXT);
        TextView zamann_TXT = (TextView)findViewById(R.id.zamann_TXT);
        TextView version_TXT=(TextView)findViewById(R.id.version_TXT);
        // These fields are final so that the anonymous click listeners below can read their
        // current text at the moment a button is pressed.
        final EditText namerele1_ETX=(EditText)findViewById(R.id.namerele1_ETX);
        final EditText namerele2_ETX=(EditText)findViewById(R.id.namerele2_ETX);
        final EditText zamanRele_1_EXT=(EditText)findViewById(R.id.zamanRele_1_EXT);
        final EditText zamanRele_2_EXT=(EditText)findViewById(R.id.zamanRele_2_EXT);
        TextView zamanVaTarikh_TXT = (TextView)findViewById(R.id.zamanVaTarikh_TXT);
        TextView noeTaghvim_TXT = (TextView)findViewById(R.id.noeTaghvim_TXT);
        TextView tanzimatBarname_TXT = (TextView)findViewById(R.id.tanzimatBarname_TXT);
        TextView faalPass_TXT = (TextView)findViewById(R.id.faalPass_TXT);
        TextView pishnamayeshSMS_TXT=(TextView)findViewById(R.id.pishnamayeshSMS_TXT);
        // The toggles are final because their own click listeners read isChecked to decide which
        // value to store.
        final ToggleButton faalPass_TGB = (ToggleButton)findViewById(R.id.faalPass_TGB);
        final ToggleButton pishnamayesh_TGB = (ToggleButton)findViewById(R.id.pishnamayesh_TGB);
        Button language_BTN = (Button)findViewById(R.id.language_BTN);
        Button miladiTarikh_BTN = (Button)findViewById(R.id.miladiTarikh_BTN);
        Button ersalTime_BTN = (Button)findViewById(R.id.ersalTime_BTN);
        Button backMoreSetting_BTN = (Button)findViewById(R.id.backMoreSetting_BTN);
        time = (Button)findViewById(R.id.time_BTN);
        // Final because both the send-time listener and the date picker callback use it: the
        // callback writes its label and the send-time listener compares that label.
        final Button date = (Button)findViewById(R.id.date_BTN);
        Button nameRele_1_BTN = (Button)findViewById(R.id.nameRele_1_BTN);
        Button nameRele_2_BTN = (Button)findViewById(R.id.nameRele_2_BTN);
        Button deletename_1_BTN = (Button)findViewById(R.id.deletename_1_BTN);
        Button deletename_2_BTN = (Button)findViewById(R.id.deletename_2_BTN);
        Button ZamanRele_1_BTN = (Button)findViewById(R.id.ZamanRele_1_BTN);
        Button ZamanRele_2_BTN = (Button)findViewById(R.id.ZamanRele_2_BTN);
        Button version_BTN = (Button)findViewById(R.id.version_BTN);
        // The font is loaded from the app's assets once and applied to each label, field, toggle
        // and button below; createFromAsset throws if the asset cannot be loaded, so the screen
        // would fail to open.
        Typeface yekan= Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        baner.setTypeface(yekan);
        zamanVaTarikh_TXT.setTypeface(yekan);
        noeTaghvim_TXT.setTypeface(yekan);
        tanzimatBarname_TXT.setTypeface(yekan);
        faalPass_TXT.setTypeface(yekan);
        pishnamayeshSMS_TXT.setTypeface(yekan);
        faalPass_TGB.setTypeface(yekan);
        pishnamayesh_TGB.setTypeface(yekan);
        language_BTN.setTypeface(yekan);
        miladiTarikh_BTN.setTypeface(yekan);
        ersalTime_BTN.setTypeface(yekan);
        time.setTypeface(yekan);
        date.setTypeface(yekan);
        zamavaNameRele_TXT.setTypeface(yekan);
        namerele1_TXT.setTypeface(yekan);
        namerele2_TXT.setTypeface(yekan);
        namerele1_ETX.setTypeface(yekan);
        namerele2_ETX.setTypeface(yekan);
        nameRele_1_BTN.setTypeface(yekan);
        nameRele_2_BTN.setTypeface(yekan);
        deletename_1_BTN.setTypeface(yekan);
        deletename_2_BTN.setTypeface(yekan);
        ZamanRele_1_BTN.setTypeface(yekan);
        ZamanRele_2_BTN.setTypeface(yekan);
        zamanRele_1_EXT.setTypeface(yekan);
        zamanRele_2_EXT.setTypeface(yekan);
        saniyeh1_TXT.setTypeface(yekan);
        saniyeh2_TXT.setTypeface(yekan);
        zamann_TXT.setTypeface(yekan);
        version_TXT.setTypeface(yekan);
        version_BTN.setTypeface(yekan);

        // Slot selection: the first of flag1 to flag7 that is true decides which slot's keys are
        // loaded, and if none is true the slot-8 keys are used. If more than one flag is set, the
        // lowest number wins. Every saving handler below repeats this order, so its writes land in
        // the slot loaded here. Example: flag1 false and flag2 true select the keys select2,
        // phone2, Password2, namerele1_2 and so on.
        if (sharedpreferences1.getBoolean("flag1",false)){
            baner.setText(sharedpreferences1.getString("select1",""));
            // Missing keys fall back to "", which keeps these Strings non-null for the
            // toString().equals("") checks in the handlers.
            etxtPhoneNumber=(sharedpreferences1.getString("phone1",""));
            etxtPassword=(sharedpreferences1.getString("Password1",""));
            // The text fields start with the slot's saved names and times, so pressing a send
            // button without editing sends the saved value again.
            namerele1_ETX.setText(sharedpreferences1.getString("namerele1_1",""));
            namerele2_ETX.setText(sharedpreferences1.getString("namerele2_1",""));
            zamanRele_1_EXT.setText(sharedpreferences1.getString("zamanRele1_1",""));
            zamanRele_2_EXT.setText(sharedpreferences1.getString("zamanRele2_1",""));
            // The field and the toggle are read separately with the same key and the same default,
            // so the toggle's checked state and the cached flag start out equal.
            Pishnamaiesh_SMS=sharedpreferences1.getBoolean("PishnamaieshSMS_1",false);
            pishnamayesh_TGB.setChecked(sharedpreferences1.getBoolean("PishnamaieshSMS_1",false));
            // faalPass1 is a single key with no slot suffix, so every branch reads the same value
            // and the password toggle shows the same state whichever slot is active.
            faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        }
        else if (sharedpreferences2.getBoolean("flag2",false)){
            // Slots 2 to 7 follow the slot-1 pattern with their own suffix; only the faalPass1
            // read is shared between them.
            baner.setText(sharedpreferences2.getString("select2",""));
            etxtPhoneNumber=(sharedpreferences2.getString("phone2",""));
            etxtPassword=(sharedpreferences2.getString("Password2",""));
            namerele1_ETX.setText(sharedpreferences2.getString("namerele1_2",""));
            namerele2_ETX.setText(sharedpreferences2.getString("namerele2_2",""));
            zamanRele_1_EXT.setText(sharedpreferences2.getString("zamanRele1_2",""));
            zamanRele_2_EXT.setText(sharedpreferences2.getString("zamanRele2_2",""));
            Pishnamaiesh_SMS=sharedpreferences2.getBoolean("PishnamaieshSMS_2",false);
            pishnamayesh_TGB.setChecked(sharedpreferences2.getBoolean("PishnamaieshSMS_2",false));
            faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        }
        else if (sharedpreferences3.getBoolean("flag3",false)){
            baner.setText(sharedpreferences3.getString("select3",""));
            etxtPhoneNumber=(sharedpreferences3.getString("phone3",""));
            etxtPassword=(sharedpreferences3.getString("Password3",""));
            namerele1_ETX.setText(sharedpreferences3.getString("namerele1_3",""));
            namerele2_ETX.setText(sharedpreferences3.getString("namerele2_3",""));
            zamanRele_1_EXT.setText(sharedpreferences3.getString("zamanRele1_3",""));
            zamanRele_2_EXT.setText(sharedpreferences3.getString("zamanRele2_3",""));
            Pishnamaiesh_SMS=sharedpreferences3.getBoolean("PishnamaieshSMS_3",false);
            pishnamayesh_TGB.setChecked(sharedpreferences3.getBoolean("PishnamaieshSMS_3",false));
            faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        }
        else if (sharedpreferences4.getBoolean("flag4",false)){
            baner.setText(sharedpreferences4.getString("select4",""));
            etxtPhoneNumber=(sharedpreferences4.getString("phone4",""));
            etxtPassword=(sharedpreferences4.getString("Password4",""));
            namerele1_ETX.setText(sharedpreferences4.getString("namerele1_4",""));
            namerele2_ETX.setText(sharedpreferences4.getString("namerele2_4",""));
            zamanRele_1_EXT.setText(sharedpreferences4.getString("zamanRele1_4",""));
            zamanRele_2_EXT.setText(sharedpreferences4.getString("zamanRele2_4",""));
            Pishnamaiesh_SMS=sharedpreferences4.getBoolean("PishnamaieshSMS_4",false);
            pishnamayesh_TGB.setChecked(sharedpreferences4.getBoolean("PishnamaieshSMS_4",false));
            faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        }
        else if (sharedpreferences5.getBoolean("flag5",false)){
            // Slot 5 reads through sharedpreferences1 but with keys ending in 5; because both
            // handles open MyPrefs, this gives the same data sharedpreferences5 would.
            baner.setText(sharedpreferences1.getString("select5",""));
            etxtPhoneNumber=(sharedpreferences1.getString("phone5",""));
            etxtPassword=(sharedpreferences1.getString("Password5",""));
            namerele1_ETX.setText(sharedpreferences1.getString("namerele1_5",""));
            namerele2_ETX.setText(sharedpreferences1.getString("namerele2_5",""));
            zamanRele_1_EXT.setText(sharedpreferences1.getString("zamanRele1_5",""));
            zamanRele_2_EXT.setText(sharedpreferences1.getString("zamanRele2_5",""));
            Pishnamaiesh_SMS=sharedpreferences1.getBoolean("PishnamaieshSMS_5",false);
            pishnamayesh_TGB.setChecked(sharedpreferences1.getBoolean("PishnamaieshSMS_5",false));
            faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        }
        else if (sharedpreferences6.getBoolean("flag6",false)){
            baner.setText(sharedpreferences6.getString("select6",""));
            etxtPhoneNumber=(sharedpreferences6.getString("phone6",""));
            etxtPassword=(sharedpreferences6.getString("Password6",""));
            namerele1_ETX.setText(sharedpreferences6.getString("namerele1_6",""));
            namerele2_ETX.setText(sharedpreferences6.getString("namerele2_6",""));
            zamanRele_1_EXT.setText(sharedpreferences6.getString("zamanRele1_6",""));
            zamanRele_2_EXT.setText(sharedpreferences6.getString("zamanRele2_6",""));
            Pishnamaiesh_SMS=sharedpreferences6.getBoolean("PishnamaieshSMS_6",false);
            pishnamayesh_TGB.setChecked(sharedpreferences6.getBoolean("PishnamaieshSMS_6",false));
            faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        }
        else if (sharedpreferences7.getBoolean("flag7",false)){
            baner.setText(sharedpreferences7.getString("select7",""));
            etxtPhoneNumber=(sharedpreferences7.getString("phone7",""));
            etxtPassword=(sharedpreferences7.getString("Password7",""));
            namerele1_ETX.setText(sharedpreferences7.getString("namerele1_7",""));
            namerele2_ETX.setText(sharedpreferences7.getString("namerele2_7",""));
            zamanRele_1_EXT.setText(sharedpreferences7.getString("zamanRele1_7",""));
            zamanRele_2_EXT.setText(sharedpreferences7.getString("zamanRele2_7",""));
            Pishnamaiesh_SMS=sharedpreferences7.getBoolean("PishnamaieshSMS_7",false);
            pishnamayesh_TGB.setChecked(sharedpreferences7.getBoolean("PishnamaieshSMS_7",false));
            // Read through sharedpreferences7, but it is the same store and the same unsuffixed
            // key that the other branches read.
            faalPass_TGB.setChecked(sharedpreferences7.getBoolean("faalPass1",false));
        }
        else {
            // Reached when none of flag1 to flag7 is true, including when no flags have been
            // stored yet; slot 8 has no flag test of its own.
            baner.setText(sharedpreferences1.getString("select8", ""));
            etxtPhoneNumber = (sharedpreferences1.getString("phone8", ""));
            etxtPassword = (sharedpreferences1.getString("Password8", ""));
            namerele1_ETX.setText(sharedpreferences1.getString("namerele1_8", ""));
            namerele2_ETX.setText(sharedpreferences1.getString("namerele2_8", ""));
            zamanRele_1_EXT.setText(sharedpreferences1.getString("zamanRele1_8", ""));
            zamanRele_2_EXT.setText(sharedpreferences1.getString("zamanRele2_8", ""));
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("PishnamaieshSMS_8", false);
            pishnamayesh_TGB.setChecked(sharedpreferences1.getBoolean("PishnamaieshSMS_8", false));
            faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        }
        noeTaghvim_TXT.setFocusableInTouchMode(true);
        // Runtime permission requests exist only from API 23 (M); below that the empty branch does
        // nothing, because permissions are granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        } else {
            // If call permission is missing, call and SMS permission are both requested in one
            // request with request code 100.
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS},100);
            }
        }
        // This second check runs right after the first request is issued, before the user answers
        // it. On a first launch with neither permission granted, CALL_PHONE is still denied here,
        // so no second request is made; it only fires when CALL_PHONE was already granted and
        // SEND_SMS was not.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        } else {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.SEND_SMS},100);
            }
        }
        // Applies the shared faalPass1 value again after the slot branches; each branch already
        // set it from the same key, so the toggle keeps the value it had.
        faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1",false));
        // Command buttons share one guard: an empty phone number shows "Please enter the SIM card
        // number!", then an empty password shows "Please enter the device password!", and the
        // command is sent only when both are present. This button sends the fixed command "SV"
        // with no argument.
        version_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // etxtPhoneNumber is already a String, so toString returns it unchanged; the
                // comparison is with "" and nothing is trimmed, so a value made only of spaces
                // passes.
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else {
                    sendSMSMessage("SV");
                }
            }
        });
        // Sends "R2N" with nothing after it, then blanks the stored second relay name for the
        // active slot.
        deletename_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else {
                    // The send comes before the clearing, and sendSMSMessage handles its own
                    // errors, so the stored name is cleared even if sending fails or the preview
                    // dialog is cancelled.
                    sendSMSMessage("R2N");
                    // Same slot order as onCreate; the final else writes the _8 key through
                    // sharedpreferences8, matching the slot-8 keys read in onCreate. Only the
                    // stored value is emptied; namerele2_ETX keeps its text until the screen is
                    // created again.
                    if (sharedpreferences1.getBoolean("flag1",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences1.edit();
                        editor2.putString("namerele2_1", "");
                        // commit writes to storage synchronously on the UI thread, so the value is
                        // saved before the handler returns.
                        editor2.commit();
                    }else if (sharedpreferences2.getBoolean("flag2",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                        editor2.putString("namerele2_2", "");
                        editor2.commit();
                    }else if (sharedpreferences3.getBoolean("flag3",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences3.edit();
                        editor2.putString("namerele2_3", "");
                        editor2.commit();
                    }else if (sharedpreferences4.getBoolean("flag4",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences4.edit();
                        editor2.putString("namerele2_4", "");
                        editor2.commit();
                    }else if (sharedpreferences5.getBoolean("flag5",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences5.edit();
                        editor2.putString("namerele2_5", "");
                        editor2.commit();
                    }else if (sharedpreferences6.getBoolean("flag6",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences6.edit();
                        editor2.putString("namerele2_6", "");
                        editor2.commit();
                    }else if (sharedpreferences7.getBoolean("flag7",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences7.edit();
                        editor2.putString("namerele2_7", "");
                        editor2.commit();
                    }else {
                        SharedPreferences.Editor editor2 = sharedpreferences8.edit();
                        editor2.putString("namerele2_8", "");
                        editor2.commit();
                    }
                }
            }
        });
        // Same as the handler above but for the first relay: it sends "R1N" alone and blanks
        // namerele1_N for the active slot.
        deletename_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else {
                    sendSMSMessage("R1N");
                    if (sharedpreferences1.getBoolean("flag1",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences1.edit();
                        editor2.putString("namerele1_1", "");
                        editor2.commit();
                    }else if (sharedpreferences2.getBoolean("flag2",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                        editor2.putString("namerele1_2", "");
                        editor2.commit();
                    }else if (sharedpreferences3.getBoolean("flag3",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences3.edit();
                        editor2.putString("namerele1_3", "");
                        editor2.commit();
                    }else if (sharedpreferences4.getBoolean("flag4",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences4.edit();
                        editor2.putString("namerele1_4", "");
                        editor2.commit();
                    }else if (sharedpreferences5.getBoolean("flag5",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences5.edit();
                        editor2.putString("namerele1_5", "");
                        editor2.commit();
                    }else if (sharedpreferences6.getBoolean("flag6",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences6.edit();
                        editor2.putString("namerele1_6", "");
                        editor2.commit();
                    }else if (sharedpreferences7.getBoolean("flag7",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences7.edit();
                        editor2.putString("namerele1_7", "");
                        editor2.commit();
                    }else {
                        SharedPreferences.Editor editor2 = sharedpreferences8.edit();
                        editor2.putString("namerele1_8", "");
                        editor2.commit();
                    }
                }
            }
        });
        // Opens SettingActivity without calling finish, so unlike the system back key (see
        // onBackPressed) this screen stays below it in the task.
        backMoreSetting_BTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(MoresettingActivity.this,SettingActivity.class);
                startActivity(intent1);

            }

        });
        // Sends the date and time to the device. Beyond the phone and password guard, both pickers
        // must have been used: a label still reading "تنظیم زمان" or "تنظیم تاریخ" (set time, set
        // date) counts as not chosen, and the labels change only when onTimeSet or the date
        // callback runs.
        ersalTime_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (time.getText().toString().equals("تنظیم زمان"))
                    Toast.makeText(MoresettingActivity.this,"لطفاً زمان را تنظیم کنید!",Toast.LENGTH_SHORT).show();
                else if (date.getText().toString().equals("تنظیم تاریخ"))
                    Toast.makeText(MoresettingActivity.this,"لطفاً تاریخ را تنظیم کنید!",Toast.LENGTH_SHORT).show();
                else {
                    // The text is "TS" followed by the year, two-digit month, two-digit day,
                    // two-digit hour and two-digit minute, with no separators. Example: month 3,
                    // day 7, hour 9 and minute 5 make the part after the year "03070905". The
                    // label checks above keep these fields non-null, because each label changes
                    // only after its callback has set the fields.
                    sendSMSMessage("TS"+yeare+monthOfYearm+dayOfMonthm+hor+mini);
                }
            }
        });
        // Sends "R1T" followed by the text of the first relay time field, then stores the same
        // text under zamanRele1_N for the active slot. Only emptiness is checked, and whatever was
        // typed is sent and saved as is.
        ZamanRele_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (zamanRele_1_EXT.getText().toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً زمان رله اول را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else {
                    // Example: password "abc" and time text "10" give the SMS "abcR1T10" once
                    // sendSMSMessage puts the password in front.
                    sendSMSMessage("R1T"+zamanRele_1_EXT.getText().toString());
                    // Saving runs after the hand-off whatever the outcome, because sendSMSMessage
                    // catches its own exceptions. With preview on, the value is saved as soon as
                    // the dialog appears, before the user confirms or cancels.
                    if (sharedpreferences1.getBoolean("flag1",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences1.edit();
                        editor2.putString("zamanRele1_1", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences2.getBoolean("flag2",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                        editor2.putString("zamanRele1_2", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences3.getBoolean("flag3",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences3.edit();
                        editor2.putString("zamanRele1_3", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences4.getBoolean("flag4",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences4.edit();
                        editor2.putString("zamanRele1_4", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences5.getBoolean("flag5",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences5.edit();
                        editor2.putString("zamanRele1_5", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences6.getBoolean("flag6",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences6.edit();
                        editor2.putString("zamanRele1_6", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences7.getBoolean("flag7",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences7.edit();
                        editor2.putString("zamanRele1_7", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }else {
                        SharedPreferences.Editor editor2 = sharedpreferences8.edit();
                        editor2.putString("zamanRele1_8", zamanRele_1_EXT.getText().toString());
                        editor2.commit();
                    }
                }
            }
        });
        // Same as the first relay time handler but with "R2T", zamanRele_2_EXT and the
        // zamanRele2_N keys.
        ZamanRele_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (zamanRele_2_EXT.getText().toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً زمان رله دوم را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else{
                    sendSMSMessage("R2T"+zamanRele_2_EXT.getText().toString());
                    if (sharedpreferences1.getBoolean("flag1",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences1.edit();
                        editor2.putString("zamanRele2_1", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences2.getBoolean("flag2",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                        editor2.putString("zamanRele2_2", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences3.getBoolean("flag3",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences3.edit();
                        editor2.putString("zamanRele2_3", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences4.getBoolean("flag4",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences4.edit();
                        editor2.putString("zamanRele2_4", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences5.getBoolean("flag5",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences5.edit();
                        editor2.putString("zamanRele2_5", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences6.getBoolean("flag6",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences6.edit();
                        editor2.putString("zamanRele2_6", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences7.getBoolean("flag7",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences7.edit();
                        editor2.putString("zamanRele2_7", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }else {
                        SharedPreferences.Editor editor2 = sharedpreferences8.edit();
                        editor2.putString("zamanRele2_8", zamanRele_2_EXT.getText().toString());
                        editor2.commit();
                    }
                }
            }
        });
        // Sends "R2N" followed by the typed second relay name and saves that name under
        // namerele2_N. An empty name is rejected here; clearing is done by the delete button,
        // which sends "R2N" alone.
        nameRele_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (namerele2_ETX.getText().toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً نام رله را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else{
                    sendSMSMessage("R2N"+namerele2_ETX.getText().toString());
                    if (sharedpreferences1.getBoolean("flag1",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences1.edit();
                        editor2.putString("namerele2_1", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences2.getBoolean("flag2",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                        editor2.putString("namerele2_2", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences3.getBoolean("flag3",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences3.edit();
                        editor2.putString("namerele2_3", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences4.getBoolean("flag4",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences4.edit();
                        editor2.putString("namerele2_4", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences5.getBoolean("flag5",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences5.edit();
                        editor2.putString("namerele2_5", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences6.getBoolean("flag6",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences6.edit();
                        editor2.putString("namerele2_6", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences7.getBoolean("flag7",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences7.edit();
                        editor2.putString("namerele2_7", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }else {
                        SharedPreferences.Editor editor2 = sharedpreferences8.edit();
                        editor2.putString("namerele2_8", namerele2_ETX.getText().toString());
                        editor2.commit();
                    }
                }
            }
        });
        // Counterpart for the first relay name, using "R1N" and the namerele1_N keys.
        nameRele_1_BTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (namerele1_ETX.getText().toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً نام رله را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else {
                    // Example: the name text "Pump" sends the password followed by "R1NPump" and
                    // stores "Pump" under namerele1_N for the active slot.
                    sendSMSMessage("R1N"+namerele1_ETX.getText().toString());
                    if (sharedpreferences1.getBoolean("flag1",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences1.edit();
                        editor2.putString("namerele1_1", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences2.getBoolean("flag2",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                        editor2.putString("namerele1_2", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences3.getBoolean("flag3",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences3.edit();
                        editor2.putString("namerele1_3", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences4.getBoolean("flag4",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences4.edit();
                        editor2.putString("namerele1_4", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences5.getBoolean("flag5",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences5.edit();
                        editor2.putString("namerele1_5", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences6.getBoolean("flag6",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences6.edit();
                        editor2.putString("namerele1_6", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }else if (sharedpreferences7.getBoolean("flag7",false)) {
                        SharedPreferences.Editor editor2 = sharedpreferences7.edit();
                        editor2.putString("namerele1_7", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }else {
                        SharedPreferences.Editor editor2 = sharedpreferences8.edit();
                        editor2.putString("namerele1_8", namerele1_ETX.getText().toString());
                        editor2.commit();
                    }
                }
            }
        });
        // Sends the fixed command "CD" after the phone and password guard; nothing is stored.
        miladiTarikh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else {
                    sendSMSMessage("CD");
                }
            }
        });
        // Sends the fixed command "CL" after the same guard; nothing is stored.
        language_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً شماره سیم کارت را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else if (etxtPassword.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!",Toast.LENGTH_SHORT).show();
                else {
                    sendSMSMessage("CL");
                }
            }
        });
         // Saves the preview switch for the active slot and updates Pishnamaiesh_SMS; no SMS is
         // sent and no phone number or password is needed. isChecked already shows the new state
         // when the click listener runs, so checked stores true and shows "SMS preview enabled!",
         // and unchecked stores false and shows "SMS preview disabled!".
         pishnamayesh_TGB.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Same slot order as onCreate, so the value goes to the PishnamaieshSMS_N key
                 // that was loaded into the toggle.
                 if (sharedpreferences1.getBoolean("flag1",false)) {
                     SharedPreferences.Editor editor2 = sharedpreferences1.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_1",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         // The cache is set after commit, so the cached flag and the stored value
                         // agree, and the next sendSMSMessage call shows the confirmation dialog.
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_1",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }else if (sharedpreferences2.getBoolean("flag2",false)) {
                     SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_2",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_2",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }else if (sharedpreferences3.getBoolean("flag3",false)) {
                     SharedPreferences.Editor editor2 = sharedpreferences3.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_3",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_3",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }else if (sharedpreferences4.getBoolean("flag4",false)) {
                     SharedPreferences.Editor editor2 = sharedpreferences4.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_4",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_4",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }else if (sharedpreferences5.getBoolean("flag5",false)) {
                     SharedPreferences.Editor editor2 = sharedpreferences5.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_5",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_5",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }else if (sharedpreferences6.getBoolean("flag6",false)) {
                     SharedPreferences.Editor editor2 = sharedpreferences6.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_6",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_6",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }else if (sharedpreferences7.getBoolean("flag7",false)) {
                     SharedPreferences.Editor editor2 = sharedpreferences7.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_7",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_7",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }else {
                     // Final slot-8 case, written through sharedpreferences8 to the same MyPrefs
                     // store.
                     SharedPreferences.Editor editor2 = sharedpreferences8.edit();
                     if (pishnamayesh_TGB.isChecked()){
                         editor2.putBoolean("PishnamaieshSMS_8",true);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this,"پیش نمایش پیامک فعال شد!",Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS=true;
                     }else {
                         editor2.putBoolean("PishnamaieshSMS_8",false);
                         editor2.commit();
                         Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                         Pishnamaiesh_SMS = false;
                     }
                 }
             }
         });

       // Stores the app password switch under the single faalPass1 key whatever slot is active, so
       // it applies to every slot alike; the toasts say the app entry password was enabled or
       // disabled. This screen only writes the value and does not act on it.
       faalPass_TGB.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Always edits through sharedpreferences1; since every handle opens one store, this
               // is the same as using any other handle.
               SharedPreferences.Editor editor2 = sharedpreferences1.edit();
               if (faalPass_TGB.isChecked()){
                   editor2.putBoolean("faalPass1",true);
                   editor2.commit();
                   Toast.makeText(MoresettingActivity.this,"رمز ورود برنامه فعال شد!",Toast.LENGTH_SHORT).show();
               }else {
                   editor2.putBoolean("faalPass1",false);
                   editor2.commit();
                   Toast.makeText(MoresettingActivity.this,"رمز ورود برنامه غیرفعال شد!",Toast.LENGTH_SHORT).show();
               }
           }
       });

        // Opens a Persian-calendar date picker set to today's Persian year, month and day, shown
        // under the fragment tag "tpd".
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PersianCalendar now = new PersianCalendar();
                DatePickerDialog datePickerDialog =
                        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                                         @Override
                                                         public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                                             // The picker gives a zero-based month, so 1 is
                                                             // added. The chain below pads single-digit months
                                                             // with a leading zero and leaves 10 and above
                                                             // unchanged. Example: monthOfYear 2 gives "3" and
                                                             // then "03".
                                                             yeare = Integer.toString(year);
                                                             monthOfYearm = Integer.toString(monthOfYear + 1);
                                                             dayOfMonthm = Integer.toString(dayOfMonth);
                                                             if (monthOfYearm.equals("1"))
                                                                 monthOfYearm="01";
                                                             else if (monthOfYearm.equals("2"))
                                                                 monthOfYearm="02";
                                                             else if (monthOfYearm.equals("3"))
                                                                 monthOfYearm="03";
                                                             else if (monthOfYearm.equals("4"))
                                                                 monthOfYearm="04";
                                                             else if (monthOfYearm.equals("5"))
                                                                 monthOfYearm="05";
                                                             else if (monthOfYearm.equals("6"))
                                                                 monthOfYearm="06";
                                                             else if (monthOfYearm.equals("7"))
                                                                 monthOfYearm="07";
                                                             else if (monthOfYearm.equals("8"))
                                                                 monthOfYearm="08";
                                                             else if (monthOfYearm.equals("9"))
                                                                 monthOfYearm="09";
                                                             // The same padding for the day: 1 to 9 become "01"
                                                             // to "09", and dayOfMonth 14 stays "14".
                                                             if (dayOfMonthm.equals("1"))
                                                                 dayOfMonthm="01";
                                                             else if (dayOfMonthm.equals("2"))
                                                                 dayOfMonthm="02";
                                                             else if (dayOfMonthm.equals("3"))
                                                                 dayOfMonthm="03";
                                                             else if (dayOfMonthm.equals("4"))
                                                                 dayOfMonthm="04";
                                                             else if (dayOfMonthm.equals("5"))
                                                                 dayOfMonthm="05";
                                                             else if (dayOfMonthm.equals("6"))
                                                                 dayOfMonthm="06";
                                                             else if (dayOfMonthm.equals("7"))
                                                                 dayOfMonthm="07";
                                                             else if (dayOfMonthm.equals("8"))
                                                                 dayOfMonthm="08";
                                                             else if (dayOfMonthm.equals("9"))
                                                                 dayOfMonthm="09";
                                                             // Writing the label is also what lets the send-time
                                                             // handler proceed, since the label no longer equals
                                                             // the unset date text. The fields are assigned
                                                             // first, so they already hold values when the label
                                                             // changes.
                                                             date.setText(yeare + "/" + monthOfYearm + "/" + dayOfMonthm);

                                                         }
                                                     },
                                now.getPersianYear(),
                                now.getPersianMonth(),
                                now.getPersianDay());
                datePickerDialog.setThemeDark(true);
                datePickerDialog.show(getFragmentManager(), "tpd");

            }
        });

        // Opens the time picker with this activity as listener, set to the current hour of day and
        // minute; the choice arrives in onTimeSet. It uses the same tag "tpd" as the date picker.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersianCalendar now = new PersianCalendar();
                TimePickerDialog ttpd = TimePickerDialog.newInstance(
                        MoresettingActivity.this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );
                ttpd.show(getFragmentManager(), "tpd");

            }
        });

    }
    /**
     * Builds the outgoing text as the loaded password followed directly by the command, with no
     * separator, and sends it to the loaded phone number. With the preview flag on, it shows a
     * yes/no dialog with the text and number and returns at once, and the send happens only if yes
     * is tapped; with it off, it sends immediately. Either way a failure is caught here and never
     * reaches the caller.
     */
    public void sendSMSMessage(String textSms) {
        // The "" in the middle adds nothing; password "abc" and command "SV" give "abcSV".
        message=etxtPassword+""+textSms;

        if (Pishnamaiesh_SMS){
            // The dialog's buttons use the platform's yes/no strings; its title and message are in
            // English, while the toasts are in Persian.
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        // Reads the message field when tapped, so it sends the text from the most
                        // recent sendSMSMessage call.
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // SmsManager.getDefault uses the default SMS subscription.
                                // sendTextMessage gets no sent or delivery intents, so the
                                // "Message sent!" toast only means the call returned without
                                // throwing, not that the device received it.
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(etxtPhoneNumber, null,message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                // Any exception, such as a SecurityException when SEND_SMS is not
                                // granted, shows "Please check the app's permissions!" and opens
                                // this app's system details page, built from a package URI of
                                // getPackageName, where permissions can be granted.
                                Toast.makeText(getApplicationContext(),
                                        "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }

                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Cancelling does nothing: the message is not sent and no toast appears.
                        public void onClick(DialogInterface dialog, int which) {}
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else {
            // The same send-and-recover steps as the dialog's yes button, run directly when
            // preview is off.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // The same recovery as in the dialog path: a permission toast, then this app's
                // details page in system settings.
                Toast.makeText(getApplicationContext(),
                        "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        }
    }
    /**
     * Called by the time picker with hourOfDay from 0 to 23 and minute from 0 to 59; it pads each
     * to two digits and shows them as HH:MM on the time button. Example: hour 9 and minute 5
     * become "09" and "05", giving the label "09:05". Values of 10 and above pass through
     * unchanged.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        hor = Integer.toString(hourOfDay);
        mini = Integer.toString(minute);
        if (hor.equals("0"))
            hor="00";
        else if (hor.equals("1"))
            hor="01";
        else if (hor.equals("2"))
            hor="02";
        else if (hor.equals("3"))
            hor="03";
        else if (hor.equals("4"))
            hor="04";
        else if (hor.equals("5"))
            hor="05";
        else if (hor.equals("6"))
            hor="06";
        else if (hor.equals("7"))
            hor="07";
        else if (hor.equals("8"))
            hor="08";
        else if (hor.equals("9"))
            hor="09";
        // Unlike the date chain, hour and minute also turn 0 into "00", since both can be zero,
        // while month and day start at 1.
        if (mini.equals("0"))
            mini="00";
        else if (mini.equals("1"))
            mini="01";
        else if (mini.equals("2"))
            mini="02";
        else if (mini.equals("3"))
            mini="03";
        else if (mini.equals("4"))
            mini="04";
        else if (mini.equals("5"))
            mini="05";
        else if (mini.equals("6"))
            mini="06";
        else if (mini.equals("7"))
            mini="07";
        else if (mini.equals("8"))
            mini="08";
        else if (mini.equals("9"))
            mini="09";
        // Changing the label away from its unset text is what the send-time handler checks for.
        time.setText(hor + ":" + mini);

    }
    /**
     * System back goes through backButtonHandler, which also finishes this activity.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
        return;

    }
    /**
     * Starts SettingActivity and then finishes this one, which removes this screen from the back
     * stack, unlike the on-screen back button.
     */
    public void backButtonHandler() {
        Intent intentCommands = new Intent(this,SettingActivity.class);
        startActivity(intentCommands);
        this.finish();

    }
}
