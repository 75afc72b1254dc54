// Stand-in for the AMap map SDK (com.amap.api.maps): how a marker is to be added.
package com.amap.api.maps.model;

public class MarkerOptions {
    String title;
    BitmapDescriptor icon;
    boolean perspective;
    boolean draggable;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        this.perspective = perspective;
        return this;
    }

    /**
     * draggable and perspective are only stored, so no marker here can be dragged, unlike the SDK
     * when draggable is true.
     */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
