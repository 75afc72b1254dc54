// Stand-in for the AMap map SDK (com.amap.api.maps): a plain view in place of the map renderer. It
// draws a blank map with each marker as a dot placed around the camera's point, its title beside
// it, and passes a tap on a marker to AMap's marker-click listener. It loads no tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, and savedInstanceState is ignored; the map already exists from
     * construction, while the SDK's MapView sets up its map here.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        map.markers.clear();
        map.markerClickListener = null;
    }

    /** Screen point of a position: the camera's point is the centre, 2^zoom pixels per degree. */
    private float[] toScreen(LatLng position) {
        LatLng center = map.cameraTarget != null ? map.cameraTarget : position;
        double scale = Math.pow(2, map.zoom);
        float x = (float) (getWidth() / 2f + (position.longitude - center.longitude) * scale);
        float y = (float) (getHeight() / 2f - (position.latitude - center.latitude) * scale);
        return new float[]{x, y};
    }

    private float radius() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        for (Marker marker : map.markers) {
            LatLng position = marker.getPosition() != null ? marker.getPosition() : map.cameraTarget;
            if (position == null) {
                continue;
            }
            float[] p = toScreen(position);
            paint.setColor(Color.HSVToColor(new float[]{marker.getHue(), 0.8f, 0.9f}));
            canvas.drawCircle(p[0], p[1], radius(), paint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(marker.getTitle(), p[0] + radius() * 1.5f, p[1] + radius() / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
            for (Marker marker : map.markers) {
                LatLng position = marker.getPosition() != null ? marker.getPosition() : map.cameraTarget;
                if (position == null) {
                    continue;
                }
                float[] p = toScreen(position);
                if (Math.hypot(event.getX() - p[0], event.getY() - p[1]) <= radius() * 2) {
                    // The listener's return value is ignored, so a false return shows no info
                    // window here, unlike the SDK's default on a marker click.
                    map.markerClickListener.onMarkerClick(marker);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
