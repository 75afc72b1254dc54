/*
 * Sets up the app's shared services once per process and keeps state that outlives any single
 * screen. onCreate stores the instance and the main thread's id and handler in static fields,
 * initialises xUtils and registers the activity tracker; the static getters return null until it
 * has run. The region list, cart, cache and address ids live on the single instance, so every
 * screen that reaches them through getInstance sees the same objects.
 */
package com.dalromex.wygl.yz;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.ActivityLifecycleManager;

import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: xUtils, the main thread's id and handler, the activity lifecycle manager, and
 * the state the screens share (the owner's regions with their houses, the cart, a cache).
 */
public class STApplication extends Application {
    private static STApplication instance;
    private static long mainThreadId;
    private static Handler mainHandler;

    /**
     * Not final, because the setters below replace it; it starts as an empty list, so getters
     * never return null unless null is set.
     */
    private List<MyRegionHouseResponse.ResultBean.ListBean> regionHouses = new ArrayList<>();
    private final List<Object> cartGoods = new ArrayList<>();
    private final Map<String, Object> cache = new HashMap<>();
    private final List<String> addressIdList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // onCreate runs on the main thread, so the id taken here is that thread's; comparing
        // Process.myTid() against it later tells whether code is running on the main thread.
        mainThreadId = Process.myTid();
        // Bound to the main looper, so a Runnable posted here runs on the main thread whichever
        // thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
        // xUtils must be set up before any of its calls, and Application.onCreate runs before any
        // activity or service is created.
        x.Ext.init(this);
        // Registered here so the tracker sees every activity from the first one on; an activity
        // created before registration would never be finished by finishAll.
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
    }

    public static STApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * All four getters return the same list object, not a copy, so an add or remove through any of
     * them is seen by all.
     */
    public List<MyRegionHouseResponse.ResultBean.ListBean> getRegionList() {
        return regionHouses;
    }

    public List<MyRegionHouseResponse.ResultBean.ListBean> getRegionHouseList() {
        return regionHouses;
    }

    public List<MyRegionHouseResponse.ResultBean.ListBean> getRegionHouses() {
        return regionHouses;
    }

    public List<MyRegionHouseResponse.ResultBean.ListBean> getHouseList() {
        return regionHouses;
    }

    /**
     * Both setters replace the list reference: lists fetched earlier keep pointing at the old one,
     * and passing null makes every getter return null.
     */
    public void setRegionHouses(List<MyRegionHouseResponse.ResultBean.ListBean> list) {
        regionHouses = list;
    }

    public void setMyRegionHouses(List<MyRegionHouseResponse.ResultBean.ListBean> list) {
        regionHouses = list;
    }

    /**
     * The cart, cache and address id list are created once and never replaced; they live until the
     * process ends, and nothing here clears them.
     */
    public List<Object> getCartGoods() {
        return cartGoods;
    }

    public Map<String, Object> getCache() {
        return cache;
    }

    public List<String> getAddressIdList() {
        return addressIdList;
    }
}
