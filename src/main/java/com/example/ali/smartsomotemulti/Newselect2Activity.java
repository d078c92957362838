/*
 * Shows a form for registering one device and saves it into the first free of eight numbered slots
 * in the shared preferences file MyPrefs, then returns to SelectActivity. onCreate binds the
 * views, applies a bundled font, asks for call and SMS permissions on Android 6.0 and later, and
 * attaches watchers that turn three fields red while they are too short. The continue button
 * checks that location, SIM number and password are filled and that the password has at least 4
 * characters. It then scans keys select1 to select8 for the first one that is absent and writes
 * that slot's six strings and one boolean. The back button, the system back key and each
 * successful save all start SelectActivity and finish this screen.
 */
package com.example.ali.smartsomotemulti;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every view field is assigned in onCreate and read only by listeners registered there, so none of
 * them may be used before setContentView has run.
 */
public class Newselect2Activity extends AppCompatActivity {
    /**
     * The six inputs: the first three are required by the continue button, while the control
     * formula, installer name and installer phone are saved even when empty.
     */
    EditText mahalNasb_EXT;
    EditText shomaresim_EXT;
    EditText ramzObour_EXT;
    EditText formolControl_EXT;
    EditText Namenasab_ETX;
    EditText telNasab_ETX;
    /**
     * Labels that only receive the custom font; nothing reads or changes them after onCreate.
     */
    TextView banerNewSelect_TXT;
    TextView mahalNasb_TXT;
    TextView shomaresimkart_TXT;
    TextView ramzObourDastgah_TXT;
    TextView formolControl_TXT;
    TextView nameNasab_TXT;
    TextView telNasab_TXT;
    TextView ezafeKardan_TXT;
    Button continio_BTN;
    /**
     * Unlike the continue button, this button is not given the custom font.
     */
    Button backNewSelect2_BTN;

    /**
     * Eight handles, one per slot, but all are obtained with the same name and mode, so each reads
     * and writes the one MyPrefs file.
     */
    SharedPreferences sharedpreferences1;
    SharedPreferences sharedpreferences2;
    SharedPreferences sharedpreferences3;
    SharedPreferences sharedpreferences4;
    SharedPreferences sharedpreferences5;
    SharedPreferences sharedpreferences6;
    SharedPreferences sharedpreferences7;
    SharedPreferences sharedpreferences8;

    /**
     * Name of the preferences file that holds every saved device; being public and static, it can
     * be read from other classes without an instance.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Set to true in onCreate and never changed in this class, so every slot saved from this
     * screen stores true under its mode key.
     */
    public boolean mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_newselect2);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Within one process getSharedPreferences returns the same object for the same name, so
        // these eight calls yield a single shared instance.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        banerNewSelect_TXT = (TextView) findViewById(R.id.banerNewSelect_TXT);
        mahalNasb_EXT = (EditText) findViewById(R.id.mahalNasb_EXT);
        mahalNasb_TXT = (TextView) findViewById(R.id.mahalNasb_TXT);
        shomaresimkart_TXT = (TextView) findViewById(R.id.shomaresim_TXT);
        shomaresim_EXT = (EditText) findViewById(R.id.shomaresim_EXT);
        ramzObour_EXT = (EditText) findViewById(R.id.ramzObour_EXT);
        formolControl_EXT = (EditText) findViewById(R.id.formolControl_EXT);
        Namenasab_ETX = (EditText) findViewById(R.id.Namenasab_ETX);
        telNasab_ETX = (EditText) findViewById(R.id.telNasab_ETX);
        ramzObourDastgah_TXT = (TextView) findViewById(R.id.ramzObour_TXT);
        formolControl_TXT = (TextView) findViewById(R.id.formolControl_TXT);
        nameNasab_TXT = (TextView) findViewById(R.id.nameNasab_TXT);
        telNasab_TXT = (TextView) findViewById(R.id.telNasab_TXT);
        ezafeKardan_TXT = (TextView) findViewById(R.id.ezafeKardan_TXT);
        continio_BTN = (Button) findViewById(R.id.continio_BTN);
        backNewSelect2_BTN = (Button) findViewById(R.id.backNewSelect2_BTN);

        // Loaded from the app's assets; if the file is absent, createFromAsset throws and onCreate
        // fails before any listener is attached.
        Typeface yekanb = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerNewSelect_TXT.setTypeface(yekanb);
        mahalNasb_TXT.setTypeface(yekanb);
        shomaresimkart_TXT.setTypeface(yekanb);
        ramzObourDastgah_TXT.setTypeface(yekanb);
        formolControl_TXT.setTypeface(yekanb);
        nameNasab_TXT.setTypeface(yekanb);
        telNasab_TXT.setTypeface(yekanb);
        mahalNasb_EXT.setTypeface(yekanb);
        shomaresim_EXT.setTypeface(yekanb);
        ramzObour_EXT.setTypeface(yekanb);
        formolControl_EXT.setTypeface(yekanb);
        Namenasab_ETX.setTypeface(yekanb);
        telNasab_ETX.setTypeface(yekanb);
        continio_BTN.setTypeface(yekanb);
        ezafeKardan_TXT.setTypeface(yekanb);
        // Reset on every creation of the activity, so the value written with a slot does not
        // depend on earlier visits.
        mode=true;
        // Runtime permissions exist only from API 23, and Activity.checkSelfPermission is not
        // available below it; older devices grant both permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // One request asks for both, as a second request made while this one is pending
                // would be dropped.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS}, 100);
            }
        }
        // Runs right after the first block in the same onCreate and fires only when call
        // permission is held and SMS is not, so it never overlaps the combined request. Example:
        // call granted and SMS denied, so only SMS is requested; both missing, so the first block
        // asks and this check fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.SEND_SMS) !=
                    PackageManager.PERMISSION_GRANTED && this.checkSelfPermission(
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }
        // These watchers only recolour the text; they neither restrict input nor block saving.
        shomaresim_EXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters, not digits, so spaces and symbols add to the length. Example:
                // 10 characters stay red, and the 11th turns the text black.
                if (shomaresim_EXT.length() < 11) {

                    shomaresim_EXT.setTextColor(Color.RED);
                } else {
                    shomaresim_EXT.setTextColor(Color.BLACK);
                }
            }
        });
        telNasab_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the SIM field with a threshold of 8: 7 characters show red, 8 or
                // more show black.
                if (telNasab_ETX.length() < 8) {

                    telNasab_ETX.setTextColor(Color.RED);
                } else {
                    telNasab_ETX.setTextColor(Color.BLACK);
                }
            }
        });
        ramzObour_EXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same limit of 4 as the save check, so a password shown in red is
                // exactly one the continue button will refuse.
                if (ramzObour_EXT.length() < 4) {
                    ramzObour_EXT.setTextColor(Color.RED);
                } else {
                    ramzObour_EXT.setTextColor(Color.BLACK);
                }
            }
        });
        // Does the same as backButtonHandler: a new SelectActivity is started and this form is
        // finished.
        backNewSelect2_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                startActivity(intent);
                finish();
            }
        });
        this.continio_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Compares with the empty string only, so a field holding just spaces passes. The
                // formula, installer name and installer phone are not checked at all.
                if (!mahalNasb_EXT.getText().toString().equals("") && !shomaresim_EXT.getText().toString().equals("") && !ramzObour_EXT.getText().toString().equals("")) {
                    // The device is stored in the first free of the 8 slots
                    if (ramzObour_EXT.getText().toString().length() < 4) {
                        // A password shorter than 4 characters stops the save before any slot is
                        // touched. Longer passwords are accepted, and length counts characters,
                        // not digits.
                        Toast.makeText(Newselect2Activity.this.getApplicationContext(), "رمز دستگاه 4 رقمی می باشد!", Toast.LENGTH_LONG).show();
                    } else if (!sharedpreferences1.contains("select1"))  {
                        // A slot counts as used as soon as its select key exists, whatever its
                        // value. The six strings and the mode flag are stored under keys ending in
                        // the slot number.
                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("select1", mahalNasb_EXT.getText().toString());
                        editor.putString("phone1", shomaresim_EXT.getText().toString());
                        editor.putString("Password1", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh1", formolControl_EXT.getText().toString());
                        editor.putString("namenasab1", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab1", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode1", mode);
                        // commit writes synchronously and returns only after the write, so the new
                        // slot is in the file before SelectActivity starts and reads it.
                        editor.commit();
                        // finish only marks this activity for closing; the rest of onClick still
                        // runs, so the startActivity below still takes effect.
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences2.contains("select2")) {
                        SharedPreferences.Editor editor = sharedpreferences2.edit();
                        editor.putString("select2", mahalNasb_EXT.getText().toString());
                        editor.putString("phone2", shomaresim_EXT.getText().toString());
                        editor.putString("Password2", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh2", formolControl_EXT.getText().toString());
                        editor.putString("namenasab2", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab2", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode2", mode);
                        editor.commit();
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences3.contains("select3")) {
                        // Reached only when select1 and select2 both exist. No branch compares the
                        // new values with those already saved, so entering the same device twice
                        // fills two slots.
                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                        editor.putString("select3", mahalNasb_EXT.getText().toString());
                        editor.putString("phone3", shomaresim_EXT.getText().toString());
                        editor.putString("Password3", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh3", formolControl_EXT.getText().toString());
                        editor.putString("namenasab3", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab3", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode3", mode);
                        editor.commit();
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences4.contains("select4")) {
                        SharedPreferences.Editor editor = sharedpreferences4.edit();
                        editor.putString("select4", mahalNasb_EXT.getText().toString());
                        editor.putString("phone4", shomaresim_EXT.getText().toString());
                        editor.putString("Password4", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh4", formolControl_EXT.getText().toString());
                        editor.putString("namenasab4", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab4", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode4", mode);
                        editor.commit();
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences5.contains("select5")) {
                        SharedPreferences.Editor editor = sharedpreferences5.edit();
                        editor.putString("select5", mahalNasb_EXT.getText().toString());
                        editor.putString("phone5", shomaresim_EXT.getText().toString());
                        editor.putString("Password5", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh5", formolControl_EXT.getText().toString());
                        editor.putString("namenasab5", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab5", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode5", mode);
                        editor.commit();
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences6.contains("select6")) {
                        // The editor comes from sharedpreferences3, which is the same MyPrefs
                        // file, so the slot 6 keys land in the same place as every other slot's.
                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                        editor.putString("select6", mahalNasb_EXT.getText().toString());
                        editor.putString("phone6", shomaresim_EXT.getText().toString());
                        editor.putString("Password6", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh6", formolControl_EXT.getText().toString());
                        editor.putString("namenasab6", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab6", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode6", mode);
                        editor.commit();
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences7.contains("select7")) {
                        // Again edited through the shared MyPrefs instance; the key suffix 7 alone
                        // decides which slot the values belong to.
                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                        editor.putString("select7", mahalNasb_EXT.getText().toString());
                        editor.putString("phone7", shomaresim_EXT.getText().toString());
                        editor.putString("Password7", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh7", formolControl_EXT.getText().toString());
                        editor.putString("namenasab7", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab7", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode7", mode);
                        editor.commit();
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences8.contains("select8")) {
                        // Last free slot: after this save all eight select keys exist, and every
                        // later attempt ends in the toast below.
                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                        editor.putString("select8", mahalNasb_EXT.getText().toString());
                        editor.putString("phone8", shomaresim_EXT.getText().toString());
                        editor.putString("Password8", ramzObour_EXT.getText().toString());
                        editor.putString("formolControlSharzh8", formolControl_EXT.getText().toString());
                        editor.putString("namenasab8", Namenasab_ETX.getText().toString());
                        editor.putString("tellnasab8", telNasab_ETX.getText().toString());
                        editor.putBoolean("mode8", mode);
                        editor.commit();
                        Newselect2Activity.this.finish();
                        Intent intent = new Intent(Newselect2Activity.this, SelectActivity.class);
                        startActivity(intent);
                    } else  {
                        // All eight select keys exist, so nothing is written and the form stays
                        // open with the user's input intact.
                        Toast.makeText(Newselect2Activity.this.getApplicationContext(), "تعداد دستگاه های قابل تعریف 8 عدد می باشد!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Shown when any of the three required fields is exactly empty; the password
                    // length check above is not reached in that case.
                    Toast.makeText(Newselect2Activity.this.getApplicationContext(), "لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Replaces the default back behaviour: returns to the list instead of the previous screen.
     */
    public void onBackPressed() {
        // super.onBackPressed is never called, so this activity closes only through the finish
        // call in backButtonHandler.
        backButtonHandler();
    }

    /**
     * Starts a new SelectActivity and finishes this form, so no instances pile up.
     */
    public void backButtonHandler() {
        // The intent carries no flags or extras, so a fresh SelectActivity is created each time,
        // which then reads the slots from MyPrefs.
        Intent intent = new Intent(this, SelectActivity.class);
        startActivity(intent);
        finish();
    }
}
