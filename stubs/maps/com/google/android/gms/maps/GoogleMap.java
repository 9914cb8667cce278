// Stand-in for Google Maps' GoogleMap (no maps package is served here): it keeps the camera, markers
// and listeners that the app sets, gives my location from the LocationManager's last fix, and draws
// nothing but a plain view that names the marker shown. A click on that view is the event that the
// app listens for: a map click at the touched point, and a click on the shown marker's info window.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    final TextView view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private boolean myLocationEnabled;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private float touchX = -1, touchY = -1;

    GoogleMap(TextView view) {
        this.view = view;
        view.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
        view.setTextColor(Color.rgb(0x1B, 0x5E, 0x20));
        view.setGravity(Gravity.CENTER);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchX = event.getX();
                touchY = event.getY();
            }
            return false;
        });
        view.setOnClickListener(v -> click());
    }

    private void click() {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(pointAt(touchX, touchY));
        }
        if (infoWindowClickListener != null && !markers.isEmpty()) {
            infoWindowClickListener.onInfoWindowClick(markers.get(markers.size() - 1));
        }
    }

    /** The point under (x, y) with the camera's target at the view's centre; 256 << zoom dp span 360 degrees. */
    private LatLng pointAt(float x, float y) {
        float width = view.getWidth(), height = view.getHeight();
        if (x < 0) {
            x = width / 2;
            y = height / 2;
        }
        // For example, zoom 2 at density 1 gives 360/1024, about 0.35 degrees per pixel, on both
        // axes. This stub scales latitude linearly, unlike the library's Mercator projection.
        double degreesPerPixel = 360 / (256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density);
        return new LatLng(camera.target.latitude - (y - height / 2) * degreesPerPixel,
                camera.target.longitude + (x - width / 2) * degreesPerPixel);
    }

    private void refresh() {
        Marker shown = markers.isEmpty() ? null : markers.get(markers.size() - 1);
        LatLng point = shown == null ? camera.target : shown.getPosition();
        view.setText((shown == null || shown.getTitle() == null ? "" : shown.getTitle() + "\n")
                + String.format("%.5f, %.5f", point.latitude, point.longitude));
    }

    /**
     * No permission is checked here, unlike the library, which throws SecurityException when
     * enabling without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The newest last known fix of the enabled providers; null when disabled, without permission or without a fix. */
    public Location getMyLocation() {
        // This reads the LocationManager, unlike the library, whose location comes from the map's
        // own location layer.
        Context context = view.getContext();
        if (!myLocationEnabled || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void clear() {
        markers.clear();
        refresh();
    }

    /**
     * The camera moves at once, unlike the library, which animates the move over time.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        refresh();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }
}
