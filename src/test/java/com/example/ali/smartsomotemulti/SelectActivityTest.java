package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class SelectActivityTest extends AppScreens {

    @Test
    public void listsStoredDevices() {
        device(2, "Garden", "09120000002", "1234");
        SelectActivity list = start(SelectActivity.class);
        assertEquals("Garden", ((TextView) list.findViewById(R.id.select2_2)).getText().toString());
        assertEquals("", ((TextView) list.findViewById(R.id.select2_1)).getText().toString());
        assertTrue(list.findViewById(R.id.select2_BTN).isEnabled());
    }
}
