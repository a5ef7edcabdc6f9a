/*
 * Stand-in for Google Maps (play-services-maps, not served to this build): turns screen points of
 * the map view into places and back, in the Web Mercator projection (256 px wide world at zoom 0).
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double x = x(camera.target.longitude) * scale + point.x - width / 2.0;
        double y = y(camera.target.latitude) * scale + point.y - height / 2.0;
        return new LatLng(latitude(y / scale), longitude(x / scale));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, height));
        LatLng northeast = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /** The camera that shows [bounds] within a width x height view, [padding] px from its edges. */
    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double west = x(bounds.southwest.longitude), east = x(bounds.northeast.longitude);
        double north = y(bounds.northeast.latitude), south = y(bounds.southwest.latitude);
        double spanX = Math.max(east - west, 1e-9), spanY = Math.max(south - north, 1e-9);
        double zoomX = Math.log(Math.max(width - 2 * padding, 1) / (256 * spanX)) / Math.log(2);
        double zoomY = Math.log(Math.max(height - 2 * padding, 1) / (256 * spanY)) / Math.log(2);
        float zoom = (float) Math.max(0, Math.min(21, Math.min(zoomX, zoomY)));
        return CameraPosition.fromLatLngZoom(new LatLng(latitude((north + south) / 2), longitude((west + east) / 2)), zoom);
    }

    /** The longitude at [x] (0..1 of the world's width); the inverse of x(). */
    private static double longitude(double x) {
        return x * 360 - 180;
    }

    /** The latitude at [y] (0..1 of the world's height); the inverse of y(). */
    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
