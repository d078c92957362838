/*
 * Covers the edit form, opened from a list row's edit icon, which saves over the slot it was
 * opened for instead of looking for a free one. Each test seeds slot 2 and leaves slot 1 empty, so
 * a save that went to the first free slot would show up under slot 1's keys.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class NewselectActivityTest extends AppScreens {

    /**
     * Builds the button id from the slot number through idOf, so editForm(2) clicks edit2_BTN; the
     * slot must be seeded first, because an empty slot's edit icon starts nothing.
     */
    static NewselectActivity editForm(int slot) {
        SelectActivity list = start(SelectActivity.class);
        list.findViewById(AppScreens.idOf("edit" + slot + "_BTN")).performClick();
        return next(list, NewselectActivity.class);
    }

    @Test
    public void savesTheEditsUnderTheCurrentSlot() {
        device(2, "Garden", "09120000002", "2222");
        NewselectActivity form = editForm(2);
        form.mahalNasb_EXT.setText("Back garden");
        form.shomaresim_EXT.setText("09350000002");
        form.ramzObour_EXT.setText("5555");
        form.formolControl_EXT.setText("*555#");
        form.Namenasab_ETX.setText("Reza");
        form.telNasab_ETX.setText("02144444444");
        form.continio_BTN.performClick();

        assertEquals("Back garden", prefs().getString("select2", null));
        assertEquals("09350000002", prefs().getString("phone2", null));
        assertEquals("5555", prefs().getString("Password2", null));
        assertEquals("*555#", prefs().getString("formolControlSharzh2", null));
        assertEquals("Reza", prefs().getString("namenasab2", null));
        assertEquals("02144444444", prefs().getString("tellnasab2", null));
        // select1 stays absent: with slot 1 free, a save that searched for a free slot would have
        // landed there.
        assertFalse(prefs().contains("select1"));
        next(form, SelectActivity.class);
    }

    @Test
    public void refusesAnEmptyFieldAndAShortPassword() {
        device(2, "Garden", "09120000002", "2222");
        NewselectActivity form = editForm(2);
        form.mahalNasb_EXT.setText("");
        form.continio_BTN.performClick();
        assertEquals("لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", toast());

        form.mahalNasb_EXT.setText("Back garden");
        form.ramzObour_EXT.setText("55");
        form.continio_BTN.performClick();
        assertEquals("رمز دستگاه 4 رقمی می باشد!", toast());
        // Both refusals leave the stored name and password as seeded and start no other screen.
        assertEquals("Garden", prefs().getString("select2", null));
        assertEquals("2222", prefs().getString("Password2", null));
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
