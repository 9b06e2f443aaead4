/*
 * Fetches the advertising ID on a background AsyncTask. Back on the main thread, it sends a
 * non-empty ID to the server through MemberApi.getExid and logs the response or the error. When
 * limit ad tracking is on, when the lookup throws, or when the ID is empty, the task yields an
 * empty string and nothing is sent.
 */
package com.pridalio.android.paycoid.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.http.OnResponseListener;
import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.log.Logger;

public class AidManager {
    private static final String TAG = "c";

    /**
     * Empty IDs are dropped here, which covers every failure path of doInBackground.
     */
    private static void saveAid(final String adid) {
        if (StringUtil.isNotEmpty(adid)) {
            MemberApi.getExid(
                    adid,
                    new OnResponseListener<String>() {
                        @Override
                        public void onResponse(final ApiResult<String> result) {
                            Logger.debug(TAG, "success save aid:response=" + result.getData());
                        }

                        @Override
                        public void onError(final Exception ex) {
                            Logger.error(TAG, "Error occurred in saveAid():response=" + ex.getLocalizedMessage());
                        }
                    }
            );
        }
    }


    public static void requestAid(final Context context) {
        try {
            new AsyncTask<Void, Void, String>() {

                @Override
                protected String doInBackground(Void... params) {
                    String adid = "";
                    final AdvertisingIdClient.Info adInfo;

                    try {
                        // getAdvertisingIdInfo blocks and may not be called on the main thread,
                        // which is why it runs in doInBackground.
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                        // Opted-out users yield an empty ID, so saveAid sends nothing.
                        if (adInfo.isLimitAdTrackingEnabled()) {
                            return "";
                        }
                    } catch (Exception e) {
                        Logger.errorWithException(TAG, e.getMessage(), e);
                        return "";
                    }

                    if (!StringUtil.isEmpty(adInfo.getId())) {
                        adid = adInfo.getId();
                    }

                    return adid;
                }

                @Override
                protected void onPostExecute(final String adid) {
                    Logger.debug(TAG, "=====aid:" + adid);
                    saveAid(adid);
                }

            }.execute();

        } catch (Exception e) {
            // Covers failures in creating or starting the task; errors inside the lookup are
            // caught separately above.
            Logger.errorWithException(TAG, e.getMessage(), e);
        }
    }
}
