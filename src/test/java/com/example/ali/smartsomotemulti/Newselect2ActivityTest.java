/*
 * Drives the add-device form through Robolectric, opening it from the list screen's add button,
 * filling its fields and pressing continue. The tests then check the slot keys written to shared
 * preferences, such as select2 and phone2, and the toasts shown on bad input. addForm and fill are
 * the shared helpers the tests build on.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class Newselect2ActivityTest extends AppScreens {

    /**
     * Opens the form as a user would, by clicking select2_BTN on a freshly started SelectActivity;
     * next then picks up the activity that click launched.
     */
    static Newselect2Activity addForm() {
        SelectActivity list = start(SelectActivity.class);
        list.findViewById(R.id.select2_BTN).performClick();
        return next(list, Newselect2Activity.class);
    }

    /**
     * Sets only the three required fields; each test sets the control formula, owner name and
     * owner phone itself.
     */
    static void fill(Newselect2Activity form, String name, String phone, String password) {
        form.mahalNasb_EXT.setText(name);
        form.shomaresim_EXT.setText(phone);
        form.ramzObour_EXT.setText(password);
    }

    @Test
    public void savesIntoTheFirstFreeSlotAndReturnsToTheList() {
        // Slots 1 and 3 are taken, so the first free slot is 2; the check on select4 shows nothing
        // was written past it.
        device(1, "Home", "09120000001", "1111");
        device(3, "Shop", "09120000003", "3333");
        Newselect2Activity form = addForm();
        fill(form, "Garden", "09120000002", "2222");
        form.formolControl_EXT.setText("*140#");
        form.Namenasab_ETX.setText("Ali");
        form.telNasab_ETX.setText("02155555555");
        form.continio_BTN.performClick();

        assertEquals("Garden", prefs().getString("select2", null));
        assertEquals("09120000002", prefs().getString("phone2", null));
        assertEquals("2222", prefs().getString("Password2", null));
        assertEquals("*140#", prefs().getString("formolControlSharzh2", null));
        assertEquals("Ali", prefs().getString("namenasab2", null));
        assertEquals("02155555555", prefs().getString("tellnasab2", null));
        assertFalse(prefs().contains("select4"));
        // After saving, the form starts the list again, and slot 2's row shows the new name.
        SelectActivity list = next(form, SelectActivity.class);
        assertEquals("Garden", ((TextView) list.findViewById(R.id.select2_2)).getText().toString());
    }

    @Test
    public void refusesMissingFieldsAShortPasswordAndANinthDevice() {
        Newselect2Activity form = addForm();
        // An empty phone alone is enough to raise the missing-fields toast.
        fill(form, "Garden", "", "2222");
        form.continio_BTN.performClick();
        assertEquals("لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", toast());

        // A three-digit password gets its own message, and neither refusal writes slot 1, the slot
        // a valid save would take on an empty list.
        fill(form, "Garden", "09120000002", "222");
        form.continio_BTN.performClick();
        assertEquals("رمز دستگاه 4 رقمی می باشد!", toast());
        assertFalse(prefs().contains("select1"));

        // The eight slots are filled after the form is already open and the save is still refused,
        // so the limit is checked against stored slots at click time, not only when the form
        // opened.
        for (int slot = 1; slot <= 8; slot++) device(slot, "Device " + slot, "0912000000" + slot, "1234");
        fill(form, "Ninth", "09120000009", "9999");
        form.continio_BTN.performClick();
        assertEquals("تعداد دستگاه های قابل تعریف 8 عدد می باشد!", toast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // The form's back button returns to the list screen.
        form.backNewSelect2_BTN.performClick();
        next(form, SelectActivity.class);
    }

    @Test
    public void shortFieldsTurnRed() {
        Newselect2Activity form = addForm();
        // Red marks a phone under 11 characters, an owner phone under 8 and a password under 4;
        // each case tries one character on either side of the boundary.
        assertColours(form.shomaresim_EXT, "0912000000", "09120000000");
        assertColours(form.telNasab_ETX, "0215555", "02155555");
        assertColours(form.ramzObour_EXT, "123", "1234");
    }

    /**
     * Checks the colour after each setText, so the colour must follow the text as it changes, with
     * no focus change or click needed.
     */
    static void assertColours(EditText field, String tooShort, String longEnough) {
        field.setText(tooShort);
        assertEquals(0xffff0000, field.getCurrentTextColor());
        field.setText(longEnough);
        assertEquals(0xff000000, field.getCurrentTextColor());
    }
}
