// Stand-in for play-services-maps' UiSettings (see GoogleMap).
package com.google.android.gms.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
