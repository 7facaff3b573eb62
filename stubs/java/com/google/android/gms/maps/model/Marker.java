// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker on a GoogleMap stand-in.
package com.google.android.gms.maps.model;

public final class Marker {
    /** What a marker needs from its map (implemented by GoogleMap). */
    public interface Host {
        void onInfoWindow(Marker marker, boolean shown);

        void onRemove(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    /**
     * Public here so GoogleMap can build markers. The real Marker has no public constructor and
     * comes only from GoogleMap.addMarker.
     */
    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        host.onInfoWindow(this, true);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        host.onInfoWindow(this, false);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        host.onRemove(this);
    }
}
