/* Stand-in for Google Maps (play-services-maps, not served to this build): told when the map is ready. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
