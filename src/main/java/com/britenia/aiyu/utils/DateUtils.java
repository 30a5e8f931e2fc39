/*
 * Formats millisecond timestamps in the device's default time zone, making a new SimpleDateFormat
 * on each call so no formatter is shared between threads.
 */
package com.britenia.aiyu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 毫秒时间转 "yyyy-MM-dd"
     */
    public static String dateLongToStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 评论时间：今天显示 "HH:mm"，昨天显示 "昨天 HH:mm"，今年内 "MM-dd HH:mm"，更早 "yyyy-MM-dd"
     */
    public static String dateLongToDayStr(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Compared by year and day of year, so it also holds across the year boundary: then Dec
        // 31, now Jan 1.
        boolean isYesterday = yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        // The !isYesterday keeps that Dec 31 case out of the full-date branch.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR) && !isYesterday) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (isYesterday) {
            pattern = "昨天 HH:mm";
        } else {
            // Also reached by later days of the same year.
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
