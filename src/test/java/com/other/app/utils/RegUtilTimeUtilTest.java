/*
 * Checks RegUtil's account checks and TimeUtil's timer text. An eleven-digit number starting 139
 * passes, while a 12 prefix, ten digits or null fail. An email needs a dotted domain. 3725000 ms
 * is 3725 s, that is 1 h 2 min 5 s.
 */
package com.other.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The account checks of the bind screen and the recording timer's text. */
public class RegUtilTimeUtilTest {

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(RegUtil.isMobile("13912345678"));
        assertFalse(RegUtil.isMobile("12912345678"));
        assertFalse(RegUtil.isMobile("1391234567"));
        assertFalse(RegUtil.isMobile(null));
    }

    @Test
    public void emailNeedsADomainWithADot() {
        assertTrue(RegUtil.isEmail("tester@mail.example"));
        assertFalse(RegUtil.isEmail("tester@mail"));
    }

    @Test
    public void recordingTimeAsHoursMinutesSeconds() {
        assertEquals("01:02:05", TimeUtil.getFormatHMS(3725000));
    }
}
