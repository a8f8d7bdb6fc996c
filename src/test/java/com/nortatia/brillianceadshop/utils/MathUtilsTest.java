package com.nortatia.brillianceadshop.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The money and time formats the forms and lists rely on.
 */
public class MathUtilsTest {

    @Test
    public void moneyIsRoundedToTwoPlaces() {
        // without trailing zeros, as in "满12包邮" or "¥12.5"
        assertEquals("12", MathUtils.formatDoubleToInt(12.0));
        assertEquals("12.5", MathUtils.formatDoubleToInt(12.50));
        // 12.345 must round up, although as a double it is slightly below 12.345.
        assertEquals("12.35", MathUtils.formatDoubleToInt(12.345));
        // As a double, 0.1 + 0.2 is 0.30000000000000004, and it must still print as 0.3.
        assertEquals("0.3", MathUtils.formatDoubleToInt(0.1 + 0.2));
        // always two places, because lists split it at the point into yuan and fen
        assertEquals("12.00", MathUtils.formatDouble(12));
        assertEquals("0.60", MathUtils.formatDouble(0.006 * 100));
        assertEquals("3245.68", MathUtils.formatDoubleUp("3245.6789"));
    }

    @Test
    public void aPickedTimeIsReadBackAsTheSameMoment() {
        long start = MathUtils.formatTime("2024-05-01 08:30");
        long end = MathUtils.formatTime("2024-05-01 09:00");
        // Both times are parsed in the same zone, so they are 30 minutes apart wherever the test
        // runs.
        assertEquals(30 * 60 * 1000L, end - start);
        assertEquals("2024-05-01 08:30", MathUtils.formatTime(start));
        // Text that cannot be parsed gives 0 rather than an exception.
        assertEquals(0, MathUtils.formatTime("明天"));
    }
}
