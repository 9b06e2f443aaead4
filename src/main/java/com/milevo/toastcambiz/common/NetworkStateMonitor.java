/*
 * A broadcast receiver that turns connectivity changes into calls on one static listener, and
 * updates the NotiSettingsAppWidgetProvider widgets on Wi-Fi state changes. updateNetworkState
 * asks NetworkChecker for the current network type and compares it with the value last stored as
 * AppStateManager's selected group. Only on a change does it store the new type and call the
 * matching listener method. refreshNetworkState first resets the stored value, so the listener
 * fires even if the type has not changed. The context and the listener are static, so every
 * instance shares them, including instances made with the no-argument constructor.
 */
package com.milevo.toastcambiz.common;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class NetworkStateMonitor extends BroadcastReceiver {

    private NetworkChecker connectionMonitor = null;
    private AppStateManager appSettings = null;
    /**
     * Set only by the one-argument constructor; an instance made with the no-argument constructor
     * uses whatever context an earlier instance stored.
     */
    private static Context appContext = null;
    private static NetworkStateListener listener = null;

    public NetworkStateMonitor() {
    }

    public NetworkStateMonitor(Context context){
        appContext = context;
    }

    public static void setListener(NetworkStateListener listener){
        NetworkStateMonitor.listener = listener;
    }

    public interface NetworkStateListener{
         void onMobileConnected();
         void onWifiConnected();
         void onDisconnected();
    }

    public void updateNetworkState() {
        try {
            if(appSettings == null) {
                appSettings = AppStateManager.getInstance();
            }

            if(connectionMonitor == null) {
                connectionMonitor = new NetworkChecker(appContext);
            }

            // Equal types mean no change, so nothing is stored and no listener fires. For example,
            // stored 1 and current 1 does nothing, while stored 1 and current 2 calls
            // onMobileConnected.
            if(appSettings.getSelectedGroup() != connectionMonitor.getNetworkType()) {
                appSettings.setSelectedGroup( connectionMonitor.getNetworkType() );
                // 네트워크 종류: 0 끊김, 1 Wi-Fi, 2·3 모바일
                switch( connectionMonitor.getNetworkType() ) {
                    case 1:
                        if( listener != null  ){
                            listener.onWifiConnected();
                        }
                        break;

                    case 2:
                    case 3:
                        if( listener != null  ){
                            listener.onMobileConnected();
                        }
                        break;

                    case 0:
                        if( listener != null  ){
                            listener.onDisconnected();
                        }
                        break;

                    default:
                        break;
                }

                // The same type is also stored as the selected position.
                appSettings.setSelectedPosition( connectionMonitor.getNetworkType() );
            }

        } catch(Exception e) {
            // Any failure, including one thrown by the listener, is printed and swallowed, so
            // callers never see it.
            e.printStackTrace();
        }
    }

    public void refreshNetworkState() {

        if( appSettings == null){
            appSettings = AppStateManager.getInstance();
        }

        // -1 matches no network type, so the comparison in updateNetworkState always sees a change
        // and the listener is called.
        appSettings.setSelectedGroup(-1);
        updateNetworkState();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // The two actions are checked independently. A null action would throw here and be
            // caught below.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // network state is changed..
                updateNetworkState();
            }
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // Sends ACTION_APPWIDGET_UPDATE to the provider along with the ids of all placed
                // widgets, so the provider's update handling receives each one.
                Intent wifiIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
                wifiIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, NotiSettingsAppWidgetProvider.class));
                wifiIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(wifiIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
