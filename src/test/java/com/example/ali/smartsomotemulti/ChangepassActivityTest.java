/*
 * Drives the change-password screen from the settings screen of slot 3. It checks the sent SMS,
 * the stored Password3 value, the refusal toasts, and that back reopens SettingActivity with the
 * new password shown.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

public class ChangepassActivityTest extends AppScreens {

    static ChangepassActivity changePassword(int slot) {
        SettingActivity setting = settings(slot);
        setting.findViewById(R.id.taghirramz_BTN).performClick();
        return next(setting, ChangepassActivity.class);
    }

    @Test
    public void sendsCpAndStoresTheNewPassword() {
        device(3, "Shop", "09120000003", "3333");
        ChangepassActivity change = changePassword(3);
        ((EditText) change.findViewById(R.id.ramzJadid_ETX)).setText("9876");
        change.findViewById(R.id.ersalRamz_BTN).performClick();
        // The old password 3333 comes first, then CP and the new one.
        assertEquals("09120000003:3333CP9876", lastSms());
        assertEquals("9876", prefs().getString("Password3", null));

        change.findViewById(R.id.backChangepass_BTN).performClick();
        SettingActivity setting = next(change, SettingActivity.class);
        assertTrue(change.isFinishing());
        // The reopened settings screen reads Password3 again, so it shows 9876.
        assertEquals("9876", ((EditText) setting.findViewById(R.id.etxtPass_ETX)).getText().toString());
    }

    @Test
    public void refusesAShortPasswordAndADeviceWithoutPassword() {
        device(3, "Shop", "09120000003", "3333");
        ChangepassActivity change = changePassword(3);
        ((EditText) change.findViewById(R.id.ramzJadid_ETX)).setText("98");
        change.findViewById(R.id.ersalRamz_BTN).performClick();
        assertEquals("رمز دستگاه 4 رقمی می باشد!", toast());

        // Rewrites slot 3 with an empty password; the next screen reads it when created.
        device(3, "Shop", "09120000003", "");
        change = changePassword(3);
        ((EditText) change.findViewById(R.id.ramzJadid_ETX)).setText("9876");
        change.findViewById(R.id.ersalRamz_BTN).performClick();
        assertEquals("لطفاً کلمه عبور دستگاه را وارد نمایید!", toast());
        // Neither attempt sent anything: the short password was refused, and the empty-password
        // check comes before the length check.
        assertNull(lastSms());
        assertEquals("", prefs().getString("Password3", null));
        change.onBackPressed();
        next(change, SettingActivity.class);
    }
}
