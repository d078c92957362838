/*
 * Tests one slot's settings screen, reached through settings(slot), which reads and writes only
 * that slot's keys. Its text fields save to shared preferences on every change rather than through
 * a button. The formula buttons send SMS commands built from phone, colon, device password and a
 * two-letter code (CF for the control formula, AC for a top-up), followed by the field text.
 * Before sending, they check the device password length. Navigation buttons open the remote,
 * change-password and more-settings screens, while back returns to the control screen.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;

public class SettingActivityTest extends AppScreens {

    static EditText field(SettingActivity setting, int id) {
        return (EditText) setting.findViewById(id);
    }

    @Test
    public void fieldsLoadTheSlotAndSaveEveryChange() {
        device(3, "Shop", "09120000003", "3333");
        // PasswordApp3 is seeded with two characters so the app-password field starts red; on this
        // screen the field with id mahalNasb_EXT holds the app password.
        prefs().edit().putString("PasswordApp3", "77").commit();
        SettingActivity setting = settings(3);
        EditText phone = field(setting, R.id.shomaresimkart_ETX);
        EditText password = field(setting, R.id.etxtPass_ETX);
        EditText appPassword = field(setting, R.id.mahalNasb_EXT);
        assertEquals("09120000003", phone.getText().toString());
        assertEquals("3333", password.getText().toString());
        assertEquals("77", appPassword.getText().toString());
        // A full 11-digit phone loads black and the two-character app password loads red, so the
        // colours are set when the screen loads, not only on edit.
        assertEquals(Color.BLACK, phone.getCurrentTextColor());
        assertEquals(Color.RED, appPassword.getCurrentTextColor());

        // Each setText writes through at once, with no save button pressed; the four-character
        // phone turns red while the four-character app password turns black.
        phone.setText("0935");
        password.setText("4444");
        appPassword.setText("7777");
        assertEquals("0935", prefs().getString("phone3", null));
        assertEquals("4444", prefs().getString("Password3", null));
        assertEquals("7777", prefs().getString("PasswordApp3", null));
        assertEquals(Color.RED, phone.getCurrentTextColor());
        assertEquals(Color.BLACK, appPassword.getCurrentTextColor());
        // Only slot 3's keys change; slot 1 stays absent.
        assertFalse(prefs().contains("phone1"));
    }

    @Test
    public void withoutPermissionsBothAreAskedInOneRequest() {
        device(3, "Shop", "09120000003", "3333");
        denyPermissions();
        assertEquals("android.permission.CALL_PHONE,android.permission.SEND_SMS", askedPermissions(settings(3)));
    }

    @Test
    public void clearIconEmptiesThePhoneAndEyeIconsRevealWhileHeld() {
        device(3, "Shop", "09120000003", "3333");
        SettingActivity setting = settings(3);
        assertNotNull(setting.findViewById(R.id.clear_BTN).getBackground());
        // Clear stores an empty string as the phone instead of removing the key, and hides its own
        // icon by dropping the background.
        setting.findViewById(R.id.clear_BTN).performClick();
        assertEquals("", prefs().getString("phone3", null));
        assertNull(setting.findViewById(R.id.clear_BTN).getBackground());

        EditText password = field(setting, R.id.etxtPass_ETX);
        // The eye reacts to raw touch down and up rather than to a click: while it is held the
        // password field's input type is TYPE_NULL, and release restores the numeric password
        // type.
        setting.findViewById(R.id.eye_BTN).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(InputType.TYPE_NULL, password.getInputType());
        setting.findViewById(R.id.eye_BTN).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void formulaIsStoredAndSentAsCf() {
        device(5, "Shop", "09120000005", "5555");
        SettingActivity setting = settings(5);
        // The CF command is the 09120000005:5555 prefix, then CF and the formula exactly as typed;
        // the formula is also stored under formolControlSharzh5.
        field(setting, R.id.formolSharzh_EXT).setText("*140*#");
        setting.findViewById(R.id.formolSharzh_BTN).performClick();
        assertEquals("09120000005:5555CF*140*#", lastSms());
        assertEquals("*140*#", prefs().getString("formolControlSharzh5", null));
    }

    @Test
    public void emptyFormulaAsksThenSendsCfAndForgetsIt() {
        device(2, "Garden", "09120000002", "2222");
        prefs().edit().putString("formolControlSharzh2", "*140*#").commit();
        SettingActivity setting = settings(2);
        // An empty formula asks first, and the negative answer sends nothing; the positive one
        // sends a bare CF and stores an empty string rather than removing the key.
        field(setting, R.id.formolSharzh_EXT).setText("");
        setting.findViewById(R.id.formolSharzh_BTN).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(lastSms());

        setting.findViewById(R.id.formolSharzh_BTN).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("09120000002:2222CF", lastSms());
        assertEquals("", prefs().getString("formolControlSharzh2", null));
    }

    @Test
    public void topUpSendsAcWithTheCurrentDevicesPassword() {
        device(1, "Home", "09120000001", "1111");
        device(2, "Garden", "09120000002", "2222");
        SettingActivity setting = settings(2);
        // An empty top-up field shows a toast and sends nothing.
        setting.findViewById(R.id.formolVaRamzSharzh_BTN).performClick();
        assertEquals("لطفاً فرمول شارژ را وارد نمایید!", toast());
        assertNull(lastSms());

        field(setting, R.id.formolVaRamzSharzh_EXT).setText("123456789");
        setting.findViewById(R.id.formolVaRamzSharzh_BTN).performClick();
        // The AC command carries slot 2's password, 2222, not slot 1's, and the stored password is
        // unchanged by the send.
        assertEquals("09120000002:2222AC123456789", lastSms());
        assertEquals("2222", prefs().getString("Password2", null));
    }

    @Test
    public void shortPasswordBlocksTheFormulaButtons() {
        device(2, "Garden", "09120000002", "2222");
        SettingActivity setting = settings(2);
        // The password field is cut to two digits, and the formula button then refuses with the
        // under-4 toast and sends nothing.
        field(setting, R.id.etxtPass_ETX).setText("22");
        setting.findViewById(R.id.formolSharzh_BTN).performClick();
        assertEquals("کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!", toast());
        assertNull(lastSms());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackOpensTheControlScreen() {
        device(2, "Garden", "09120000002", "2222");
        SettingActivity setting = settings(2);
        // Each click starts its screen, next collects the started activities in order, and by the
        // last click the settings screen is finishing.
        setting.findViewById(R.id.remoteShomare_BTN).performClick();
        next(setting, SettingremoteActivity.class);
        setting.findViewById(R.id.taghirramz_BTN).performClick();
        next(setting, ChangepassActivity.class);
        setting.findViewById(R.id.moreSetting_BTN).performClick();
        next(setting, MoresettingActivity.class);
        assertTrue(setting.isFinishing());

        // A fresh settings screen is opened for each back path because the first one has already
        // finished; the on-screen back button and system back both lead to MainActivity.
        setting = settings(2);
        setting.findViewById(R.id.backSetting_BTN).performClick();
        next(setting, MainActivity.class);
        setting = settings(2);
        setting.onBackPressed();
        next(setting, MainActivity.class);
    }
}
