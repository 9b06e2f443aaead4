// Stand-in for play-services-maps' OnMapReadyCallback (the map needs the Play services app, which the
// host lacks): see MapFragment.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
