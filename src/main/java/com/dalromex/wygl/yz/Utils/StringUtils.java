/*
 * Phone checks go to UiUtils, and car plates are matched against a fixed pattern.
 */
package com.dalromex.wygl.yz.Utils;

import java.util.regex.Pattern;

/**
 * Checks of what a visitor form is given: a mobile number and a car plate.
 */
public class StringUtils {
    /**
     * One character from the given CJK range, one capital letter, then five or six capitals or
     * digits. That makes 7 or 8 characters in all, and lower case is rejected.
     */
    private static final Pattern CAR_NO = Pattern.compile("^[\u4e00-\u9fa5][A-Z][A-Z0-9]{5,6}$");

    public static boolean isPhoneNumber(String s) {
        return UiUtils.isPhoneNumber(s);
    }

    public static boolean isValidCarNo(String s) {
        return CAR_NO.matcher(s).matches();
    }
}
