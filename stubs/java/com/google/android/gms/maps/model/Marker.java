// Stand-in for play-services-maps' Marker (see GoogleMap): the map stand-in draws no markers.
package com.google.android.gms.maps.model;

public final class Marker {
}
