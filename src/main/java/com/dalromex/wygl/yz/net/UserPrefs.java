/*
 * Stores the app's user settings as key/value pairs in the private SharedPreferences file named
 * "user", with a getter, a setter or both per key. Most methods reach that file through
 * STApplication.getInstance(); those taking a Context reach it through the given context, which
 * for any context of this app is the same file, so values cross between the two styles. Setters
 * commit synchronously, and getters return a default when a key is absent: an empty string, false,
 * or 1 for the app version. Nothing is cached; each call looks the preferences up again.
 */
package com.dalromex.wygl.yz.net;

import android.content.Context;

import com.dalromex.wygl.yz.STApplication;

/**
 * 用户偏好设置
 *
 */
public class UserPrefs {

    /**
     * Gives "" rather than null when no token is stored, so an empty result means no token has
     * been set.
     */
    public static  String getToken() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token","");
    }
    /**
     * commit() writes to disk before returning and its success flag is dropped; a null token
     * removes the key, so getToken then returns "". Every setter below behaves the same way.
     */
    public static void setToken(String token) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", token).commit();
    }

    /**
     * False on a fresh install until setFromRegister(true) is committed.
     */
    public static boolean isFromRegister() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("isFromRegister", false);
    }

    public static void setFromRegister(boolean flag) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isFromRegister", flag).commit();
    }

    /**
     * Detail title text, or "" when nothing is stored.
     */
    public static String getDetailTitle(){
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("detailTitle","");
    }

    public static void setDetailTitle(String detailTitle) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("detailTitle", detailTitle).commit();
    }

    /**
     * Org id is kept as text; "" means none has been stored.
     */
    public static String getOrgId() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("orgId","");
    }

    public static void setOrgId(String orgId) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("orgId", orgId).commit();
    }

    /**
     * Stores the flag under the key "isLogin", separate from "isAutoLogin" below.
     */
    public static void setLogin(boolean flag) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", flag).commit();
    }

    /**
     * Defaults to false, so auto login stays off until setAutoLogin(true) has been committed.
     */
    public static boolean isAutoLogin() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("isAutoLogin",
                false);
    }

    public static void setAutoLogin(boolean flag) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isAutoLogin", flag).commit();
    }

    /**
     * Reports only the last flag stored by setNetWorkAble, not live connectivity; false if never
     * set.
     */
    public static boolean isNetWorkAble() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("isNetWorkAble",
                false);
    }

    public static void setNetWorkAble(boolean flag) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isNetWorkAble", flag).commit();
    }

    /**
     * Falls back to 1, not 0, when no version has been stored yet.
     */
    public static int getAppVersion() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getInt("appVersion", 1);
    }

    public static void setAppVersion(int version) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putInt("appVersion", version).commit();
    }

    /**
     * City name as last saved, or "" if none.
     */
    public static String getCityName() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("cityName",
                "");
    }

    public static void setCityName(String name) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("cityName", name).commit();
    }

    /**
     * Region id and name are two independent keys; setting one does not update the other.
     */
    public static String getRegionId() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("regionId",
                "");
    }

    public static void setRegionId(String regionId) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("regionId", regionId).commit();
    }

    public static String getRegionName() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("regionName",
                "");
    }

    public static void setRegionName(String regionNme) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("regionName", regionNme).commit();
    }

    /**
     * False unless setBindHouseNowCommunity(true) was committed.
     */
    public static boolean isBindHouseNowCommunity() {
        return STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("isBindHouseNowCommunity",
                false);
    }

    public static void setBindHouseNowCommunity(boolean flag) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("isBindHouseNowCommunity", flag).commit();
    }

    /**
     * Falls back to the separate "userName" key written by setUserNameForContext: with "username"
     * unset and "userName" = "abc", this returns "abc"; with both unset, "". The fallback read
     * runs on every call, even when "username" exists.
     */
    public static String getUsername() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("username", UserPrefs.getUserName(STApplication.getInstance()));
    }

    /**
     * Writes "username" only, so getUserName(Context) keeps reading its own key unchanged.
     */
    public static void setUsername(String username) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("username", username).commit();
    }

    /**
     * Returns "" when no title is stored.
     */
    public static String getTitle() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("title",
                "");
    }

    /**
     * Each banner value lives under its own key (noticeBanner, applyBanner, contactBanner,
     * costBanner) and defaults to "".
     */
    public static String getNoticeBanner() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("noticeBanner",
                "");
    }

    /**
     * A null argument removes the key, so getNoticeBanner returns "" afterwards.
     */
    public static void setNoticeBanner(String noticeBanner) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("noticeBanner", noticeBanner).commit();
    }

    public static String getApplyBanner() {
        return  STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("applyBanner",
                "");
    }

    public static void setApplyBanner(String applyBanner) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("applyBanner", applyBanner).commit();
    }

    public static String getContactBanner() {
        return STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("contactBanner",
                "");
    }

    public static void setContactBanner(String contactBanner) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("contactBanner", contactBanner).commit();
    }

    public static String getCostBanner() {
        return STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("costBanner",
                "");
    }

    public static void setCostBanner(String costBanner) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("costBanner", costBanner).commit();
    }

    /**
     * Takes a Context instead of the application instance but reads the same "user" file; false
     * until setShowGuideUI stores true.
     */
    public static boolean isShowGuideUI(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("showGuideUI",
                false);
    }

    public static void setShowGuideUI(Context context, boolean showGuideUI) {
    	context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("showGuideUI", showGuideUI).commit();
    }

    /**
     * Key "userName" differs in case from getUsername's "username"; the two hold separate values.
     */
    public static String getUserName(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userName", "");
    }

    /**
     * Also becomes what getUsername returns while "username" itself is unset.
     */
    public static void setUserNameForContext(Context context, String userName) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("userName", userName).commit();
    }

    /**
     * Empty string when no password has been stored.
     */
    public static String getPassword(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("password", "");
    }

    public static void setPassword(Context context, String password) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("password", password).commit();
    }

    public static void setUserPhotoPath(String userPhotoPath) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("userPhotoPath", userPhotoPath).commit();
    }

    /**
     * Key "phoneNumber" is distinct from the "mobile" key written by saveMobile.
     */
    public static void setPhoneNumber(String phoneNumber) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("phoneNumber", phoneNumber).commit();
    }

    /**
     * "contactTypeItemName" and the "contactTypeName" read below are separate keys, both "" by
     * default.
     */
    public static String getContactTypeItemName(Context context ) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("contactTypeItemName",
                "");
    }

    public static void setContactTypeItemName(Context context, String contactTypeItemName) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("contactTypeItemName", contactTypeItemName).commit();
    }

    public static String getContactTypeName(Context context ) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("contactTypeName",
                "");
    }

    /**
     * Pairs with getStoreName; a null argument clears the key.
     */
    public static void setStoreName(String storeName) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("storeName", storeName).commit();
    }

    public static String getStoreName() {
        return STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("storeName", "");
    }

    /**
     * Delivery time is kept as a string exactly as passed, with no format check.
     */
    public static void setDeliverTime(String deliverTime) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("deliverTime", deliverTime).commit();
    }

    public static String getDeliverTime() {
        return STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("deliverTime", "");
    }

    /**
     * Returns the stored text, or "" if absent.
     */
    public static String getRefundLimit() {
        return STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getString("refundLimit", "");
    }
    /**
     * Only writes the "noRegion" flag; regionId and regionName are left as they are.
     */
    public static void setNoRegion(boolean flag) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putBoolean("noRegion", flag).commit();
    }

    /**
     * Full name goes under "fullName", apart from the "username" and "userName" keys.
     */
    public static void saveFullName(String fullName) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("fullName", fullName).commit();
    }

    public static void saveMobile(String mobile) {
        STApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("mobile", mobile).commit();
    }
}
