/*
 * Checks DateUtils against the default time zone and the current clock. A yyyy-MM-dd date survives
 * a round trip through a long. dateLongToDayStr picks its format by how far the time lies from
 * now: HH:mm for today, 昨天 plus the time for yesterday, MM-dd HH:mm for two days ago, and
 * yyyy-MM-dd for a date in another year.
 */
package com.britenia.aiyu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import com.houcheng.aiyu.framwork.utils.DateUtil;

import org.junit.Test;

import java.util.Calendar;

/** Dates as the profile, comment and record screens show them. */
public class DateUtilsTest {

    @Test
    public void birthdayEnteredIsShownBackTheSame() throws Exception {
        long stored = DateUtil.getInstance().stringToLong("1995-05-05", "yyyy-MM-dd");
        assertEquals("1995-05-05", DateUtils.dateLongToStr(stored));
    }

    /**
     * Milliseconds of hour:minute on the day daysAgo days before today, keeping the current
     * seconds and milliseconds; for example at(0, 0, 5) is 00:05 today.
     */
    static long at(int daysAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void commentTimeByHowLongAgo() {
        assertEquals("00:05", DateUtils.dateLongToDayStr(at(0, 0, 5)));
        Calendar c = Calendar.getInstance();
        c.set(2020, Calendar.MARCH, 4);
        assertEquals("2020-03-04", DateUtils.dateLongToDayStr(c.getTimeInMillis()));
        // On the first two days of the year, yesterday or the day before falls in the previous
        // year and would get the full-date format, so the remaining asserts are skipped.
        assumeTrue(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) > 2);   // yesterday still this year
        assertEquals("昨天 09:30", DateUtils.dateLongToDayStr(at(1, 9, 30)));
        c.setTimeInMillis(at(2, 9, 30));
        // The expected MM-dd is built from the same calendar, so it holds whatever day two days
        // ago falls on.
        assertEquals(String.format("%02d-%02d 09:30", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
                DateUtils.dateLongToDayStr(c.getTimeInMillis()));
    }
}
