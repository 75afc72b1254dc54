// Stand-in for the AMap map SDK (com.amap.api.maps): a marker on the stand-in map; a change is
// shown on the map view at once.
package com.amap.api.maps.model;

public class Marker {
    private final String title;
    private final float hue;
    private LatLng position;
    private boolean infoWindowShown;
    private final Runnable onChange;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.title = options.title;
        this.hue = options.icon == null ? 0f : options.icon.hue;
        this.onChange = onChange;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public float getHue() {
        return hue;
    }
}
