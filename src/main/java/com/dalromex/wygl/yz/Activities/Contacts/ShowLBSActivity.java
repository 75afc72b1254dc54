/*
 * Shows one address on an AMap map. Latitude, longitude and address come from intent extras. The
 * camera moves to that point at zoom level 14, and a marker titled with the address is placed
 * there with its info window open. The activity forwards its lifecycle calls to the MapView.
 * Tapping the marker shows the address as a toast.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseActivity;

public class ShowLBSActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    private MapView mapView = null;
    private AMap aMap;
    private LatLng latLng;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_lbs);

        // A missing extra defaults to 1, so missing coordinates put the point at (1, 1).
        double lat = getIntent().getDoubleExtra("lat", 1);
        double lon = getIntent().getDoubleExtra("lon", 1);
        latLng = new LatLng(lat, lon);
        Logger.debug("纬度 " + lat + "   经度 " + lon);
        address = getIntent().getStringExtra("address");


        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is called in
        // initMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check makes sure the listener and marker are set up only once, even if initMap
        // is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapListeners();
        }
    }

    /**
     * 设置回调
     */
    private void setupMapListeners() {
        // The click listener is registered before the marker is added, so every tap on the marker
        // is handled here.
        aMap.setOnMarkerClickListener(this);
        showMarker();
    }

    /**
     * 在地图上显示标记
     */
    private void showMarker() {
        // 移动地图
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        // 显示标记
        Marker marker = aMap.addMarker(new MarkerOptions()
                .title(address).icon(BitmapDescriptorFactory.defaultMarker(210))
                .perspective(true)
                .draggable(false));
        // 显示消息
        marker.showInfoWindow();
        // 设置经纬度
        marker.setPosition(latLng);
    }

    /**
     * 地图的生命周期方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // MapView.onDestroy is forwarded here, just as onResume and onPause are above, so the
        // map's resources follow the activity's lifecycle.
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * 点击地图上的marker时会被调用
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        showToast("地址是" + marker.getTitle());
        // Returning false leaves the event unconsumed, so AMap's own marker-click handling still
        // runs after the toast.
        return false;
    }
}
