/*
 * Turns a coupon's begin and end times, in epoch milliseconds, into one validity line.
 */
package com.dalromex.wygl.yz.adapter.coupon;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The validity text of a coupon row.
 */
public final class CouponDates {
    private CouponDates() {
    }

    /** "有效期：begin 至 end" (yyyy.MM.dd); a missing end gives "有效期至 …" or nothing. */
    public static String period(long begin, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // An end of zero or below counts as missing and gives an empty string even when begin is
        // set.
        if (end <= 0) {
            return "";
        }
        if (begin <= 0) {
            return "有效期至 " + format.format(new Date(end));
        }
        return "有效期：" + format.format(new Date(begin)) + " 至 " + format.format(new Date(end));
    }
}
