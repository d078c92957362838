/*
 * Checks the extra settings screen of slot 4. It covers relay names and on-times, the date and
 * time pickers and their TS command, the calendar, language and version commands, the preview and
 * password switches, and back navigation. Helpers type into fields, read button labels, open a
 * picker dialog and search a dialog's view tree for pickers, so values are set the way a user
 * would set them.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MoresettingActivityTest extends AppScreens {

    static void type(MoresettingActivity more, int id, String text) {
        ((EditText) more.findViewById(id)).setText(text);
    }

    static String text(MoresettingActivity more, int id) {
        return ((Button) more.findViewById(id)).getText().toString();
    }

    /** Opens a picker from its button and returns the dialog that it shows. */
    static AlertDialog picker(MoresettingActivity more, int button) {
        // The click shows the picker as a fragment tagged "tpd"; idle runs the pending fragment
        // work so findFragmentByTag can return it.
        more.findViewById(button).performClick();
        idle();
        DialogFragment shown = (DialogFragment) more.getFragmentManager().findFragmentByTag("tpd");
        return (AlertDialog) shown.getDialog();
    }

    /** Every view of a type in a view tree, in layout order. */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A matching view is returned without searching its children. Other groups are searched
        // depth first, which keeps layout order, so index 0 is the first picker in the dialog.
        if (type.isInstance(view)) found.add(type.cast(view));
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    @Test
    public void relayNamesAreSentAndStoredAndDeleted() {
        device(4, "Shop", "09120000004", "4444");
        MoresettingActivity more = moreSettings(4);
        type(more, R.id.namerele1_ETX, "Pump");
        more.findViewById(R.id.nameRele_1_BTN).performClick();
        // A name command is the password, then R1N or R2N, then the name. The name is also stored
        // under namereleN_ followed by the slot.
        assertEquals("09120000004:4444R1NPump", lastSms());
        assertEquals("Pump", prefs().getString("namerele1_4", null));
        type(more, R.id.namerele2_ETX, "Lamp");
        more.findViewById(R.id.nameRele_2_BTN).performClick();
        assertEquals("09120000004:4444R2NLamp", lastSms());
        assertEquals("Lamp", prefs().getString("namerele2_4", null));

        // Deleting sends the name command with no name and stores an empty string.
        more.findViewById(R.id.deletename_2_BTN).performClick();
        assertEquals("09120000004:4444R2N", lastSms());
        assertEquals("", prefs().getString("namerele2_4", null));
        more.findViewById(R.id.deletename_1_BTN).performClick();
        assertEquals("09120000004:4444R1N", lastSms());
        assertEquals("", prefs().getString("namerele1_4", null));

        more = moreSettings(4);
        type(more, R.id.namerele1_ETX, "");
        more.findViewById(R.id.nameRele_1_BTN).performClick();
        // Sending an empty name gives a toast instead of a command.
        assertEquals("لطفاً نام رله را وارد نمایید!", toast());
    }

    @Test
    public void relayTimesAreSentAndStored() {
        device(4, "Shop", "09120000004", "4444");
        MoresettingActivity more = moreSettings(4);
        type(more, R.id.zamanRele_1_EXT, "5");
        more.findViewById(R.id.ZamanRele_1_BTN).performClick();
        // Times follow the same pattern with T: 5 on relay 1 gives "4444R1T5".
        assertEquals("09120000004:4444R1T5", lastSms());
        type(more, R.id.zamanRele_2_EXT, "30");
        more.findViewById(R.id.ZamanRele_2_BTN).performClick();
        assertEquals("09120000004:4444R2T30", lastSms());
        assertEquals("5", prefs().getString("zamanRele1_4", null));
        assertEquals("30", prefs().getString("zamanRele2_4", null));
        // A reopened screen fills the time field from zamanRele1_4.
        assertEquals("5", ((EditText) moreSettings(4).findViewById(R.id.zamanRele_1_EXT)).getText().toString());
    }

    @Test
    public void pickedDateAndTimeAreSentAsTsWithTwoDigitFields() {
        device(4, "Shop", "09120000004", "4444");
        MoresettingActivity more = moreSettings(4);
        more.findViewById(R.id.ersalTime_BTN).performClick();
        // Sending before a time is picked only warns; the time is checked before the date.
        assertEquals("لطفاً زمان را تنظیم کنید!", toast());

        AlertDialog time = picker(more, R.id.time_BTN);
        TimePicker clock = all(time.getWindow().getDecorView(), TimePicker.class).get(0);
        clock.setCurrentHour(7);
        clock.setCurrentMinute(9);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Hour 7 and minute 9 are zero-padded to "07:09".
        assertEquals("07:09", text(more, R.id.time_BTN));
        more.findViewById(R.id.ersalTime_BTN).performClick();
        assertEquals("لطفاً تاریخ را تنظیم کنید!", toast());
        // With a time but no date, the date toast appears and nothing is sent.
        assertNull(lastSms());

        AlertDialog date = picker(more, R.id.date_BTN);
        List<NumberPicker> wheels = all(date.getWindow().getDecorView(), NumberPicker.class);
        // The wheels are year, month and day in layout order, so 1404, 2 and 5 show as
        // "1404/02/05".
        wheels.get(0).setValue(1404);
        wheels.get(1).setValue(2);
        wheels.get(2).setValue(5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1404/02/05", text(more, R.id.date_BTN));
        more.findViewById(R.id.ersalTime_BTN).performClick();
        // TS is followed by the year, two-digit month and day, then two-digit hour and minute:
        // 1404, 02, 05, 07, 09.
        assertEquals("09120000004:4444TS140402050709", lastSms());
    }

    @Test
    public void calendarLanguageAndVersionButtonsSendTheirCommands() {
        device(4, "Shop", "09120000004", "4444");
        MoresettingActivity more = moreSettings(4);
        more.findViewById(R.id.miladiTarikh_BTN).performClick();
        assertEquals("09120000004:4444CD", lastSms());
        more.findViewById(R.id.language_BTN).performClick();
        assertEquals("09120000004:4444CL", lastSms());
        more.findViewById(R.id.version_BTN).performClick();
        assertEquals("09120000004:4444SV", lastSms());
    }

    @Test
    public void previewSwitchIsStoredAndAppliesAtOnce() {
        device(4, "Shop", "09120000004", "4444");
        MoresettingActivity more = moreSettings(4);
        // Turning preview on stores PishnamaieshSMS_4 and takes effect on this screen at once, so
        // the next command waits for yes.
        more.findViewById(R.id.pishnamayesh_TGB).performClick();
        assertTrue(prefs().getBoolean("PishnamaieshSMS_4", false));
        assertEquals("پیش نمایش پیامک فعال شد!", toast());
        more.findViewById(R.id.version_BTN).performClick();
        assertNull(lastSms());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("09120000004:4444SV", lastSms());

        more.findViewById(R.id.faalPass_TGB).performClick();
        // The password switch stores faalPass1, a key without the slot suffix.
        assertTrue(prefs().getBoolean("faalPass1", false));
        // A reopened screen shows the preview toggle still on, read back from the stored key.
        assertTrue(((ToggleButton) moreSettings(4).findViewById(R.id.pishnamayesh_TGB)).isChecked());
    }

    @Test
    public void backOpensTheSettings() {
        device(4, "Shop", "09120000004", "4444");
        MoresettingActivity more = moreSettings(4);
        more.findViewById(R.id.backMoreSetting_BTN).performClick();
        next(more, SettingActivity.class);
        // Both the back button and system back start SettingActivity, and the screen finishes.
        more.onBackPressed();
        next(more, SettingActivity.class);
        assertTrue(more.isFinishing());
    }
}
