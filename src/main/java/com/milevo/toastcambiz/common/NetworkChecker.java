/*
 * Reports the device's connectivity from ConnectivityManager and tests reachability with a system
 * ping. getNetworkType turns the active network into a numeric code, which isWifiConnected tests.
 * isHostReachable runs PingTask on an AsyncTask and blocks the caller until the ping's exit status
 * comes back.
 */
package com.milevo.toastcambiz.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class NetworkChecker {
    public Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when there is no active network or its type is not listed, 1 for Wi-Fi or
     * Ethernet, 2 for mobile or Bluetooth, and 3 for WiMAX.
     */
    public int getNetworkType() {
        int iNetworkType = 0;
        boolean boolNetworkInfo = (boolean) (null != ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());

        if (boolNetworkInfo == true){
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if(info.getType() == ConnectivityManager.TYPE_WIMAX){
                iNetworkType = 3;
            }else if(info.getType() == ConnectivityManager.TYPE_ETHERNET){
                iNetworkType = 1;
            }else if(info.getType() == ConnectivityManager.TYPE_MOBILE || info.getType() ==ConnectivityManager.TYPE_BLUETOOTH){
                iNetworkType = 2;
            }else if(info.getType() == ConnectivityManager.TYPE_WIFI){
                iNetworkType = 1;
            }
        }

        return iNetworkType;
    }

    /**
     * Blocks on get() until the background ping finishes, so the caller waits up to the ping
     * deadline. Interruption or a task failure leaves the result false.
     */
    public boolean isHostReachable(String host){
        boolean boolReachable = false;
        try {
            PingTask ping = new PingTask();
            String sHost = "www.google.com";
            boolReachable = ping.execute(sHost).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return boolReachable;
    }

    private class PingTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean bReturn = false;
            Runtime runtime = Runtime.getRuntime();
            Process ipProcess = null;
            int exitValue;

            try {
                // -c 1 sends a single echo request and -w 6 ends ping after six seconds at most,
                // so a silent host gives a nonzero exit rather than a hang.
                ipProcess = runtime.exec("ping -c 1 -w 6 " + strings[0]);

                ipProcess.waitFor();
                exitValue = ipProcess.exitValue();
                // exitValue 0이면 정상
                if(exitValue == 0){
                    bReturn = true;
                }else{
                    bReturn = false;
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }finally {
                // The process is destroyed even after an exception, and an I/O or interrupt
                // failure leaves the result false.
                if (ipProcess != null) {
                    ipProcess.destroy();
                }
            }

            return bReturn;
        }
    }

    /**
     * True for code 1, which covers Ethernet as well as Wi-Fi.
     */
    public boolean isWifiConnected() {
        boolean boolForced = false;
        if(getNetworkType() == 1){
            boolForced = true;
        }
        return boolForced;
    }



}
