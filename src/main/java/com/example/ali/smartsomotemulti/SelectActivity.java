/*
 * Shows up to eight saved entries from the preferences file "MyPrefs", one row per key select1 to
 * select8, and sends the user on to other screens. onCreate fills each row whose key exists and
 * attaches every listener. Tapping a name or its edit icon writes flag1 to flag8 so that only the
 * chosen slot's flag is true, then opens MainActivity or NewselectActivity. A delete icon
 * confirms, removes that slot's keys and restarts this activity so the list is redrawn. The add
 * button opens Newselect2Activity, and back press asks for confirmation before opening
 * EndsplashscreenActivity.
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
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * All slot data lives in the preferences file rather than in this object. Each handler therefore
 * writes its changes before this activity finishes, and the next screen or a fresh SelectActivity
 * reads them back from the file. The whole screen is set up in onCreate, and the back-press pair
 * at the end handles leaving the app.
 */
public class SelectActivity extends AppCompatActivity {
    /**
     * Name of the preferences file that every handler here reads and writes. It is public, so
     * other classes in the package can open the same file under this name.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * All eight fields are obtained with the same name and mode. Within one process,
     * Context.getSharedPreferences returns a single shared instance per file name, so all eight
     * read and write one key set. The number in each field name only tells which slot's keys that
     * field is used with.
     */
    SharedPreferences sharedpreferences1,sharedpreferences2,sharedpreferences3,sharedpreferences4,sharedpreferences5,sharedpreferences6,sharedpreferences7,sharedpreferences8;
    /**
     * Set in onCreate from keys mode1 to mode8, but only for slots whose selectN key exists. Slots
     * with no saved name leave their field at the Java default of false.
     */
    public boolean modedastgah1,modedastgah2,modedastgah3,modedastgah4,modedastgah5,modedastgah6,modedastgah7,modedastgah8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below. Without it every lookup
        // returns null, and the first setTypeface or setText call would throw a
        // NullPointerException.
        setContentView(R.layout.activity_select);
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       // MODE_PRIVATE limits the file to this app's user id. Every later get, contains and edit
       // call in this class goes through these references, directly or from inside a listener.
       sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
       // These views are used inside anonymous listeners, and inner classes may only capture final
       // locals, so they are declared final. Each select2_N text view shows slot N's saved name
       // and is also the tap target for choosing that slot.
       final TextView select2_1 = (TextView) findViewById(R.id.select2_1);
         final TextView select2_2 = (TextView) findViewById(R.id.select2_2);
         final TextView select2_3 = (TextView) findViewById(R.id.select2_3);
         final TextView select2_4 = (TextView) findViewById(R.id.select2_4);
         final TextView select2_5 = (TextView) findViewById(R.id.select2_5);
         final TextView select2_6 = (TextView) findViewById(R.id.select2_6);
         final TextView select2_7 = (TextView) findViewById(R.id.select2_7);
         final TextView select2_8 = (TextView) findViewById(R.id.select2_8);
        // Holds a message only when no slot is filled. See the presence check that runs after the
        // permission requests.
        final TextView hich_TXT = (TextView) findViewById(R.id.hich_TXT);
        TextView banerSelect_TXT = (TextView)findViewById(R.id.banerSelect_TXT);
        // The add button. Whether it is enabled is decided after the filled slots are checked
        // below. Its own listener never refers to it, so it does not need to be final.
        Button select2_BTN = (Button) findViewById(R.id.select2_BTN);
        // Each slot N has an edit icon, a delete icon, an enter icon, a frame and a row layout.
        // Their backgrounds change only when key selectN exists, so an unfilled slot keeps
        // whatever the layout gives it.
        final ImageView edit1_BTN = (ImageView)findViewById(R.id.edit1_BTN);
        final ImageView edit2_BTN = (ImageView)findViewById(R.id.edit2_BTN);
        final ImageView edit3_BTN = (ImageView)findViewById(R.id.edit3_BTN);
        final ImageView edit4_BTN = (ImageView)findViewById(R.id.edit4_BTN);
        final ImageView edit5_BTN = (ImageView)findViewById(R.id.edit5_BTN);
        final ImageView edit6_BTN = (ImageView)findViewById(R.id.edit6_BTN);
        final ImageView edit7_BTN = (ImageView)findViewById(R.id.edit7_BTN);
        final ImageView edit8_BTN = (ImageView)findViewById(R.id.edit8_BTN);
        final ImageView dell1_BTN = (ImageView)findViewById(R.id.dell1_BTN);
        final ImageView dell2_BTN = (ImageView)findViewById(R.id.dell2_BTN);
        final ImageView dell3_BTN = (ImageView)findViewById(R.id.dell3_BTN);
        final ImageView dell4_BTN = (ImageView)findViewById(R.id.dell4_BTN);
        final ImageView dell5_BTN = (ImageView)findViewById(R.id.dell5_BTN);
        final ImageView dell6_BTN = (ImageView)findViewById(R.id.dell6_BTN);
        final ImageView dell7_BTN = (ImageView)findViewById(R.id.dell7_BTN);
        final ImageView dell8_BTN = (ImageView)findViewById(R.id.dell8_BTN);
        final ImageView enter1_BTN = (ImageView)findViewById(R.id.enter1_BTN);
        final ImageView enter2_BTN = (ImageView)findViewById(R.id.enter2_BTN);
        final ImageView enter3_BTN = (ImageView)findViewById(R.id.enter3_BTN);
        final ImageView enter4_BTN = (ImageView)findViewById(R.id.enter4_BTN);
        final ImageView enter5_BTN = (ImageView)findViewById(R.id.enter5_BTN);
        final ImageView enter6_BTN = (ImageView)findViewById(R.id.enter6_BTN);
        final ImageView enter7_BTN = (ImageView)findViewById(R.id.enter7_BTN);
        final ImageView enter8_BTN = (ImageView)findViewById(R.id.enter8_BTN);
        final FrameLayout select1_FRM = (FrameLayout)findViewById(R.id.select1_FRM);
        final FrameLayout select2_FRM = (FrameLayout)findViewById(R.id.select2_FRM);
        final FrameLayout select3_FRM = (FrameLayout)findViewById(R.id.select3_FRM);
        final FrameLayout select4_FRM = (FrameLayout)findViewById(R.id.select4_FRM);
        final FrameLayout select5_FRM = (FrameLayout)findViewById(R.id.select5_FRM);
        final FrameLayout select6_FRM = (FrameLayout)findViewById(R.id.select6_FRM);
        final FrameLayout select7_FRM = (FrameLayout)findViewById(R.id.select7_FRM);
        final FrameLayout select8_FRM = (FrameLayout)findViewById(R.id.select8_FRM);
        final LinearLayout select1_LIN = (LinearLayout)findViewById(R.id.select1_LIN);
        final LinearLayout select2_LIN = (LinearLayout)findViewById(R.id.select2_LIN);
        final LinearLayout select3_LIN = (LinearLayout)findViewById(R.id.select3_LIN);
        final LinearLayout select4_LIN = (LinearLayout)findViewById(R.id.select4_LIN);
        final LinearLayout select5_LIN = (LinearLayout)findViewById(R.id.select5_LIN);
        final LinearLayout select6_LIN = (LinearLayout)findViewById(R.id.select6_LIN);
        final LinearLayout select7_LIN = (LinearLayout)findViewById(R.id.select7_LIN);
        final LinearLayout select8_LIN = (LinearLayout)findViewById(R.id.select8_LIN);
        // Loads the font once from the app's assets and shares the same Typeface among all the
        // views. createFromAsset throws a RuntimeException when the asset cannot be found, which
        // would stop onCreate before any listener is attached.
        Typeface yekan = Typeface.createFromAsset(getAssets(),"BYekan+.ttf");
        select2_1.setTypeface(yekan);
        select2_2.setTypeface(yekan);
        select2_3.setTypeface(yekan);
        select2_4.setTypeface(yekan);
        select2_5.setTypeface(yekan);
        select2_6.setTypeface(yekan);
        select2_7.setTypeface(yekan);
        select2_8.setTypeface(yekan);
        hich_TXT.setTypeface(yekan);

        // The add button gets the same font as the slot names and the empty-list message.
        select2_BTN.setTypeface(yekan);



        // Runtime permission checks exist only from API 23. On older devices the manifest grants
        // permissions at install time. checkSelfPermission on Activity is also an API 23 method,
        // so this guard keeps older devices from calling it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This array is used only when CALL_PHONE is missing, and it asks for SEND_SMS as well
            // whatever that permission's current state.
            String[] premission = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS};
            // Worked cases. If CALL_PHONE is denied, whatever SEND_SMS is, one request for both
            // goes out with code 100 and the next block's condition is false. If CALL_PHONE is
            // granted and SEND_SMS is denied, this block does nothing and the next one requests
            // SEND_SMS with code 200. If both are granted, nothing is requested.
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // One request asks for both permissions, as a second request made while this one
                // is pending would be dropped. Request code 100 identifies it in any
                // permission-result callback.
                ActivityCompat.requestPermissions(this, premission, 100);
            }
        }

        // SEND_SMS alone, with its own request code 200, only when the call permission is
        // already granted and so no request is pending.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Array holding SEND_SMS alone, for the second request.
            String[] premission0 = new String[]{Manifest.permission.SEND_SMS};
            if (checkSelfPermission(Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                // requestPermissions returns at once and the system dialog appears over this
                // activity. The rest of onCreate keeps running, so the list is filled and the
                // listeners are wired whether or not the user grants anything.
                ActivityCompat.requestPermissions(this, premission0, 200);
            }
        }
        // This checks whether each key is present, not its value, so a slot whose key holds an
        // empty string still counts as filled. For example, if only select3 is saved, the third
        // clause is false, so the whole condition is false and hich_TXT keeps its layout text.
        if (!sharedpreferences1.contains("select1")&&!sharedpreferences2.contains("select2")&&!sharedpreferences3.contains("select3")&&!sharedpreferences4.contains("select4")
                && !sharedpreferences5.contains("select5")&&!sharedpreferences6.contains("select6")&&!sharedpreferences7.contains("select7")&&!sharedpreferences8.contains("select8")
                ){
            // setTextSize(float) uses scaled-pixel units, so 18 here also follows the user's
            // font-size setting.
            hich_TXT.setTextSize(18);
            hich_TXT.setText("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!");
        }

        // The add button is disabled only when all eight keys exist. With seven of eight saved,
        // say select8 missing, the last clause is false, the else branch runs and the button stays
        // enabled. A free slot therefore always leaves a way to the add screen.
        if(sharedpreferences1.contains("select1") && sharedpreferences2.contains("select2") && sharedpreferences3.contains("select3")
                && sharedpreferences4.contains("select4") && sharedpreferences5.contains("select5") && sharedpreferences6.contains("select6")
                && sharedpreferences7.contains("select7") && sharedpreferences8.contains("select8")){
            select2_BTN.setEnabled(false);
        }else {
            select2_BTN.setEnabled(true);
        }

        // Fills row 1 only when key select1 exists. The saved name goes into select2_1, the three
        // icons get their drawables, and the row and frame take the two filled colours. A row with
        // no key is left exactly as inflated.
        if (sharedpreferences1.contains("select1")){
            // The empty-string default is never returned here, because the key's presence was
            // checked on the line before.
            select2_1.setText(sharedpreferences1.getString("select1", ""));
            edit1_BTN.setBackgroundResource(R.drawable.edit);
            dell1_BTN.setBackgroundResource(R.drawable.dell);
            enter1_BTN.setBackgroundResource(R.drawable.lefticon);
            // Color.parseColor expects a "#RRGGBB" style string and throws
            // IllegalArgumentException on a malformed one. Any change to these literals must keep
            // that form, or onCreate fails while filling the first saved row.
            select1_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            select1_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            // getBoolean falls back to true, so a slot saved without a mode1 key counts as true. A
            // stored false is the only way to get false. The if/else simply stores the value
            // getBoolean returned.
            if (sharedpreferences1.getBoolean("mode1",true)==true){
                modedastgah1=true;
            }else {
                modedastgah1=false;
            }

        }
        // Row 2 repeats the row 1 steps with keys select2 and mode2, and with select2_2,
        // edit2_BTN, dell2_BTN, enter2_BTN, select2_LIN and select2_FRM.
        if (sharedpreferences2.contains("select2")){
            select2_2.setText(sharedpreferences2.getString("select2", ""));
            edit2_BTN.setBackgroundResource(R.drawable.edit);
            dell2_BTN.setBackgroundResource(R.drawable.dell);
            enter2_BTN.setBackgroundResource(R.drawable.lefticon);
            select2_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            select2_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            if (sharedpreferences2.getBoolean("mode2",true)==true){
                modedastgah2=true;
            }else {
                modedastgah2=false;
            }
        }
        // Row 3 sets the frame colour before the row colour. This makes no difference, because
        // each call changes a different view and nothing reads these backgrounds later in
        // onCreate.
        if (sharedpreferences3.contains("select3")){
            select2_3.setText(sharedpreferences3.getString("select3", ""));
            edit3_BTN.setBackgroundResource(R.drawable.edit);
            dell3_BTN.setBackgroundResource(R.drawable.dell);
            enter3_BTN.setBackgroundResource(R.drawable.lefticon);
            select3_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            select3_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            if (sharedpreferences3.getBoolean("mode3",true)==true){
                modedastgah3=true;
            }else {
                modedastgah3=false;
            }
        }
        // Row 4 sets the enter icon and both colours before the edit and delete icons. The order
        // of these five calls has no effect, since each one touches a separate view.
        if (sharedpreferences4.contains("select4")){
            select2_4.setText(sharedpreferences4.getString("select4", ""));
            enter4_BTN.setBackgroundResource(R.drawable.lefticon);
            select4_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            select4_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            edit4_BTN.setBackgroundResource(R.drawable.edit);
            dell4_BTN.setBackgroundResource(R.drawable.dell);
            if (sharedpreferences4.getBoolean("mode4",true)==true){
                modedastgah4=true;
            }else {
                modedastgah4=false;
            }
        }
        // Row 5 reads select5 and mode5. Example: if select5 is saved and mode5 is absent,
        // modedastgah5 becomes true. If mode5 is stored as false, it becomes false. If select5 is
        // absent, the field stays false.
        if (sharedpreferences5.contains("select5")){
            select2_5.setText(sharedpreferences5.getString("select5", ""));

            enter5_BTN.setBackgroundResource(R.drawable.lefticon);
            select5_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            select5_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            edit5_BTN.setBackgroundResource(R.drawable.edit);
            dell5_BTN.setBackgroundResource(R.drawable.dell);
            if (sharedpreferences5.getBoolean("mode5",true)==true){
                modedastgah5=true;
            }else {
                modedastgah5=false;
            }
        }
        // Row 6 follows the same pattern as rows 4 and 5, using keys select6 and mode6 and the
        // sixth set of views.
        if (sharedpreferences6.contains("select6")){
            select2_6.setText(sharedpreferences6.getString("select6", ""));

            enter6_BTN.setBackgroundResource(R.drawable.lefticon);
            select6_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            select6_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            edit6_BTN.setBackgroundResource(R.drawable.edit);
            dell6_BTN.setBackgroundResource(R.drawable.dell);
            if (sharedpreferences6.getBoolean("mode6",true)==true){
                modedastgah6=true;
            }else {
                modedastgah6=false;
            }
        }
        // Row 7, using keys select7 and mode7. As in every row, the icons are drawn only for a
        // filled slot, but their click listeners are attached below whether or not the slot is
        // filled.
        if (sharedpreferences7.contains("select7")){
            select2_7.setText(sharedpreferences7.getString("select7", ""));


            enter7_BTN.setBackgroundResource(R.drawable.lefticon);
            select7_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            select7_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            edit7_BTN.setBackgroundResource(R.drawable.edit);
            dell7_BTN.setBackgroundResource(R.drawable.dell);
            if (sharedpreferences7.getBoolean("mode7",true)==true){
                modedastgah7=true;
            }else {
                modedastgah7=false;
            }
        }
        // Row 8 ends the fixed set of eight. A ninth row would need its own views, its own select
        // and mode keys, and a new clause in both the empty check and the full check above.
        if (sharedpreferences8.contains("select8")){
            select2_8.setText(sharedpreferences8.getString("select8", ""));


            enter8_BTN.setBackgroundResource(R.drawable.lefticon);
            select8_FRM.setBackgroundColor(Color.parseColor("#93c0c6"));
            select8_LIN.setBackgroundColor(Color.parseColor("#43c0c6"));
            edit8_BTN.setBackgroundResource(R.drawable.edit);
            dell8_BTN.setBackgroundResource(R.drawable.dell);
            if (sharedpreferences8.getBoolean("mode8",true)==true){
                modedastgah8=true;
            }else {
                modedastgah8=false;
            }
        }

        // Choosing slot 1 writes flag1 as true and flag2 to flag8 as false, then closes this
        // screen and opens MainActivity. All eight editors target the same file, so exactly one
        // flag key is true after the tap, whatever the flags held before.
        select2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The tap is ignored while the row's text view shows an empty string. This also
              // holds for a filled slot whose saved name is empty, because only the displayed text
              // is checked, not the preference key.
              if (!select2_1.getText().toString().equals("")) {
                  // Each editor is committed on its own, giving eight synchronous writes to one
                  // file. commit returns only after its change is stored, so all eight flags are
                  // saved before MainActivity is started two steps later.
                  SharedPreferences.Editor editor = sharedpreferences1.edit();
                  editor.putBoolean("flag1",true);
                  editor.commit();
                  SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                  editor2.putBoolean("flag2",false);
                  editor2.commit();
                  SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                  editor3.putBoolean("flag3",false);
                  editor3.commit();
                  SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                  editor4.putBoolean("flag4",false);
                  editor4.commit();
                  SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                  editor5.putBoolean("flag5",false);
                  editor5.commit();
                  SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                  editor6.putBoolean("flag6",false);
                  editor6.commit();
                  SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                  editor7.putBoolean("flag7",false);
                  editor7.commit();
                  SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                  editor8.putBoolean("flag8",false);
                  editor8.commit();
                  // finish only schedules this activity's destruction. startActivity on the next
                  // line still has a valid context, and because this screen has been finished,
                  // pressing back on MainActivity does not come back to it.
                  finish();
                  Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                  startActivity(intent1);
              }
            }
        });
        // Choosing slot 2 does the same one-hot write as slot 1, with flag2 the only true value.
        // For example, if flag1 was left true by an earlier choice, it is overwritten with false
        // here.
        select2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 2 displays empty text, in the same way as row 1.
                if (!select2_2.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1",false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",true);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Choosing slot 3 makes flag3 the only true flag and opens MainActivity. No Intent extras
        // are added, so the flags written here are the only information this tap hands on.
        select2_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 3 displays empty text.
                if (!select2_3.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1",false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",true);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Choosing slot 4. The writes run from flag1 to flag8 as in every handler. Each value is
        // fixed, so the order does not change the final state, and only flag4 ends up true.
        select2_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select2_4.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1",false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",true);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Choosing slot 5 commits flag5 as true and the other seven as false before leaving for
        // MainActivity.
        select2_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 5 displays empty text.
                if (!select2_5.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1",false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",true);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Choosing slot 6 writes the same kind of one-hot set, with flag6 true. Tapping the same
        // row twice in a row rewrites identical values, so repeated taps leave the file unchanged.
        select2_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select2_6.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1",false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",true);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Choosing slot 7 writes flag7 as true and all the others as false, then moves on to
        // MainActivity.
        select2_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select2_7.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1",false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",true);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Choosing slot 8, the last row. flag8 becomes the only true flag.
        select2_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select2_8.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1",false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",true);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,MainActivity.class);
                    startActivity(intent1);
                }
            }
        });

        // Delete for slot 1. A confirm dialog is shown, and only its positive button changes any
        // data. The dialog is built on SelectActivity.this, because inside the listener the bare
        // this refers to the anonymous class.
        dell1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message joins two fixed strings around slot 1's name. The name is read from
                // the file at the moment the icon is tapped, and the empty default is inserted if
                // select1 is absent. This listener is attached even to unfilled rows.
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences1.getString("select1", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Removes the thirteen keys that belong to slot 1 through one
                                // editor, and the single commit below stores them together.
                                // Removing a key that is absent does nothing, so a slot saved with
                                // only some of these keys can still be deleted.
                                SharedPreferences.Editor editor= sharedpreferences1.edit();
                                editor.remove("select1");
                                editor.remove("phone1");
                                editor.remove("Password1");
                                editor.remove("PasswordApp1");
                                editor.remove("faalPass1");
                                editor.remove("khoroji1_1_SMS");
                                editor.remove("khoroji2_1_SMS");
                                editor.remove("rele1_1_SMS");
                                editor.remove("rele2_1_SMS");
                                editor.remove("namenasab1");
                                editor.remove("tellnasab1");
                                editor.remove("formolControlSharzh1");
                                editor.remove("PishnamaieshSMS_1");
                                // One commit applies all thirteen removals at once, before the
                                // restart reads the file again.
                                editor.commit();


                                // Views are only filled in onCreate, so the screen is refreshed by
                                // finishing and starting a new SelectActivity. That instance
                                // rereads the file, shows row 1 as unfilled and re-enables the add
                                // button.
                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            // This handler is empty. The dialog closes itself when a button is
                            // pressed, and no data changes.
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Delete for slot 2 follows the same confirm, remove and restart flow. Its keys carry the
        // suffix 2 or _2, for example khoroji1_2_SMS and PishnamaieshSMS_2.
        dell2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences2.getString("select2", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // All thirteen slot-2 keys go through one editor. Keys of other
                                // slots are untouched, so the remaining rows reappear unchanged
                                // after the restart.
                                SharedPreferences.Editor editor= sharedpreferences2.edit();
                                editor.remove("select2");
                                editor.remove("phone2");
                                editor.remove("Password2");
                                editor.remove("PasswordApp2");
                                editor.remove("faalPass2");
                                editor.remove("khoroji1_2_SMS");
                                editor.remove("khoroji2_2_SMS");
                                editor.remove("rele1_2_SMS");
                                editor.remove("rele2_2_SMS");
                                editor.remove("namenasab2");
                                editor.remove("tellnasab2");
                                editor.remove("formolControlSharzh2");
                                editor.remove("PishnamaieshSMS_2");
                                editor.commit();


                                // The restart makes onCreate rerun, which recomputes the empty
                                // message and the add button's state with select2 gone.
                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Delete for slot 3, with keys ending in 3, such as Password3 and formolControlSharzh3.
        dell3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences3.getString("select3", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor= sharedpreferences3.edit();
                                editor.remove("select3");
                                editor.remove("phone3");
                                editor.remove("Password3");
                                editor.remove("PasswordApp3");
                                editor.remove("faalPass3");
                                editor.remove("khoroji1_3_SMS");
                                editor.remove("khoroji2_3_SMS");
                                editor.remove("rele1_3_SMS");
                                editor.remove("rele2_3_SMS");
                                editor.remove("namenasab3");
                                editor.remove("tellnasab3");
                                editor.remove("formolControlSharzh3");
                                editor.remove("PishnamaieshSMS_3");
                                editor.commit();

                                // The fresh SelectActivity reads the file only after this commit
                                // has returned, so row 3 is drawn as unfilled.
                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Delete for slot 4. The name shown in the message comes from select4 at tap time, so it
        // matches the row being removed.
        dell4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences4.getString("select4", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor= sharedpreferences4.edit();
                                editor.remove("select4");
                                editor.remove("phone4");
                                editor.remove("Password4");
                                editor.remove("PasswordApp4");
                                editor.remove("faalPass4");
                                editor.remove("khoroji1_4_SMS");
                                editor.remove("khoroji2_4_SMS");
                                editor.remove("rele1_4_SMS");
                                editor.remove("rele2_4_SMS");
                                editor.remove("namenasab4");
                                editor.remove("tellnasab4");
                                editor.remove("formolControlSharzh4");
                                editor.remove("PishnamaieshSMS_4");
                                editor.commit();

                                // Finishing before the restart keeps just one SelectActivity in
                                // the task after the deletion.
                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Delete for slot 5 uses the same confirm, remove and restart steps with the suffix 5.
        dell5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences5.getString("select5", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The slot-5 keys are removed in one batch and stored by the
                                // commit below.
                                SharedPreferences.Editor editor= sharedpreferences5.edit();
                                editor.remove("select5");
                                editor.remove("phone5");
                                editor.remove("Password5");
                                editor.remove("PasswordApp5");
                                editor.remove("faalPass5");
                                editor.remove("khoroji1_5_SMS");
                                editor.remove("khoroji2_5_SMS");
                                editor.remove("rele1_5_SMS");
                                editor.remove("rele2_5_SMS");
                                editor.remove("namenasab5");
                                editor.remove("tellnasab5");
                                editor.remove("formolControlSharzh5");
                                editor.remove("PishnamaieshSMS_5");
                                editor.commit();

                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Delete for slot 6, with keys ending in 6 or _6, such as rele2_6_SMS.
        dell6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences6.getString("select6", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor= sharedpreferences6.edit();
                                editor.remove("select6");
                                editor.remove("phone6");
                                editor.remove("Password6");
                                editor.remove("PasswordApp6");
                                editor.remove("faalPass6");
                                editor.remove("khoroji1_6_SMS");
                                editor.remove("khoroji2_6_SMS");
                                editor.remove("rele1_6_SMS");
                                editor.remove("rele2_6_SMS");
                                editor.remove("namenasab6");
                                editor.remove("tellnasab6");
                                editor.remove("formolControlSharzh6");
                                editor.remove("PishnamaieshSMS_6");
                                // The commit runs before finish, so the data is already gone when
                                // the new instance starts.
                                editor.commit();
                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Delete for slot 7, removing the same thirteen kinds of key with suffix 7.
        dell7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences7.getString("select7", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor= sharedpreferences7.edit();
                                editor.remove("select7");
                                editor.remove("phone7");
                                editor.remove("Password7");
                                editor.remove("PasswordApp7");
                                editor.remove("faalPass7");
                                editor.remove("khoroji1_7_SMS");
                                editor.remove("khoroji2_7_SMS");
                                editor.remove("rele1_7_SMS");
                                editor.remove("rele2_7_SMS");
                                editor.remove("namenasab7");
                                editor.remove("tellnasab7");
                                editor.remove("formolControlSharzh7");


                                editor.remove("PishnamaieshSMS_7");
                                editor.commit();


                                // Restarting redraws the list without row 7's name.
                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Delete for slot 8, the last row. After this, the full check in onCreate is false, so the
        // add button is enabled again.
        dell8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 " + sharedpreferences8.getString("select8", "") + " "+"\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences.Editor editor= sharedpreferences8.edit();
                                editor.remove("select8");
                                editor.remove("phone8");
                                editor.remove("Password8");
                                editor.remove("PasswordApp8");
                                editor.remove("faalPass8");
                                editor.remove("khoroji1_8_SMS");
                                editor.remove("khoroji2_8_SMS");
                                editor.remove("rele1_8_SMS");
                                editor.remove("rele2_8_SMS");
                                editor.remove("namenasab8");
                                editor.remove("tellnasab8");
                                editor.remove("formolControlSharzh8");
                                editor.remove("PishnamaieshSMS_8");
                                editor.commit();

                                // As with every delete, the list is refreshed by finishing and
                                // starting a new SelectActivity rather than by changing views in
                                // place.
                                finish();
                                Intent intent1 = new Intent(SelectActivity.this,SelectActivity.class);
                                startActivity(intent1);



                            }})
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }})
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Edit for slot 1 does the same flag write as a row tap, but it opens NewselectActivity
        // instead of MainActivity. No Intent extras are added, so the flag set written here is the
        // only state handed to the next screen.
        edit1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while row 1 displays empty text. Note that this condition reads
                // select2_1's text, not edit1_BTN's state.
                if (!select2_1.getText().toString().equals("")) {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",true);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    // This screen is finished before the edit screen opens. Whatever comes back to
                    // the list must start a new SelectActivity, which rereads the file.
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this,NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Edit for slot 2 makes flag2 the only true flag, then opens NewselectActivity.
        edit2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!select2_2.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1", false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", true);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    // Same finish-then-start order as the row taps. The commits above are complete
                    // by this point.
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Edit for slot 3. Only flag3 is set to true.
        edit3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 3 displays empty text. Otherwise all eight flags are committed
                // before NewselectActivity is opened with a plain Intent.
                if (!select2_3.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1", false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", true);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    finish();
                    Intent intent1 = new Intent(SelectActivity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Edit for slot 4. Only flag4 is set to true.
        edit4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 4 displays empty text. Any flag left true by an earlier choice
                // is reset to false by this write.
                if (!select2_4.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1", false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", true);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    finish();
                    Intent intent1 = new Intent(SelectActivity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Edit for slot 5. Only flag5 is set to true.
        edit5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 5 displays empty text. The eight commits are synchronous and
                // finish before the screen changes.
                if (!select2_5.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1", false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", true);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    finish();
                    Intent intent1 = new Intent(SelectActivity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Edit for slot 6. Only flag6 is set to true.
        edit6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 6 displays empty text. This handler differs from the row-6 tap
                // only in its target activity.
                if (!select2_6.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1", false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", true);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    finish();
                    Intent intent1 = new Intent(SelectActivity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Edit for slot 7. Only flag7 is set to true.
        edit7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 7 displays empty text. All eight flags are written here, not
                // only flag7.
                if (!select2_7.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1", false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", true);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    finish();
                    Intent intent1 = new Intent(SelectActivity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // Edit for slot 8. Only flag8 is set to true.
        edit8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when row 8 displays empty text. Here finish immediately follows the last
                // commit, with the same effect as in the other edit handlers.
                if (!select2_8.getText().toString().equals("")) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putBoolean("flag1", false);
                    editor.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", true);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(SelectActivity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });
        // The add button opens Newselect2Activity without writing any flag. A disabled button does
        // not fire its listener, so this path cannot be reached by a tap while all eight slots are
        // filled.
        select2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Here startActivity comes before finish, the reverse of the other handlers.
                    // The result is the same, because this activity stays valid until it is
                    // actually destroyed.
                    Intent intent1 = new Intent(SelectActivity.this, Newselect2Activity.class);
                    startActivity(intent1);
                    finish();

            }
        });


    }



    /**
     * Overrides back without calling super, so the default finish never runs. The only way to
     * leave this screen with the back key is through the confirmation dialog.
     */
    @Override
    public void onBackPressed(){
        // Each press builds and shows a new dialog. It does not reuse one already on screen.
        backButtonHandler();
        return;}

    /**
     * Builds the exit confirmation on this activity's context. The title, message and both button
     * labels are fixed escaped strings rather than string resources.
     */
    public void backButtonHandler(){
        AlertDialog.Builder alertDialog= new AlertDialog.Builder(
                this
        );
        alertDialog.setTitle("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647");
        alertDialog.setMessage("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0633\u062a\u06cc\u062f\u061f");
        // The positive button finishes this activity and opens EndsplashscreenActivity. No
        // preference is written on this path.
        alertDialog.setPositiveButton("\u0628\u0644\u06cc", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The same finish-then-start order as in the other handlers, so this screen is not
                // left in the back stack behind the end screen.
                finish();
                Intent intent1 = new Intent(SelectActivity.this,EndsplashscreenActivity.class);
                startActivity(intent1);

            }
        });
        // The negative button only dismisses the dialog, and the list stays as it was.
        alertDialog.setNegativeButton("\u062e\u06cc\u0631", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // cancel closes the dialog. Because no cancel listener is set, nothing else
                // happens.
                dialogInterface.cancel();
            }
        });
        // show creates and displays the dialog. AlertDialog is cancelable by default, so tapping
        // outside it or pressing back again also closes it with no action.
        alertDialog.show();
    }
}
