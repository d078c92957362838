/*
 * Checks the control screen of a stored device as reached from the device list. It covers the
 * relay, charge, status and call buttons, the permission request, preview confirmation, slot
 * choice and navigation. Each test stores its devices with device, opens MainActivity through
 * control or start, and reads the result from the last SMS, toast, dialog or started intent.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class MainActivityTest extends AppScreens {

    @Test
    public void relayButtonsSendTheirCommandsOnRelease() {
        device(2, "Garden", "09120000002", "1234");
        MainActivity main = control(2);
        // Relay buttons act on touch release, so press sends a down and an up event rather than a
        // click.
        press(main.findViewById(R.id.relehON_1_BTN));
        assertEquals("09120000002:1234R1ON", lastSms());
        press(main.findViewById(R.id.relehOff_1_BTN));
        assertEquals("09120000002:1234R1OFF", lastSms());
        press(main.findViewById(R.id.relehON_2_BTN));
        assertEquals("09120000002:1234R2ON", lastSms());
        press(main.findViewById(R.id.relehOff_2_BTN));
        assertEquals("09120000002:1234R2OFF", lastSms());
        // This toast shows that the relay sends went through the success path of the send routine.
        assertEquals("پیام ارسال شد!", toast());
    }

    @Test
    public void withoutPermissionsBothAreAskedInOneRequest() {
        device(2, "Garden", "09120000002", "1234");
        denyPermissions();
        MainActivity main = control(2);
        // Both permissions are asked in one request, CALL_PHONE first. A later request would
        // replace this one in askedPermissions.
        assertEquals("android.permission.CALL_PHONE,android.permission.SEND_SMS", askedPermissions(main));
    }

    @Test
    public void chargeSendsCcAndStatusSendsCheckWithoutPassword() {
        device(2, "Garden", "09120000002", "1234");
        MainActivity main = control(2);
        // Charge puts the password first (1234CC), while status sends CHECK alone.
        main.findViewById(R.id.sharzhStatus).performClick();
        assertEquals("09120000002:1234CC", lastSms());
        main.findViewById(R.id.vaziatDastgah_BTN).performClick();
        assertEquals("09120000002:CHECK", lastSms());
    }

    @Test
    public void callButtonCallsTheDevice() {
        device(2, "Garden", "09120000002", "1234");
        MainActivity main = control(2);
        press(main.findViewById(R.id.call_BTN));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09120000002", call.getDataString());
    }

    @Test
    public void emptyPhoneOrPasswordGiveAToastAndSendNothing() {
        device(2, "Garden", "", "1234");
        MainActivity main = control(2);
        press(main.findViewById(R.id.call_BTN));
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", toast());
        // No call intent starts when the phone number is empty.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.vaziatDastgah_BTN).performClick();
        press(main.findViewById(R.id.relehON_1_BTN));
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", toast());

        device(3, "Shop", "09120000003", "");
        main = control(3);
        main.findViewById(R.id.sharzhStatus).performClick();
        assertEquals("لطفاً کلمه عبور دستگاه را وارد نمایید!", toast());
        // With an empty password the charge command is refused, but the status command, which
        // needs no password, still goes out.
        assertNull(lastSms());
        main.findViewById(R.id.vaziatDastgah_BTN).performClick();
        assertEquals("09120000003:CHECK", lastSms());
    }

    @Test
    public void previewWaitsForYesAndNoSendsNothing() {
        device(2, "Garden", "09120000002", "1234");
        prefs().edit().putBoolean("PishnamaieshSMS_2", true).commit();
        MainActivity main = control(2);

        press(main.findViewById(R.id.relehON_2_BTN));
        assertNull(lastSms());
        // With preview on, the press shows a dialog holding the text and sends nothing until it is
        // answered.
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("1234R2ON"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(lastSms());

        press(main.findViewById(R.id.relehON_2_BTN));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("09120000002:1234R2ON", lastSms());

        main.findViewById(R.id.vaziatDastgah_BTN).performClick();
        // The status click also waits for the dialog, so the last SMS is still the relay command
        // until yes is pressed.
        assertEquals("09120000002:1234R2ON", lastSms());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("09120000002:CHECK", lastSms());
    }

    @Test
    public void currentSlotIsTheFirstTrueFlagElseSlotEight() {
        device(2, "Garden", "09120000002", "2222");
        device(5, "Shop", "09120000005", "5555");
        device(8, "Farm", "09120000008", "8888");
        // Slots 2 and 5 are both flagged; flag2 is checked before flag5, so slot 2 wins and its
        // name is shown.
        prefs().edit().putBoolean("flag5", true).putBoolean("flag2", true).commit();
        MainActivity main = start(MainActivity.class);
        assertEquals("Garden", ((TextView) main.findViewById(R.id.banerMain_TXT)).getText().toString());

        // With no true flag the screen falls back to slot 8 and sends with its phone number and
        // password.
        prefs().edit().putBoolean("flag2", false).putBoolean("flag5", false).putBoolean("flag8", false).commit();
        main = start(MainActivity.class);
        press(main.findViewById(R.id.relehON_1_BTN));
        assertEquals("09120000008:8888R1ON", lastSms());
    }

    @Test
    public void settingsAndBackButtonsOpenTheirScreens() {
        device(2, "Garden", "09120000002", "1234");
        MainActivity main = control(2);
        main.findViewById(R.id.tanzimat_BTN).performClick();
        next(main, SettingActivity.class);

        main = control(2);
        main.findViewById(R.id.backMail_BTN).performClick();
        next(main, SelectActivity.class);
        // The back button starts SelectActivity and finishes the control screen.
        assertTrue(main.isFinishing());

        main = control(2);
        main.onBackPressed();
        next(main, SelectActivity.class);
    }
}
