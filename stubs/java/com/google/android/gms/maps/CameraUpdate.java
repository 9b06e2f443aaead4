// Stand-in for play-services-maps' CameraUpdate (see GoogleMap).
package com.google.android.gms.maps;

public final class CameraUpdate {
}
