/*
 * Shows and edits the settings of whichever of eight device slots is selected, keeping them in one
 * preferences file and sending configuration commands to the device by SMS. onCreate picks the
 * slot by testing flag1 through flag7 in order, falling back to slot 8. It loads that slot's
 * numbered keys into the fields, then attaches text watchers that write each edit straight back
 * under the same slot's keys. The two charge-formula buttons check the phone number and device
 * password, then pass a command to sendSMSMessage. That method puts the device password in front
 * of the command and either sends at once or asks first, depending on the slot's preview setting.
 * The other buttons and the back key open further settings screens or return to MainActivity.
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
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SettingActivity extends AppCompatActivity {
    /**
     * Eight handles that onCreate opens on the same MyPrefs file, so they all read and write one
     * store. The slot lives only in the key names, e.g. phone3 or Password3, not in which handle
     * is used.
     */
    SharedPreferences sharedpreferences1,sharedpreferences2,sharedpreferences3,sharedpreferences4,sharedpreferences5,sharedpreferences6,sharedpreferences7,sharedpreferences8;
    /**
     * Name of the single preferences file that holds every slot's keys, opened in private mode.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Full SMS text built by sendSMSMessage. It is kept in a field because the confirmation
     * dialog's yes button reads it after sendSMSMessage has already returned.
     */
    String message;
    /**
     * Title view, filled from the selected slot's select key.
     */
    TextView baner;
    /**
     * Fields for the device's SIM number, the app login password and the device password. The
     * device password is also the start of every SMS this screen sends.
     */
    EditText etxtPhoneNumber,etxtPasswordApp,etxtPassword;
    /**
     * Whether the selected slot wants a confirmation dialog before each SMS. It is set once in
     * onCreate from the slot's PishnamaieshSMS key, defaulting to false, and read by
     * sendSMSMessage.
     */
    Boolean Pishnamaiesh_SMS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters in this method: values are loaded into the fields before any text watcher
        // is attached. If the watchers came first, each setText below would fire one and commit
        // the same value straight back.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Keeps this screen in portrait only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every call names MyPREFERENCES, so all eight handles point at the same data. Which slot
        // is active is decided only by the flag keys read below.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        etxtPhoneNumber =(EditText)findViewById(R.id.shomaresimkart_ETX);
        etxtPasswordApp =(EditText)findViewById(R.id.mahalNasb_EXT);
        etxtPassword =(EditText)findViewById(R.id.etxtPass_ETX);

        baner=(TextView)findViewById(R.id.banerSetting_TXT);
        TextView shomaresimkart_TXT=(TextView)findViewById(R.id.shomaresimkart_TXT);
        TextView ramzVorodBarname_TXT=(TextView)findViewById(R.id.ramzVorodBarname_TXT);
        TextView ramzObourDastgah_TXT=(TextView)findViewById(R.id.ramzObourDastgah_TXT);
        TextView sharzhMostaghim_TXT=(TextView)findViewById(R.id.sharzhMostaghim_TXT);
        TextView formol_TXT=(TextView)findViewById(R.id.formol_TXT);
        TextView nokteh_TXT=(TextView)findViewById(R.id.nokteh_TXT);
        Button formolVaRamzSharzh_BTN=(Button)findViewById(R.id.formolVaRamzSharzh_BTN);
        Button formolSharzh_BTN=(Button)findViewById(R.id.formolSharzh_BTN);

        // Declared final so the anonymous listeners further down can use them. The formula fields
        // stay local because only listeners created in this method read them.
        final EditText formolVaRamzSharzh_EXT =(EditText)findViewById(R.id.formolVaRamzSharzh_EXT);
        final EditText formolSharzh_EXT =(EditText)findViewById(R.id.formolSharzh_EXT);
        Button remoteShomare_BTN =(Button)findViewById(R.id.remoteShomare_BTN);
        Button moreSetting_BTN =(Button)findViewById(R.id.moreSetting_BTN);
        Button taghirramz_BTN =(Button)findViewById(R.id.taghirramz_BTN);
        Button backSetting_BTN =(Button)findViewById(R.id.backSetting_BTN);

        // Icons drawn inside the password and phone fields. An empty field hides its icon by
        // clearing the background, and the text watchers bring it back once text is typed.
        final ImageView eye_BTN = (ImageView)findViewById(R.id.eye_BTN);
        final ImageView clear_BTN = (ImageView)findViewById(R.id.clear_BTN);
        final ImageView eyeapp_BTN = (ImageView)findViewById(R.id.eyeapp_BTN);

        // Font loaded once from assets and shared by every label, field and button. The touch
        // listeners and text watchers apply it again after they change a field.
        final Typeface yekan=Typeface.createFromAsset(getAssets(),"BYekan+.ttf");

        baner.setTypeface(yekan);
        shomaresimkart_TXT.setTypeface(yekan);
        ramzVorodBarname_TXT.setTypeface(yekan);
        ramzObourDastgah_TXT.setTypeface(yekan);
        etxtPhoneNumber.setTypeface(yekan);
        etxtPassword.setTypeface(yekan);
        etxtPasswordApp.setTypeface(yekan);
        remoteShomare_BTN.setTypeface(yekan);
        moreSetting_BTN.setTypeface(yekan);
        taghirramz_BTN.setTypeface(yekan);
        sharzhMostaghim_TXT.setTypeface(yekan);
        formolVaRamzSharzh_EXT.setTypeface(yekan);
        formolSharzh_EXT.setTypeface(yekan);
        formol_TXT.setTypeface(yekan);
        nokteh_TXT.setTypeface(yekan);
        formolVaRamzSharzh_BTN.setTypeface(yekan);
        formolSharzh_BTN.setTypeface(yekan);

        // Slot choice: the first flagN that is true among 1 to 7 wins. If none is true, slot 8 is
        // used without reading flag8. For example, flag1 false and flag3 true loads select3,
        // phone3, Password3, PasswordApp3 and formolControlSharzh3. Missing keys read as empty
        // strings, and a missing preview key reads as false.
        if (sharedpreferences1.getBoolean("flag1",false)){
            baner.setText(sharedpreferences1.getString("select1","").toString());
            etxtPhoneNumber.setText(sharedpreferences1.getString("phone1",""));
            etxtPassword.setText(sharedpreferences1.getString("Password1",""));
            etxtPasswordApp.setText(sharedpreferences1.getString("PasswordApp1",""));
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("PishnamaieshSMS_1",false);
            formolSharzh_EXT.setText(sharedpreferences1.getString("formolControlSharzh1",""));
        } else if (sharedpreferences2.getBoolean("flag2",false)){
            baner.setText(sharedpreferences2.getString("select2","").toString());
            etxtPhoneNumber.setText(sharedpreferences2.getString("phone2",""));
            etxtPassword.setText(sharedpreferences2.getString("Password2",""));
            etxtPasswordApp.setText(sharedpreferences2.getString("PasswordApp2",""));
            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("PishnamaieshSMS_2",false);
            formolSharzh_EXT.setText(sharedpreferences2.getString("formolControlSharzh2",""));
        } else if (sharedpreferences3.getBoolean("flag3",false)){
            baner.setText(sharedpreferences3.getString("select3","").toString());
            etxtPhoneNumber.setText(sharedpreferences3.getString("phone3",""));
            etxtPassword.setText(sharedpreferences3.getString("Password3",""));
            etxtPasswordApp.setText(sharedpreferences3.getString("PasswordApp3",""));
            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("PishnamaieshSMS_3",false);
            formolSharzh_EXT.setText(sharedpreferences3.getString("formolControlSharzh3",""));
        } else if (sharedpreferences4.getBoolean("flag4",false)){
            baner.setText(sharedpreferences4.getString("select4","").toString());
            etxtPhoneNumber.setText(sharedpreferences4.getString("phone4",""));
            etxtPassword.setText(sharedpreferences4.getString("Password4",""));
            etxtPasswordApp.setText(sharedpreferences4.getString("PasswordApp4",""));
            Pishnamaiesh_SMS = sharedpreferences4.getBoolean("PishnamaieshSMS_4",false);
            formolSharzh_EXT.setText(sharedpreferences4.getString("formolControlSharzh4",""));
        } else if (sharedpreferences5.getBoolean("flag5",false)){
            baner.setText(sharedpreferences5.getString("select5","").toString());
            etxtPhoneNumber.setText(sharedpreferences5.getString("phone5",""));
            etxtPassword.setText(sharedpreferences5.getString("Password5",""));
            etxtPasswordApp.setText(sharedpreferences5.getString("PasswordApp5",""));
            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("PishnamaieshSMS_5",false);
            formolSharzh_EXT.setText(sharedpreferences5.getString("formolControlSharzh5",""));
        } else if (sharedpreferences6.getBoolean("flag6",false)){
            baner.setText(sharedpreferences6.getString("select6","").toString());
            etxtPhoneNumber.setText(sharedpreferences6.getString("phone6",""));
            etxtPassword.setText(sharedpreferences6.getString("Password6",""));
            etxtPasswordApp.setText(sharedpreferences6.getString("PasswordApp6",""));
            Pishnamaiesh_SMS = sharedpreferences6.getBoolean("PishnamaieshSMS_6",false);
            formolSharzh_EXT.setText(sharedpreferences6.getString("formolControlSharzh6",""));
        } else if (sharedpreferences7.getBoolean("flag7",false)){
            baner.setText(sharedpreferences7.getString("select7","").toString());
            etxtPhoneNumber.setText(sharedpreferences7.getString("phone7",""));
            etxtPassword.setText(sharedpreferences7.getString("Password7",""));
            etxtPasswordApp.setText(sharedpreferences7.getString("PasswordApp7",""));
            Pishnamaiesh_SMS = sharedpreferences7.getBoolean("PishnamaieshSMS_7",false);
            formolSharzh_EXT.setText(sharedpreferences7.getString("formolControlSharzh7",""));
        } else {
            baner.setText(sharedpreferences8.getString("select8","").toString());
            etxtPhoneNumber.setText(sharedpreferences8.getString("phone8",""));
            etxtPassword.setText(sharedpreferences8.getString("Password8",""));
            etxtPasswordApp.setText(sharedpreferences8.getString("PasswordApp8",""));
            Pishnamaiesh_SMS = sharedpreferences8.getBoolean("PishnamaieshSMS_8",false);
            formolSharzh_EXT.setText(sharedpreferences8.getString("formolControlSharzh8",""));
        }
        // Runtime permission requests only apply from API 23 on; older devices grant them at
        // install. One request with code 100 asks for both, as a second request made while the
        // first is pending would be dropped. A later send that fails for lack of permission is
        // caught in sendSMSMessage, which sends the user to the app settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS}, 100);}
        }if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This second check covers the case the first block skips: CALL_PHONE is already
            // granted but SEND_SMS is not, so only SEND_SMS is asked for. When CALL_PHONE is
            // missing, the first block has already included SEND_SMS in its request.
            if (this.checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                    && this.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);}
        }

        // Opens the further-settings screen and finishes this one, so pressing back there does not
        // return here.
        moreSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentCommands = new Intent(SettingActivity.this,MoresettingActivity.class);
                startActivity(intentCommands);
                finish();
            }
        });

        // Empties the phone field. The phone watcher then hides this icon and commits an empty
        // string under the slot's phone key.
        clear_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etxtPhoneNumber.setText("");
            }
        });
        // Hold-to-reveal for the app password. On ACTION_DOWN the input type becomes TYPE_NULL,
        // which drops the password masking so the digits show. On ACTION_UP the numeric password
        // type comes back and the text is masked again. Returning true for the down event keeps
        // the rest of the gesture coming to this listener; any other action returns false.
        eyeapp_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etxtPasswordApp.setInputType(InputType.TYPE_NULL);
                    // The font is set again after each input-type change so the field keeps the
                    // shared typeface.
                    etxtPasswordApp.setTypeface(yekan);
                    handled = true;
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    etxtPasswordApp.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    etxtPasswordApp.setTypeface(yekan);
                    handled = true;
                }
                return handled;
            }
        });
        // Same hold-to-reveal behaviour, applied to the device password field.
        eye_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etxtPassword.setInputType(InputType.TYPE_NULL);
                    etxtPassword.setTypeface(yekan);
                    handled = true;
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    etxtPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    etxtPassword.setTypeface(yekan);
                    handled = true;
                }
                return handled;
            }
        });

        // The starting colours match what the text watchers apply later: red marks a value that is
        // too short, black one that is long enough. The phone number needs 11 characters, so 10
        // shows red and 11 black.
        if(etxtPhoneNumber.length()<11) {
            etxtPhoneNumber.setTextColor(Color.RED);
        } else {
            etxtPhoneNumber.setTextColor(Color.BLACK);
        }

        // Both password fields need at least 4 characters: 123 shows red, 1234 black.
        if(etxtPasswordApp.length()<4) {
            etxtPasswordApp.setTextColor(Color.RED);
        } else {
            etxtPasswordApp.setTextColor(Color.BLACK);
        }

        if(etxtPassword.length()<4) {
            etxtPassword.setTextColor(Color.RED);
        } else {
            etxtPassword.setTextColor(Color.BLACK);
        }

        // Hides each field's icon when the loaded value is empty; passing resource id 0 removes
        // the background.
        if (etxtPasswordApp.getText().toString().equals("")){
            eyeapp_BTN.setBackgroundResource(0);
        }
        if (etxtPhoneNumber.getText().toString().equals("")){
            clear_BTN.setBackgroundResource(0);
        }
        if (etxtPassword.getText().toString().equals("")){
            eye_BTN.setBackgroundResource(0);
        }

        // Returns to MainActivity and finishes this screen, the same as the back key does.
        backSetting_BTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SettingActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            // Runs after every edit of the app password. It updates the eye icon and the text
            // colour, then commits the whole text under PasswordApp plus the slot number. The slot
            // is found with the same flag order as in onCreate.
            etxtPasswordApp.addTextChangedListener(new TextWatcher() {
                // the user's changes are saved here
                @Override
                public void onTextChanged(CharSequence c, int i, int i1, int i2) {
                }
                @Override
                public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
                }
                @Override
                public void afterTextChanged(Editable c) {
                    // The eye icon shows only while the field has text; clearing the field clears
                    // the icon.
                    if (!etxtPasswordApp.getText().toString().equals("")){
                        eyeapp_BTN.setBackgroundResource(R.drawable.eye);
                        etxtPasswordApp.setTypeface(yekan);
                    } else {etxtPasswordApp.setTypeface(yekan);
                        eyeapp_BTN.setBackgroundResource(0);
                    }

                    if(etxtPasswordApp.length()<4) {
                        etxtPasswordApp.setTextColor(Color.RED);
                    } else {
                        etxtPasswordApp.setTextColor(Color.BLACK);
                    }
                    // The slot is worked out again from the flags on every change rather than
                    // remembered from onCreate. commit writes synchronously, so each keystroke's
                    // value is stored before the listener returns.
                    if (sharedpreferences1.getBoolean("flag1",false)){
                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("PasswordApp1",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                    else if (sharedpreferences2.getBoolean("flag2",false)){
                        SharedPreferences.Editor editor = sharedpreferences2.edit();
                        editor.putString("PasswordApp2",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                    else if (sharedpreferences3.getBoolean("flag3",false)){
                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                        editor.putString("PasswordApp3",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                    else if (sharedpreferences4.getBoolean("flag4",false)){
                        SharedPreferences.Editor editor = sharedpreferences4.edit();
                        editor.putString("PasswordApp4",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                    else if (sharedpreferences5.getBoolean("flag5",false)){
                        SharedPreferences.Editor editor = sharedpreferences5.edit();
                        editor.putString("PasswordApp5",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                    else if (sharedpreferences6.getBoolean("flag6",false)){
                        SharedPreferences.Editor editor = sharedpreferences6.edit();
                        editor.putString("PasswordApp6",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                    else if (sharedpreferences7.getBoolean("flag7",false)){
                        SharedPreferences.Editor editor = sharedpreferences7.edit();
                        editor.putString("PasswordApp7",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                    else {
                        SharedPreferences.Editor editor = sharedpreferences8.edit();
                        editor.putString("PasswordApp8",etxtPasswordApp.getText().toString());
                        editor.commit();
                    }
                }
            });

        // Phone watcher: toggles the clear icon, turns the text red below 11 characters, and
        // commits the number under phone plus the slot number. An emptied field is stored as an
        // empty string; the key is not removed.
        etxtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence c, int i, int i1, int i2) {
            }
            @Override
            public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable c) {
                if (!etxtPhoneNumber.getText().toString().equals("")){
                    clear_BTN.setBackgroundResource(R.drawable.close);
                    etxtPhoneNumber.setTypeface(yekan);
                } else { etxtPhoneNumber.setTypeface(yekan);
                    clear_BTN.setBackgroundResource(0);
                }
                if(etxtPhoneNumber.length()<11) {
                    etxtPhoneNumber.setTextColor(Color.RED);
                } else {
                    etxtPhoneNumber.setTextColor(Color.BLACK);
                }
                if (sharedpreferences1.getBoolean("flag1",false)){
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("phone1",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences2.getBoolean("flag2",false)){
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    editor.putString("phone2",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
               else if (sharedpreferences3.getBoolean("flag3",false)){
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    editor.putString("phone3",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences4.getBoolean("flag4",false)){
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    editor.putString("phone4",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
               else if (sharedpreferences5.getBoolean("flag5",false)){
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    editor.putString("phone5",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences6.getBoolean("flag6",false)){
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    editor.putString("phone6",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences7.getBoolean("flag7",false)){
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    editor.putString("phone7",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    editor.putString("phone8",etxtPhoneNumber.getText().toString());
                    editor.commit();
                }
            }});

        // Device-password watcher, following the same pattern and storing under Password plus the
        // slot number. sendSMSMessage reads this field directly rather than the stored value, so
        // the next SMS uses whatever is typed here.
        etxtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence c, int i, int i1, int i2) {
            }
            @Override
            public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable c) {
                // The eye icon appears only when there is something to reveal.
                if (!etxtPassword.getText().toString().equals("")){
                    eye_BTN.setBackgroundResource(R.drawable.eye);
                    etxtPassword.setTypeface(yekan);
                } else { etxtPassword.setTypeface(yekan);
                    eye_BTN.setBackgroundResource(0);
                }
                if(etxtPassword.length()<4) {
                    etxtPassword.setTextColor(Color.RED);
                } else {
                    etxtPassword.setTextColor(Color.BLACK);
                }
                if (sharedpreferences1.getBoolean("flag1",false)){
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("Password1",etxtPassword.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences2.getBoolean("flag2",false)){
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    editor.putString("Password2",etxtPassword.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences3.getBoolean("flag3",false)){
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    editor.putString("Password3",etxtPassword.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences4.getBoolean("flag4",false)){
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    editor.putString("Password4",etxtPassword.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences5.getBoolean("flag5",false)){
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    editor.putString("Password5",etxtPassword.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences6.getBoolean("flag6",false)){
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    editor.putString("Password6",etxtPassword.getText().toString());
                    editor.commit();
                }
                else if (sharedpreferences7.getBoolean("flag7",false)){
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    editor.putString("Password7",etxtPassword.getText().toString());
                    editor.commit();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    editor.putString("Password8",etxtPassword.getText().toString());
                    editor.commit();
                }
            }});

        // Opens the remote-number settings without finishing, so pressing back returns to this
        // screen.
        remoteShomare_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Intent intent = new Intent(SettingActivity.this,SettingremoteActivity.class);
                 startActivity(intent);
            }
        });

        // Opens the password-change screen and again keeps this screen on the back stack.
        taghirramz_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this,ChangepassActivity.class);
                startActivity(intent);
            }
        });

        // Charge-formula button. The formula field is looked at only after the phone and password
        // checks pass. An empty formula means delete it. Any other formula is stored for the slot
        // and then sent.
        formolSharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order and stop at the first failure, each with its own toast:
                // phone number empty, device password empty, then device password shorter than 4
                // characters.
                if (etxtPhoneNumber.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else if (etxtPassword.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را مشخص نمایید!", Toast.LENGTH_LONG).show();
                } else if (etxtPassword.getText().length() < 4) {
                    Toast.makeText(getApplicationContext(), "کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!", Toast.LENGTH_LONG).show();

                } else {

                    // An empty formula is taken as a request to remove it, so a yes/no dialog
                    // appears first. Nothing is sent or stored until the user presses yes.
                    if (formolSharzh_EXT.getText().toString().equals("")) {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingActivity.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Warning");
                        // Setting Dialog Message
                        alertDialog.setMessage("آیا از حذف فرمول کنترل شارژ اطمینان دارید؟");
                        // Setting Positive "Yes" Btn
                        alertDialog.setPositiveButton("بلی",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(getApplicationContext(), "درخواست حذف فرمول کنترل شارژ", Toast.LENGTH_LONG).show();
                                        // Sends the bare command; device password 1234 gives the
                                        // SMS 1234CF. The slot's stored formula is then cleared. A
                                        // preview dialog opened by sendSMSMessage does not hold
                                        // this code back, so the formula is cleared even if that
                                        // preview is later declined.
                                        sendSMSMessage("CF");

                                        if (sharedpreferences1.getBoolean("flag1",false)){
                                            SharedPreferences.Editor editor = sharedpreferences1.edit();
                                            editor.putString("formolControlSharzh1","");
                                            editor.commit();
                                        }
                                        else if (sharedpreferences2.getBoolean("flag2",false)){
                                            SharedPreferences.Editor editor = sharedpreferences2.edit();
                                            editor.putString("formolControlSharzh2","");
                                            editor.commit();
                                        }
                                        else if (sharedpreferences3.getBoolean("flag3",false)){
                                            SharedPreferences.Editor editor = sharedpreferences3.edit();
                                            editor.putString("formolControlSharzh3","");
                                            editor.commit();
                                        }
                                        else if (sharedpreferences4.getBoolean("flag4",false)){
                                            SharedPreferences.Editor editor = sharedpreferences4.edit();
                                            editor.putString("formolControlSharzh4","");
                                            editor.commit();
                                        }
                                        else if (sharedpreferences5.getBoolean("flag5",false)){
                                            SharedPreferences.Editor editor = sharedpreferences5.edit();
                                            editor.putString("formolControlSharzh5","");
                                            editor.commit();
                                        }
                                        else if (sharedpreferences6.getBoolean("flag6",false)){
                                            SharedPreferences.Editor editor = sharedpreferences6.edit();
                                            editor.putString("formolControlSharzh6","");
                                            editor.commit();
                                        }
                                        else if (sharedpreferences7.getBoolean("flag7",false)){
                                            SharedPreferences.Editor editor = sharedpreferences7.edit();
                                            editor.putString("formolControlSharzh7","");
                                            editor.commit();
                                        }
                                        else {
                                            SharedPreferences.Editor editor = sharedpreferences8.edit();
                                            editor.putString("formolControlSharzh8","");
                                            editor.commit();
                                        }
                                    }
                                });
                        // Setting Negative "NO" Btn
                        alertDialog.setNegativeButton("خیر",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Choosing no leaves the stored formula unchanged and
                                        // sends nothing.
                                        dialog.cancel();
                                    }
                                });

                        // Showing Alert Dialog
                        alertDialog.show();

                    } else if (sharedpreferences1.getBoolean("flag1", false)) {
                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("formolControlSharzh1", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    } else if (sharedpreferences2.getBoolean("flag2", false)) {
                        SharedPreferences.Editor editor = sharedpreferences2.edit();
                        editor.putString("formolControlSharzh2", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    } else if (sharedpreferences3.getBoolean("flag3", false)) {
                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                        editor.putString("formolControlSharzh3", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    } else if (sharedpreferences4.getBoolean("flag4", false)) {
                        SharedPreferences.Editor editor = sharedpreferences4.edit();
                        editor.putString("formolControlSharzh4", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    } else if (sharedpreferences5.getBoolean("flag5", false)) {
                        SharedPreferences.Editor editor = sharedpreferences5.edit();
                        editor.putString("formolControlSharzh5", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    } else if (sharedpreferences6.getBoolean("flag6", false)) {
                        SharedPreferences.Editor editor = sharedpreferences6.edit();
                        editor.putString("formolControlSharzh6", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    } else if (sharedpreferences7.getBoolean("flag7", false)) {
                        SharedPreferences.Editor editor = sharedpreferences7.edit();
                        editor.putString("formolControlSharzh7", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    } else {
                        SharedPreferences.Editor editor = sharedpreferences8.edit();
                        editor.putString("formolControlSharzh8", formolSharzh_EXT.getText().toString());
                        editor.commit();
                        sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());
                    }
                }
            }
        });

        // Second command button. It runs the same three phone and password checks, then needs a
        // non-empty formula and sends AC followed by it. Unlike the CF button, it saves nothing to
        // preferences and looks up no slot.
        formolVaRamzSharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etxtPhoneNumber.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                }
                else if (etxtPassword.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را مشخص نمایید!", Toast.LENGTH_LONG).show();
                }
                else if(etxtPassword.getText().length()<4) {
                    Toast.makeText(getApplicationContext(),"کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!", Toast.LENGTH_LONG).show();

                } else  if(formolVaRamzSharzh_EXT.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً فرمول شارژ را وارد نمایید!", Toast.LENGTH_LONG).show();
                }
                else { sendSMSMessage("AC"+formolVaRamzSharzh_EXT.getText().toString()); }
            }});

    }

    /**
     * Builds the SMS from the device password followed by the command text, and sends it to the
     * number in the phone field. With preview on, the send happens only from the dialog's yes
     * button, after this method has returned; with preview off it happens at once. Both paths
     * catch any exception from SmsManager, such as a missing SEND_SMS permission, then show a
     * toast and open this app's page in system settings.
     */
    public void sendSMSMessage(String text){
        // For example, device password 1234 and text CF give 1234CF. The field is overwritten on
        // every call, and the dialog reads it only when pressed.
        message = etxtPassword.getText().toString() + text;


        // A boxed Boolean unboxed here. Every branch of onCreate assigns it, so it is set before
        // any button can reach this method.
        if (Pishnamaiesh_SMS) {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber.getText().toString())
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Sends through the default SMS manager. The two null intents ask
                                // for no sent or delivery callbacks, so the toast confirms only
                                // that the system accepted the message, not that it arrived.
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(etxtPhoneNumber.getText().toString(), null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                // Opens the app details page for this package so the user can
                                // grant the missing permissions. Request code 100 is the same
                                // number used for the permission request in onCreate.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }
                        }

                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Choosing no just closes the dialog; nothing is sent.
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        } else
        {try {SmsManager smsManager = SmsManager.getDefault();
            // Preview off: the message goes out at once, with the same failure handling as the
            // dialog path.
            smsManager.sendTextMessage(etxtPhoneNumber.getText().toString(), null, message, null, null);
            Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            // Same route to the app details settings as in the dialog path above.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 100);
        }
        }

    }

    /**
     * The back key acts like the on-screen back button: it starts MainActivity and finishes this
     * screen instead of just leaving the activity.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }
    /**
     * Shared by onBackPressed. Finishing here takes this screen off the back stack, so pressing
     * back in MainActivity does not return to it.
     */
    public void backButtonHandler(){
        Intent intent = new Intent(SettingActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

}
