/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps, not served to this build):
 * a camera move, either to a point (at a zoom, or at the current zoom when zoom is NaN) or to fit
 * bounds into a width and height (0: the map's own size).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;
    final int width;
    final int height;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this(target, zoom, bounds, padding, 0, 0);
    }

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
        this.width = width;
        this.height = height;
    }
}
