/*
 * Checks the remote-number screen opened from slot 6's settings. An empty number gives a toast and
 * no SMS. A filled one sends phone, colon, password, RN and the number. System back finishes the
 * screen.
 */
package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

public class SettingremoteActivityTest extends AppScreens {

    @Test
    public void sendsRnWithTheRemoteNumberAndBackReturns() {
        device(6, "Farm", "09120000006", "6666");
        SettingActivity setting = settings(6);
        setting.findViewById(R.id.remoteShomare_BTN).performClick();
        SettingremoteActivity remote = next(setting, SettingremoteActivity.class);

        remote.findViewById(R.id.ersalRemote_BTN).performClick();
        assertEquals("لطفاً شماره ریموت را وارد نمایید!", toast());
        assertNull(lastSms());

        ((EditText) remote.findViewById(R.id.shomareRemote_ETX)).setText("09121112233");
        remote.findViewById(R.id.ersalRemote_BTN).performClick();
        assertEquals("09120000006:6666RN09121112233", lastSms());

        remote.onBackPressed();
        assertTrue(remote.isFinishing());
    }
}
