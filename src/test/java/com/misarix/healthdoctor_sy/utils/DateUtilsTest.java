package com.misarix.healthdoctor_sy.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The month that the trend page moves to and the month filter of records. */
public class DateUtilsTest {

    @Test
    public void monthShiftWrapsAcrossYears() {
        SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM");
        for (int shift : new int[]{0, -1, -11, -12, -13, -25, 1, 11, 12, 14, 30}) {
            Calendar expected = Calendar.getInstance();
            expected.set(Calendar.DAY_OF_MONTH, 1);
            expected.add(Calendar.MONTH, shift);
            assertEquals("shift " + shift, ym.format(expected.getTime()), DateUtils.getYM(shift));
        }
    }
}
