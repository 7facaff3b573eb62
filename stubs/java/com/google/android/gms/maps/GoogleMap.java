// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): keeps its camera and markers; the
// SupportMapFragment shows them as text. Camera moves by the app report to the listeners at once; a test pans
// like a user with standInPanByUser. Call on the main thread.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private Marker infoWindowMarker;
    private FrameLayout container;
    private TextView label;
    private View infoWindow;

    GoogleMap() {}

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Jumps at once with no animation, and both listeners run before this returns. The real map
     * animates over time and reports idle only when the camera comes to rest.
     */
    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        render();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        render();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** The visible region: one 256-pixel tile's span around the camera target at the current zoom. */
    public Projection getProjection() {
        // The span is 360 degrees halved per zoom level, the same in both directions whatever the
        // view's size, and latitude gets no Mercator scaling, unlike the real projection. At zoom
        // 2 the region is 90 by 90 degrees around the target.
        double span = 360.0 / Math.pow(2.0, camera.zoom);
        LatLng t = camera.target;
        LatLng sw = new LatLng(t.latitude - span / 2, t.longitude - span / 2);
        LatLng ne = new LatLng(t.latitude + span / 2, t.longitude + span / 2);
        LatLng nw = new LatLng(ne.latitude, sw.longitude);
        LatLng se = new LatLng(sw.latitude, ne.longitude);
        return new Projection(new VisibleRegion(sw, se, nw, ne, new LatLngBounds(sw, ne)));
    }

    // ---- stand-in controls (not SDK API) ----

    /** The markers on the map, oldest first. */
    public List<Marker> standInMarkers() {
        return new ArrayList<>(markers);
    }

    /** Moves the camera as a user's drag would: move-started (REASON_GESTURE), then idle. */
    public void standInPanByUser(LatLng target) {
        move(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE);
    }

    // ---- internals ----

    private void move(CameraUpdate update, int reason) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        // Tilt and bearing always become 0 here. The real newLatLng and zoomTo keep the current
        // tilt and bearing.
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? update.zoom : camera.zoom, 0f, 0f);
        render();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    @Override
    public void onInfoWindow(Marker marker, boolean shown) {
        infoWindowMarker = shown ? marker : (infoWindowMarker == marker ? null : infoWindowMarker);
        render();
    }

    @Override
    public void onRemove(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) infoWindowMarker = null;
        render();
    }

    void attach(FrameLayout view) {
        container = view;
        label = new TextView(view.getContext());
        label.setTextSize(14f);
        label.setPadding(16, 16, 16, 16);
        container.addView(label);
        render();
    }

    void detach() {
        container = null;
        label = null;
        infoWindow = null;
    }

    private void render() {
        if (container == null) return;
        StringBuilder text = new StringBuilder("Map at ")
                .append(camera.target.latitude).append(", ").append(camera.target.longitude)
                .append(" (zoom ").append(camera.zoom).append(")");
        for (Marker m : markers) {
            text.append("\n\u2022 ").append(m.getTitle() == null ? m.getPosition() : m.getTitle());
            if (m.getSnippet() != null) text.append(" \u2014 ").append(m.getSnippet());
        }
        label.setText(text);
        if (infoWindow != null) {
            container.removeView(infoWindow);
            infoWindow = null;
        }
        if (infoWindowMarker != null) {
            View view = null;
            if (infoWindowAdapter != null) {
                view = infoWindowAdapter.getInfoWindow(infoWindowMarker);
                if (view == null) view = infoWindowAdapter.getInfoContents(infoWindowMarker);
            }
            if (view == null) {
                TextView title = new TextView(container.getContext());
                title.setText(infoWindowMarker.getTitle());
                view = title;
            }
            if (view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
            container.addView(view, params);
            infoWindow = view;
        }
    }
}
