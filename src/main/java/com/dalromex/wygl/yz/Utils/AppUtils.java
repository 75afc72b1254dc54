/*
 * Static helpers for the app: unit conversion, resource lookups through the application context,
 * QR code bitmaps drawn with ZXing, status bar tinting, sized EditText hints, switching the active
 * region and running work on the main thread. Switching region writes the new ids to ServerConfig
 * and UserPrefs, blanks the banner strings that BannerUtils caches, then broadcasts an action so
 * listeners can refresh. The resource and thread helpers read the context, main thread id and main
 * handler that STApplication exposes.
 */
package com.dalromex.wygl.yz.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.statusbar.tint.StatusBarTintHelper;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class AppUtils {
    /* Converts dp to pixel units */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive results to nearest: 50dp at density 2.75
        // gives 137.5 + 0.5 = 138 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Context getAppContext() {
        return STApplication.getContext();
    }

    /**
     * 根据传入的字符串生成指定宽高的二维码图片
     */
    public static Bitmap createQrCode(String str, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Bitmap mQRCodeBitmap = null;

        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // The loop below reads only the first width by height cells of the matrix, storing
            // each one at y * width + x, so the pixel array is filled row by row.
            BitMatrix martix = writer.encode(
                    str, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set cells become 0x00000000, which RGB_565 draws as black because that
                    // format keeps no alpha; clear cells become white. If encoding throws, the
                    // stack trace is printed and null is returned.
                    if (martix.get(x, y)) {
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            mQRCodeBitmap = Bitmap.createBitmap(pixels, 0, width,
                    width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return mQRCodeBitmap;

    }

    /**
     * 根据传入的字符串生成二维码图片，并按border裁掉多余的白边
     */
    public static Bitmap createCroppedQrCode(String str, int width, int height, int border) {
        // 内容为空时不生成
        if (str == null || "".equals(str) || str.length() < 1) {
            return null;
        }
        Bitmap mQRCodeBitmap = null;
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix martix = writer.encode(str, BarcodeFormat.QR_CODE, width, height, hst);
            // readHeight holds the matrix width (columns) and readWidth its height (rows); the
            // loops, the array and the bitmap all use them in that sense.
            int readHeight = martix.getWidth();
            int readWidth = martix.getHeight();

            int[] pixels = new int[readHeight * readWidth];
            // first, begin_x and begin_y keep the first set cell met in row-major order, which for
            // a QR code is the top-left corner of its top-left finder pattern, where the white
            // margin ends.
            boolean first = false;
            int begin_x = 0;
            int begin_y = 0;
            for (int y = 0; y < readWidth; y++) {
                for (int x = 0; x < readHeight; x++) {
                    if (martix.get(x, y)) {
                        if (!first) {
                            first = true;
                            begin_x = x;
                            begin_y = y;
                        }
                        // Only set cells are written, as opaque black (0xFF000000); unset cells
                        // stay 0, which is fully transparent in ARGB_8888.
                        pixels[y * readHeight + x] = -16777216;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(readHeight, readWidth, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, readHeight, 0, 0, readHeight, readWidth);
            // Crops only when the left margin is wider than border, keeping border pixels of
            // margin and trimming as much from the right and bottom as from the left and top.
            // Example: a 400 by 400 matrix whose code starts at (40, 40) with border 10 gives
            // start 30 and a 340 by 340 bitmap.
            if (begin_x > border) {
                int start_x = begin_x - border;
                int start_y = begin_y - border;

                if (start_x >= 0 && start_y >= 0) {
                    bitmap = Bitmap.createBitmap(bitmap, start_x, start_y,
                            readHeight - start_x * 2, readWidth - start_y * 2);
                }
            }

            mQRCodeBitmap = bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return mQRCodeBitmap;

    }

    public static String getString2(int id) {
        return getResources2().getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return getResources2().getString(id, args);
    }

    /**
     * 状态栏设为透明并着上主题色
     */
    public static void initStatusBar(Activity activity) {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){//4.4及以上
            setTranslucentStatusBar(activity,true);
        }
        // The tint helper is created and enabled on every API level; below KitKat it runs without
        // the translucent flag.
        StatusBarTintHelper tintManager=new StatusBarTintHelper(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.mainColor);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatusBar(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // on sets FLAG_TRANSLUCENT_STATUS and off clears it, leaving other window flags as they
        // are; the changed params take effect only once passed back through setAttributes.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static void setHintWithSize(EditText editText, String text, int size) {
        SpannableString ss = new SpannableString(text);
        // true makes size a dp value, so the hint scales with screen density; the span covers the
        // whole text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    public static void switchRegion(MyRegionHouseResponse.ResultBean.ListBean listBean,Context context){
        // The in-memory ServerConfig ids and the persisted UserPrefs values are updated together,
        // so the running session and later launches see the same region.
        ServerConfig.regionId = listBean.getId();
        ServerConfig.orgId = listBean.getOrgId();
        UserPrefs.setRegionName(listBean.getName());
        UserPrefs.setRegionId(listBean.getId());
        UserPrefs.setOrgId(listBean.getOrgId());

        //清除社区广告图
        clearRegionInfo();
        // The flag is true only when the chosen region has at least one house in its list.
        if (listBean.getHouseList().size() > 0) {
            UserPrefs.setBindHouseNowCommunity(true);
        }else {
            UserPrefs.setBindHouseNowCommunity(false);
        }

        // The broadcast is sent last, after every value above is written, so receivers read the
        // new region.
        Intent intent = new Intent();
        intent.setAction("com.dalromex.wygl.yz.switch.region");
        context.sendBroadcast(intent);
    }


    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and has finished before this returns; from
        // any other thread it is queued on the main handler and runs later.
        if (getMainThreadId() == android.os.Process.myTid()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        // Posted from any thread, the main one included, so the delay is honoured.
        getMainHandler().postDelayed(runnable, delay);
    }

    /* Converts sp to pixel units */
    public static float sp2px(Context context, float sp) {
        // Unlike dp2px this returns the unrounded float, and scaledDensity follows the user's font
        // size setting as well as screen density.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getColor2(int id) {
        return getResources2().getColor(id);
    }

    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static long getMainThreadId() {
        return STApplication.getMainThreadId();
    }

    public static Handler getMainHandler() {
        return STApplication.getMainHandler();
    }

    public static String getPackageName2() {
        return getAppContext().getPackageName();
    }

    /**
     * Blanks the four banner strings that BannerUtils.setBannerImages fills, one for each
     * bannerIden slot.
     */
    public static void clearRegionInfo(){
        UserPrefs.setNoticeBanner("");
        UserPrefs.setApplyBanner("");
        UserPrefs.setCostBanner("");
        UserPrefs.setContactBanner("");
    }


    /** Whether the text is a JSON object or array. */
    public static boolean isJSONValid(String text) {
        // Tries an object first and then an array; text that parses as neither, such as a bare
        // number or word, gives false.
        try {
            new org.json.JSONObject(text);
            return true;
        } catch (org.json.JSONException notObject) {
            try {
                new org.json.JSONArray(text);
                return true;
            } catch (org.json.JSONException notArray) {
                return false;
            }
        }
    }
}
