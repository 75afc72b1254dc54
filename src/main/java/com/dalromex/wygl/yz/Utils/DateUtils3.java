/*
 * Turns month text into millisecond bounds and into display text. Every entry point runs the text
 * through parts, which yields year, month and day, and then builds a Calendar from them in the
 * default time zone. Start values are the first millisecond of the month, and end values are one
 * millisecond before the next month starts. Only parseDate and parseToMillis reject text; the
 * others fall back to defaults for the parts that are missing.
 */
package com.dalromex.wygl.yz.Utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Months of the bill and payment screens: the first and last millisecond of a month picked as
 * text ("2024-08", "2024.08.15", "20240800000000"), and the text shown for it.
 */
public class DateUtils3 {
    /**
     * Returns {year, month, day}, with month and day defaulting to 1 and year to 0. Six or more
     * bare digits are read as yyyyMM and any day in them is ignored, so "20240815" gives {2024, 8,
     * 1}. Otherwise the first three runs of digits are taken, so "2024.08.15" gives {2024, 8, 15}
     * and "2024-08" gives {2024, 8, 1}. Null text throws, and a run too long for an int throws
     * NumberFormatException.
     */
    private static int[] parts(String text) {
        String digits = text.trim();
        int[] out = new int[]{0, 1, 1};
        if (digits.matches("\\d{6,}")) {
            out[0] = Integer.parseInt(digits.substring(0, 4));
            out[1] = Integer.parseInt(digits.substring(4, 6));
            return out;
        }
        Matcher m = Pattern.compile("\\d+").matcher(digits);
        for (int i = 0; i < 3 && m.find(); i++) {
            out[i] = Integer.parseInt(m.group());
        }
        return out;
    }

    private static long monthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight.
        calendar.clear();
        // Calendar months start at 0, hence month - 1.
        calendar.set(year, month - 1, 1);
        return calendar.getTimeInMillis();
    }

    private static long monthEnd(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Passing the 1-based month as the 0-based field names the next month, and the lenient
        // Calendar rolls month 12 into January of the next year. For example, (2024, 2) gives
        // 2024-03-01 00:00 minus 1 ms, which is the last millisecond of 29 February.
        calendar.set(year, month, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long parseDate(String text) throws ParseException {
        return parseToMillis(text);
    }

    public static long parseToMillis(String text) throws ParseException {
        // Only bare digit text is accepted; "2024-08" throws a ParseException at offset 0.
        if (!text.trim().matches("\\d{6,}")) {
            throw new ParseException(text, 0);
        }
        int[] p = parts(text);
        return monthStart(p[0], p[1]);
    }

    public static long getMonthMillis(int year, int month) {
        return monthEnd(year, month);
    }

    public static long getMonthEndTime(int year, int month) {
        return monthEnd(year, month);
    }

    public static long parseStartTime(String text) {
        int[] p = parts(text);
        return monthStart(p[0], p[1]);
    }

    public static long parseEndTime(String text) {
        int[] p = parts(text);
        return monthEnd(p[0], p[1]);
    }

    public static long toBeginMonth(String text) {
        return parseStartTime(text);
    }

    public static long toEndMonth(String text) {
        return parseEndTime(text);
    }

    public static long parseYearMonth(String text) {
        return parseStartTime(text);
    }

    public static long parseDayStart(String text) {
        int[] p = parts(text);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // For compact digit text the day is always 1.
        calendar.set(p[0], p[1] - 1, p[2]);
        return calendar.getTimeInMillis();
    }

    public static String formatDate(String text) {
        int[] p = parts(text);
        // For example, "2024.8.15" gives "2024-08".
        return String.format("%d-%02d", p[0], p[1]);
    }

    public static String formatYearMonth(String text) {
        return formatDate(text);
    }

    public static String toDisplayMonth(String text) {
        int[] p = parts(text);
        return String.format("%d年%02d月", p[0], p[1]);
    }

    public static String normalizeDateSeparator(String text) {
        // Every dot is replaced, so "2024.08.15" becomes "2024-08-15".
        return text.replace(".", "-");
    }
}
