/*
 * Stand-in for Play services' GoogleApiClient (play-services-base), which connects to the Play
 * services app, absent here: it connects at once (onConnected on the main thread) and on disconnect
 * ends the location updates requested through it (LocationServices.FusedLocationApi).
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }

    public Context context;
    /** The location listeners registered with the device's LocationManager through this client. */
    public final List<LocationListener> locationListeners = new ArrayList<>();
    private List<ConnectionCallbacks> callbacks;

    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> callbacks.forEach(c -> c.onConnected(null)));
    }

    public void disconnect() {
        locationListeners.forEach(context.getSystemService(LocationManager.class)::removeUpdates);
        locationListeners.clear();
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** Connecting never fails here. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient();
            client.context = context;
            client.callbacks = callbacks;
            return client;
        }
    }
}
