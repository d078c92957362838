// Stand-in for the Persian material date-time picker library, which no registry here serves:
// the view that TimePickerDialog shows and hands to OnTimeSetListener.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {

    public RadialPickerLayout(Context context) {
        super(context);
    }
}
