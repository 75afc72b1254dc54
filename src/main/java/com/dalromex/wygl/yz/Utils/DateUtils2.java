/*
 * Converts between milliseconds and text in fixed patterns, using Locale.CHINA and the default
 * time zone. Formatting and parsing each go through one private helper, and several public methods
 * are other names for the same pattern. Text without a time is tried first as date-time and then
 * as date. Times of day parse onto the first day of 1970, so they serve only for comparing with
 * one another, which currentTimeMillis supports.
 */
package com.dalromex.wygl.yz.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times of day as the screens show and send them: "yyyy-MM-dd", "yyyy-MM-dd HH:mm",
 * "MM-dd HH:mm" and "HH:mm", to and from milliseconds. Text that can't be read parses as 0.
 */
public class DateUtils2 {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String TIME = "HH:mm";

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is made on every call because that class is not thread-safe and
        // must not be shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String pattern, String text) {
        try {
            // Surrounding spaces are trimmed and inner runs of whitespace become one space, so
            // "2024-08-15   09:30" still matches "yyyy-MM-dd HH:mm". Null text ends in the
            // NullPointerException branch.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim().replaceAll("\\s+", " ")).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String formatDate(long millis) {
        return format(DATE, millis);
    }

    public static String formatDateTime(long millis) {
        return format(DATE_TIME, millis);
    }

    public static String formatShortDateTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String formatTime(long millis) {
        return format(TIME, millis);
    }

    public static String dateToString(Date date) {
        return format(DATE_TIME, date.getTime());
    }

    /** A "yyyy-MM-dd" text, or a "yyyy-MM-dd HH:mm" one with its time kept. */
    public static long parseDate(String text) {
        long millis = parse(DATE_TIME, text);
        // "2024-08-15" fails the date-time pattern and gives 0, so it falls through to the date
        // pattern and returns local midnight of that day.
        return millis != 0 ? millis : parse(DATE, text);
    }

    public static long parseDateTime(String text) {
        return parse(DATE_TIME, text);
    }

    public static long parseDateTimeMillis(String text) {
        return parse(DATE_TIME, text);
    }

    public static long parseTime(String text) {
        return parse(TIME, text);
    }

    public static long parseDateMillis(String text) {
        return parse(TIME, text);
    }

    public static long toTimeMillis(String text) {
        return parse(TIME, text);
    }

    /** The current time of day, in the same measure as {@link #parseTime(String)}. */
    public static long currentTimeMillis() {
        // Formatting and then parsing back drops the date and the seconds, so the result is a time
        // of day that compares with parseTime results.
        return parseTime(formatTime(System.currentTimeMillis()));
    }

    /** Year, month (1-12), day, hour and minute of a "yyyy-MM-dd HH:mm" text. */
    public static int[] parseDateParts(String text) {
        Calendar calendar = Calendar.getInstance();
        // Unreadable text gives 0 milliseconds here, so the parts returned are those of the epoch
        // in the local zone.
        calendar.setTimeInMillis(parseDateTime(text));
        // Calendar counts months from 0, hence the plus one.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)};
    }
}
