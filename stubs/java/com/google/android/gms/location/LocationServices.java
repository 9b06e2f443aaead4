/*
 * Stand-in for Play services' LocationServices (play-services-location), whose fused location comes
 * from the Play services app, absent here: FusedLocationApi answers from the device's GPS provider
 * (LocationManager). The clients are the real library's; their API's client finds no Play services app.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API", new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Api.ApiOptions.NoOptions options,
                com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener failed) {
            // not connected; connecting reports the Play services app missing
            return (Api.Client) java.lang.reflect.Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class}, (client, method, args) -> {
                if (method.getName().equals("connect")) ((BaseGmsClient.ConnectionProgressReportCallbacks) args[0]).onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                return method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == int.class ? (Object) 0 : null;
            });
        }
    }, new Api.ClientKey<>());

    public static final FusedLocationProviderApi FusedLocationApi = (client, request, listener) -> {
        android.location.LocationListener fix = listener::onLocationChanged;
        client.context.getSystemService(LocationManager.class).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, fix, Looper.getMainLooper());
        client.locationListeners.add(fix);
    };

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
