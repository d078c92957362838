// Stand-in for the Persian material date-time picker library, which no registry here serves:
// a Calendar of today that also answers the Persian (Jalali) date, as MoresettingActivity calls it.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    private static final int[] DAYS_BEFORE_GREGORIAN_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int persianYear, persianMonth, persianDay;

    public PersianCalendar() {
        int gy = get(YEAR), gm = get(MONTH) + 1, gd = get(DAY_OF_MONTH);
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + DAYS_BEFORE_GREGORIAN_MONTH[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        persianYear = jy;
        persianMonth = days < 186 ? days / 31 : 6 + (days - 186) / 30;
        persianDay = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
    }

    public int getPersianYear() {
        return persianYear;
    }

    /** Zero-based, as the date picker reports months. */
    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }
}
