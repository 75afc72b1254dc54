// Stand-in for the AMap map SDK (com.amap.api.maps): makes the default pin icon in a given hue.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
