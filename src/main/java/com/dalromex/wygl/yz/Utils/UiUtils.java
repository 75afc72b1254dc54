/*
 * Static helpers shared by screens: choosing and compressing files to upload, formatting and
 * parsing amounts, reading the clock, styling star ratings and paired tabs, throttling clicks,
 * labelling pull-to-refresh lists, and starting web view or SMS intents. The integer parsers all
 * pass through parseDoubleSafe, which rounds the text to two decimals with formatTwoDecimalString
 * before parsing, so rounding happens before truncation. getCurrentHour and getCurrentMinute cut
 * fixed character ranges out of the text built by DateUtils2. The click throttle keeps its time in
 * one static field, so a click on any screen affects every other caller.
 */
package com.dalromex.wygl.yz.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.pull.LoadingLayoutProxy;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {


    /**
     * 根据文件路径返回要上传的文件，如果是视频返回源文件，如果是图片压缩生成新文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名(做为保存文件的标类)
     * @return 要上传的文件
     */
    public static File resolveUploadFile(String filePath, String fileName) {
        // Any path containing "mp4" anywhere is treated as video and sent unchanged.
        if (filePath.contains("mp4")) {//视频文件直接上传原文件,不用压缩
            return new File(filePath);
        } else {
            // compressToFile may hand back the original file when saving fails, so the caller can
            // get either a new file or filePath itself.
            return UiUtils.compressToFile(filePath, fileName);
        }
    }

    public static String getTimestamp() {
        Date date = new Date();
        // The pattern gives 14 digits with no separators, in the device's local time zone; a new
        // formatter is built on every call, so no formatter instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * 精确到小数点后两位
     * 0.00
     */
    public static String formatTwoDecimals(double price) {
        // DecimalFormat rounds half-even and always prints two places, e.g. 3.456 gives 3.46 and 5
        // gives 5.00.
        NumberFormat numberFormat = new DecimalFormat("0.00");
        String result = numberFormat.format(price);
        return result;
    }

    /**
     * 精确到小数点后1位
     * 0.0
     */
    public static String formatOneDecimal(double value) {
        // One place with half-even rounding, e.g. 2.25 gives 2.2 and 7 gives 7.0.
        NumberFormat numberFormat = new DecimalFormat("0.0");
        String result = numberFormat.format(value);
        return result;
    }

    /**
     * @param stars  为0 ~ 5
     */
    public static void setStarRating(int stars, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        // Values 0 to 4 light exactly that many stars from the left; anything else, negatives and
        // numbers above 5 included, falls to the last branch and lights all five.
        if (stars == 0) {
            star1.setImageResource(R.mipmap.icon_star_normal);
            star2.setImageResource(R.mipmap.icon_star_normal);
            star3.setImageResource(R.mipmap.icon_star_normal);
            star4.setImageResource(R.mipmap.icon_star_normal);
            star5.setImageResource(R.mipmap.icon_star_normal);
        } else if (stars == 1) {
            star1.setImageResource(R.mipmap.icon_star_select);
            star2.setImageResource(R.mipmap.icon_star_normal);
            star3.setImageResource(R.mipmap.icon_star_normal);
            star4.setImageResource(R.mipmap.icon_star_normal);
            star5.setImageResource(R.mipmap.icon_star_normal);
        } else if (stars == 2) {
            star1.setImageResource(R.mipmap.icon_star_select);
            star2.setImageResource(R.mipmap.icon_star_select);
            star3.setImageResource(R.mipmap.icon_star_normal);
            star4.setImageResource(R.mipmap.icon_star_normal);
            star5.setImageResource(R.mipmap.icon_star_normal);
        } else if (stars == 3) {
            star1.setImageResource(R.mipmap.icon_star_select);
            star2.setImageResource(R.mipmap.icon_star_select);
            star3.setImageResource(R.mipmap.icon_star_select);
            star4.setImageResource(R.mipmap.icon_star_normal);
            star5.setImageResource(R.mipmap.icon_star_normal);
        } else if (stars == 4) {
            star1.setImageResource(R.mipmap.icon_star_select);
            star2.setImageResource(R.mipmap.icon_star_select);
            star3.setImageResource(R.mipmap.icon_star_select);
            star4.setImageResource(R.mipmap.icon_star_select);
            star5.setImageResource(R.mipmap.icon_star_normal);
        } else {
            star1.setImageResource(R.mipmap.icon_star_select);
            star2.setImageResource(R.mipmap.icon_star_select);
            star3.setImageResource(R.mipmap.icon_star_select);
            star4.setImageResource(R.mipmap.icon_star_select);
            star5.setImageResource(R.mipmap.icon_star_select);
        }
    }

    /**
     * 设置左边选择状态的tab
     */
    public static void setLeftTabSelected(TextView tv1, TextView tv2) {
        // tv1 is taken as the left tab: the selected one gets white text and a select background,
        // the other main-colour text and a normal background; setRightTabSelected applies the
        // mirror image.
        tv1.setTextColor(AppUtils.getResources2().getColor(R.color.white));
        tv1.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_select_10);

        tv2.setTextColor(AppUtils.getResources2().getColor(R.color.mainColor));
        tv2.setBackgroundResource(R.drawable.bg_blue_right_top_bottom_normal_10);
    }

    /**
     * 设置右边选择状态的tab
     */
    public static void setRightTabSelected(TextView tv1, TextView tv2) {
        tv1.setTextColor(AppUtils.getResources2().getColor(R.color.mainColor));
        tv1.setBackgroundResource(R.drawable.bg_blue_left_top_bottom_normal_10);

        tv2.setTextColor(AppUtils.getResources2().getColor(R.color.white));
        tv2.setBackgroundResource(R.drawable.bg_blue_right_top_bottom_select_10);
    }

    /**
     * 防止快速点击的变量
     */
    private static long lastClickTime;
    /**
     * 是否是快速点击
     *
     * @return 如果是返回true，否为为false
     */
    public static boolean isFastClick() {
        boolean isQuickClick = false;
        long currentTime = System.currentTimeMillis();
        // A click within 2000 ms counts as fast and does not move lastClickTime, so repeated taps
        // stay blocked until 2 s after the last accepted click.
        long diffTime = currentTime - lastClickTime;
        // diffTime of 0 or less counts as a normal click, which covers the very first call and
        // clock going backwards.
        if (0 < diffTime && diffTime < 2000) {
            isQuickClick = true;//如果2秒钟之内，认为是快速点击
        } else {
            lastClickTime = currentTime;
        }
        return isQuickClick;
    }

    /**
     * 如果text为空就设置默认文字
     */
    public static void setTextOrDefault(TextView tv, String text) {
        // Only null and the empty string fall back to R.string.txt_null; text of only spaces is
        // shown as it is.
        if (text == null || text.equals("")) {
            tv.setText(AppUtils.getString2(R.string.txt_null));
        } else {
            tv.setText(text);
        }
    }

    public static void setRefreshLabels(PullToRefreshListView pullToRefreshListView){
        LoadingLayoutProxy loadingLayoutProxy = pullToRefreshListView.getLoadingLayoutProxy();
        // Sets the labels for the pull, refreshing and release states as fixed strings rather than
        // string resources.
        loadingLayoutProxy.setPullLabel("下拉刷新");
        loadingLayoutProxy.setRefreshingLabel("正在加载...");
        loadingLayoutProxy.setReleaseLabel("松开刷新数据");
    }

    public static void setRefreshLabelsForDirection(PullToRefreshListView pullToRefreshListView,boolean pullDown){
        LoadingLayoutProxy loadingLayoutProxy = pullToRefreshListView.getLoadingLayoutProxy();
        // Only the pull label depends on direction; the refreshing and release labels are the same
        // either way.
        if (pullDown) {
            loadingLayoutProxy.setPullLabel("下拉刷新");
        }else {
            loadingLayoutProxy.setPullLabel("上拉加载");
        }
        loadingLayoutProxy.setRefreshingLabel("正在加载...");
        loadingLayoutProxy.setReleaseLabel("松开刷新数据");
    }

    public static void openWebView(String url,Activity activity){
        // A null or empty url starts nothing; otherwise the url goes to WebViewActivity under the
        // extra key adUrl.
        if (url == null || url.equals("")) {
            return;
        }
        Intent intent = new Intent(activity,WebViewActivity.class);
        intent.putExtra("adUrl",url);
        activity.startActivity(intent);
    }

    public static void sendSms(String mobile,String context,Activity activity){
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to mobile, with the
        // body prefilled from the parameter named context; the user still has to send it.
        Uri smsToUri = Uri.parse("smsto:"+mobile);
        Intent intent = new Intent(Intent.ACTION_SENDTO,smsToUri);
        intent.putExtra("sms_body", context);
        activity.startActivity(intent);
    }



    /**
     * 判断候选的字符串是否是手机号
     *
     * @return true : 是手机号; false : 对不起, 不是手机号
     */
    public static boolean isPhoneNumber(String s) {
        // Accepts 11 digits starting 1 followed by 3, 4, 5, 7 or 8. A null s throws.
        Pattern pattern = Pattern.compile("^1(3|4|5|7|8)\\d{9}$");
        // matches() needs the whole string to fit, e.g. 13812345678 passes while 12812345678 and
        // any 10-digit number fail.
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    public static int parseIntValue(String value) {
        if (value == null || value.equals("")) {
            return 0;
        }
        // Because parseDoubleSafe rounds to two places first, "12.999" becomes 13.00 and so 13;
        // text that is not a number throws NumberFormatException.
        double d_value = parseDoubleSafe(value);
        // The cast truncates toward zero, e.g. "12.99" gives 12.
        int i_value = (int) d_value;
        return i_value;
    }

    public static int truncateToInt(double value) {
        // The cast truncates toward zero, e.g. -2.7 gives -2; NaN gives 0, and values past the int
        // range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        int i_value = (int) value;
        return i_value;
    }

    /**
     * 金额截取为整数
     */
    public static int parseIntPrice(String price) {
        if (price == null || price.equals("")) {
            return 0;
        }
        // Same path as parseIntValue: round to two places, then truncate, so "99.5" gives 99.
        double d_price = parseDoubleSafe(price);
        int i_price = (int) d_price;
        return i_price;
    }

    /**
     * 价格(保留两位小数)
     */
    public static String formatTwoDecimalString(String price) {
        // Throws NumberFormatException on text that is not a number.
        Double priceDouble = Double.parseDouble(price);
        NumberFormat numberFormat = new DecimalFormat("0.00");
        String result = numberFormat.format(priceDouble);
        return result;
    }

    /**
     * 金额截取为整数，如果金额为null或为""，则返回0
     */
    public static int parseIntAmount(String amount) {
        if (amount == null || amount.equals("")) {
            return 0;
        }
        // Identical to parseIntPrice; empty input gives 0 rather than an exception.
        double d_amount = parseDoubleSafe(amount);
        int i_amount = (int) d_amount;
        return i_amount;
    }

    public static String getCurrentTimeText() {
        long now = System.currentTimeMillis();
        // The layout of this text comes from DateUtils2.formatDateTime, and getCurrentHour and
        // getCurrentMinute slice it at fixed offsets.
        return DateUtils2.formatDateTime(now);
    }

    public static int getCurrentHour() {
        String currentTime = UiUtils.getCurrentTimeText();
        // Fixed offsets assume DateUtils2 returns a layout with HH at 11-13 and mm at 14-16.
        String currentHour = currentTime.substring(11, 13);
        return UiUtils.parseIntOrZero(currentHour);
    }

    public static int getCurrentMinute() {
        String currentTime = UiUtils.getCurrentTimeText();
        // Characters 14 and 15 are taken as the minute; a shorter string makes substring throw.
        String currentMinute = currentTime.substring(14, 16);
        return UiUtils.parseIntOrZero(currentMinute);
    }

    public static int parseIntOrZero(String intStr) {
        int value = 0;
        if (intStr != null && !intStr.equals("")) {
            // Leading zeros are fine, e.g. "08" gives 8, but any text that is not digits throws
            // NumberFormatException.
            value = Integer.parseInt(intStr);
        }
        return value;
    }

    public static double parseDoubleSafe(String value) {
        // Null or empty input returns 0.0 without parsing.
        double double_amount = 0.00;
        if (value !=null && !value.equals("")) {
            // The value is rounded to two decimals before parsing, e.g. "3.456" gives 3.46.
            String formattedValue = formatTwoDecimalString(value);
            double_amount = Double.parseDouble(formattedValue);
        }
        return double_amount;
    }   /**
     * 保留两位小数
     */
    public static double roundTwoDecimals(double price) {
        NumberFormat numberFormat = new DecimalFormat("0.00");
        String priceStr = numberFormat.format(price);
        // Going through text rounds half-even to two places, e.g. 3.456 gives 3.46; trailing zeros
        // are lost, so 2.50 comes back as 2.5.
        return Double.parseDouble(priceStr);
    }

    /**
     * 是否是直辖市(北京、天津、重庆、上海、香港、澳门、台湾)
     */
    public static boolean isMunicipality(String region) {
        // Matching is exact, so a name with a suffix such as 北京市 returns false; a null region
        // throws.
        if (region.equals("北京") || region.equals("天津") || region.equals("香港") || region.equals("澳门") || region.equals("台湾")
                || region.equals("重庆") || region.equals("上海")) {
            return true;
        }
        return false;
    }

    /**
     * 将图片压缩后保存为新文件，保存失败时返回原文件
     *
     * @param imageFilePath 图片路径
     */
    public static File compressToFile(String imageFilePath, String mallFileName) {
        // Any path containing "png" is saved as .png; everything else becomes .jpg.
        String type = imageFilePath.contains("png") ? ".png" : ".jpg";
        if (mallFileName == null || mallFileName.equals("")) {
            mallFileName = "tempMallFileName";
        } else {
            // The extension is dropped; a name without a dot throws, since lastIndexOf returns -1.
            mallFileName = mallFileName.substring(0, mallFileName.lastIndexOf("."));
        }

        // The image is decoded scaled to 480 by 800.
        Bitmap bm = BitmapUtils.decodeScaledBitmap(imageFilePath,480, 800);

        File file = BitmapSaver.saveBitmap(bm, mallFileName, type);
        // The saved result is used only when a regular file exists at the returned path.
        if (file != null && file.exists() && file.isFile()) {
            return file;
        } else {
            // If saving fails, the original file is returned.
            return new File(imageFilePath);
        }
    }
}
