package com.example.ali.smartsomotemulti;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * Edit form for the current device. It is the add form of Newselect2Activity, filled with the
 * current slot's values, and its continue button writes them back under that slot's keys instead
 * of into the first free slot.
 */
public class NewselectActivity extends Newselect2Activity {
    /**
     * The current slot: the first of flag1..flag7 that is true, else slot 8, as on every screen.
     */
    int slot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sharedpreferences1.getBoolean("flag1", false)) slot = 1;
        else if (sharedpreferences2.getBoolean("flag2", false)) slot = 2;
        else if (sharedpreferences3.getBoolean("flag3", false)) slot = 3;
        else if (sharedpreferences4.getBoolean("flag4", false)) slot = 4;
        else if (sharedpreferences5.getBoolean("flag5", false)) slot = 5;
        else if (sharedpreferences6.getBoolean("flag6", false)) slot = 6;
        else if (sharedpreferences7.getBoolean("flag7", false)) slot = 7;
        else slot = 8;
        mahalNasb_EXT.setText(sharedpreferences1.getString("select" + slot, ""));
        shomaresim_EXT.setText(sharedpreferences1.getString("phone" + slot, ""));
        ramzObour_EXT.setText(sharedpreferences1.getString("Password" + slot, ""));
        formolControl_EXT.setText(sharedpreferences1.getString("formolControlSharzh" + slot, ""));
        Namenasab_ETX.setText(sharedpreferences1.getString("namenasab" + slot, ""));
        telNasab_ETX.setText(sharedpreferences1.getString("tellnasab" + slot, ""));

        continio_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same checks and toasts as the add form.
                if (mahalNasb_EXT.getText().toString().equals("") || shomaresim_EXT.getText().toString().equals("") || ramzObour_EXT.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else if (ramzObour_EXT.getText().toString().length() < 4) {
                    Toast.makeText(getApplicationContext(), "رمز دستگاه 4 رقمی می باشد!", Toast.LENGTH_LONG).show();
                } else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("select" + slot, mahalNasb_EXT.getText().toString());
                    editor.putString("phone" + slot, shomaresim_EXT.getText().toString());
                    editor.putString("Password" + slot, ramzObour_EXT.getText().toString());
                    editor.putString("formolControlSharzh" + slot, formolControl_EXT.getText().toString());
                    editor.putString("namenasab" + slot, Namenasab_ETX.getText().toString());
                    editor.putString("tellnasab" + slot, telNasab_ETX.getText().toString());
                    editor.commit();
                    finish();
                    Intent intent = new Intent(NewselectActivity.this, SelectActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
