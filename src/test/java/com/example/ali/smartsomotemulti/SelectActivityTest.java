/*
 * Exercises the launcher list screen, which draws one row for each slot from 1 to 8 out of shared
 * preferences and sends taps on to the control, edit, add and delete flows. The current device is
 * marked by a flagN boolean: tapping a name or its edit icon clears the old flag and sets the
 * tapped one before leaving. Delete and back confirm through dialogs that answer presses by
 * button. Row views are named by slot: select2_3 is slot 3's name and dell2_BTN is slot 2's delete
 * icon, while select2_BTN is the add button.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

public class SelectActivityTest extends AppScreens {

    @Test
    public void listsStoredDevices() {
        // A stored slot fills its name, gives its three icons a background and tints its row; an
        // empty slot keeps a blank name and no icon background.
        device(2, "Garden", "09120000002", "1234");
        SelectActivity list = start(SelectActivity.class);
        assertEquals("Garden", ((TextView) list.findViewById(R.id.select2_2)).getText().toString());
        assertNotNull(list.findViewById(R.id.edit2_BTN).getBackground());
        assertNotNull(list.findViewById(R.id.dell2_BTN).getBackground());
        assertNotNull(list.findViewById(R.id.enter2_BTN).getBackground());
        assertEquals(0xff43c0c6, ((ColorDrawable) list.findViewById(R.id.select2_LIN).getBackground()).getColor());
        assertEquals("", ((TextView) list.findViewById(R.id.select2_1)).getText().toString());
        assertNull(list.findViewById(R.id.edit1_BTN).getBackground());
        // With any device stored the empty-list text is blank, and below eight devices the add
        // button stays enabled.
        assertEquals("", ((TextView) list.findViewById(R.id.hich_TXT)).getText().toString());
        assertTrue(list.findViewById(R.id.select2_BTN).isEnabled());
    }

    @Test
    public void firstLaunchAsksForBothPermissionsInOneRequest() {
        denyPermissions();
        SelectActivity list = start(SelectActivity.class);
        // The two permissions are expected in a single request, CALL_PHONE before SEND_SMS.
        assertEquals("android.permission.CALL_PHONE,android.permission.SEND_SMS", askedPermissions(list));
    }

    @Test
    public void noDeviceShowsTheTextAndEightDisableTheAddButton() {
        SelectActivity empty = start(SelectActivity.class);
        // With no device the empty-list text is set; with all eight slots filled it is blank and
        // the add button is disabled.
        assertFalse(((TextView) empty.findViewById(R.id.hich_TXT)).getText().toString().isEmpty());
        assertTrue(empty.findViewById(R.id.select2_BTN).isEnabled());

        for (int slot = 1; slot <= 8; slot++) device(slot, "Device " + slot, "0912000000" + slot, "1234");
        // A second list is started so it draws from the slots seeded after the first one was
        // built.
        SelectActivity full = start(SelectActivity.class);
        assertEquals("", ((TextView) full.findViewById(R.id.hich_TXT)).getText().toString());
        assertFalse(full.findViewById(R.id.select2_BTN).isEnabled());
    }

    @Test
    public void tappingANameMakesItCurrentAndOpensTheControlScreen() {
        device(1, "Home", "09120000001", "1111");
        device(3, "Shop", "09120000003", "3333");
        // flag1 is set first so the tap can be shown to clear the previous current device.
        prefs().edit().putBoolean("flag1", true).commit();
        SelectActivity list = start(SelectActivity.class);
        list.findViewById(R.id.select2_3).performClick();
        assertFalse(prefs().getBoolean("flag1", true));
        assertTrue(prefs().getBoolean("flag3", false));
        // The list finishes itself, and the control screen's banner shows the tapped slot's name.
        assertTrue(list.isFinishing());
        MainActivity main = next(list, MainActivity.class);
        assertEquals("Shop", ((TextView) main.findViewById(R.id.banerMain_TXT)).getText().toString());
    }

    @Test
    public void tappingAnEmptySlotDoesNothing() {
        SelectActivity list = start(SelectActivity.class);
        // Both the name and the edit icon of an empty slot do nothing: no activity starts and no
        // flag4 is written.
        list.findViewById(R.id.select2_4).performClick();
        list.findViewById(R.id.edit4_BTN).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(prefs().contains("flag4"));
    }

    @Test
    public void deleteAsksThenRemovesTheSlotWithItsPreviewFlag() {
        device(2, "Garden", "09120000002", "1234");
        prefs().edit().putBoolean("PishnamaieshSMS_2", true).putString("formolControlSharzh2", "*555#").commit();
        SelectActivity list = start(SelectActivity.class);

        list.findViewById(R.id.dell2_BTN).performClick();
        // The negative answer leaves the slot untouched; only the positive one deletes it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs().contains("select2"));

        list.findViewById(R.id.dell2_BTN).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Deletion removes every key of the slot, including the control formula and the
        // PishnamaieshSMS_ preview flag, then restarts the list so the row reads empty.
        assertFalse(prefs().contains("select2"));
        assertFalse(prefs().contains("phone2"));
        assertFalse(prefs().contains("Password2"));
        assertFalse(prefs().contains("formolControlSharzh2"));
        assertFalse(prefs().contains("PishnamaieshSMS_2"));
        SelectActivity redrawn = next(list, SelectActivity.class);
        assertEquals("", ((TextView) redrawn.findViewById(R.id.select2_2)).getText().toString());

        // A device added again into slot 2 sends its relay commands at once, with no preview.
        device(2, "New garden", "09120000022", "4321");
        MainActivity main = control(2);
        press(main.findViewById(R.id.relehON_1_BTN));
        // The SMS is phone, colon, password and command, built from the new phone and password, so
        // nothing of the deleted slot 2 survives.
        assertEquals("09120000022:4321R1ON", lastSms());
    }

    @Test
    public void editIconMakesTheDeviceCurrentAndOpensItsForm() {
        device(1, "Home", "09120000001", "1111");
        device(3, "Shop", "09120000003", "3333");
        // namenasab3 is seeded so the edit form can be shown to load the optional owner name as
        // well as the three required fields.
        prefs().edit().putBoolean("flag1", true).putString("namenasab3", "Ali").commit();
        SelectActivity list = start(SelectActivity.class);
        list.findViewById(R.id.edit3_BTN).performClick();
        assertFalse(prefs().getBoolean("flag1", true));
        assertTrue(prefs().getBoolean("flag3", false));
        NewselectActivity form = next(list, NewselectActivity.class);
        assertEquals("Shop", form.mahalNasb_EXT.getText().toString());
        assertEquals("09120000003", form.shomaresim_EXT.getText().toString());
        assertEquals("3333", form.ramzObour_EXT.getText().toString());
        assertEquals("Ali", form.Namenasab_ETX.getText().toString());
    }

    @Test
    public void addButtonOpensTheAddForm() {
        SelectActivity list = start(SelectActivity.class);
        list.findViewById(R.id.select2_BTN).performClick();
        next(list, Newselect2Activity.class);
    }

    @Test
    public void backAsksThenTheEndScreenClosesTheApp() {
        // Back asks first; the negative answer keeps the list open.
        SelectActivity list = start(SelectActivity.class);
        list.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(list.isFinishing());

        list.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
        // The positive answer finishes the list and starts the end screen, which stays open at
        // first.
        EndsplashscreenActivity end = next(list, EndsplashscreenActivity.class);
        assertFalse(end.isFinishing());
        // idleFor advances the main looper's clock by two seconds, running the end screen's
        // delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(end.isFinishing());
    }
}
