// Stand-in for the AMap map SDK (com.amap.api.maps): a marker icon, here the hue of the default pin.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
