/* Stand-in for Google Maps (play-services-maps, not served to this build): a circle on the map (radius in metres). */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final String id;
    private final CircleOptions options;
    private final List<Circle> onMap;

    public Circle(String id, CircleOptions options, List<Circle> onMap) {
        this.id = id;
        this.options = options;
        this.onMap = onMap;
    }

    public String getId() {
        return id;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
        onMap.remove(this);
    }
}
