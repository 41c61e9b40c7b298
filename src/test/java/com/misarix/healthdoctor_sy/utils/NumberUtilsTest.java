/*
 * Unit tests of the two-decimal price text and of the check for a non-negative decimal string.
 */
package com.misarix.healthdoctor_sy.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Amounts shown in the wallet and the check of a typed withdrawal amount. */
public class NumberUtilsTest {

    @Test
    public void pricesHaveTwoDecimals() {
        assertEquals("0.00", NumberUtils.toPrice(0f));
        assertEquals("3.50", NumberUtils.toPrice(3.5f));
        // 0.456 is rounded to 0.46.
        assertEquals("0.46", NumberUtils.toPrice(0.456f));
    }

    @Test
    public void onlyNonNegativeDecimalsPass() {
        // isFloathString answers 0 for an accepted string and -1 otherwise. It refuses an empty
        // string, a sign, a second dot, a trailing dot and letters.
        assertEquals(0, NumberUtils.isFloathString("12"));
        assertEquals(0, NumberUtils.isFloathString("12.05"));
        assertEquals(-1, NumberUtils.isFloathString(""));
        assertEquals(-1, NumberUtils.isFloathString("-3"));
        assertEquals(-1, NumberUtils.isFloathString("1.2.3"));
        assertEquals(-1, NumberUtils.isFloathString("12."));
        assertEquals(-1, NumberUtils.isFloathString("1a"));
    }
}
