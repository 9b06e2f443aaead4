/*
 * Fetches the advertising id from Google Play Services on a new thread and hands it to one shared
 * static callback. setContext must run before requestAdId, which stores the callback and then
 * starts the fetch. The thread reads both static fields only when it runs.
 */
package ads.identifier;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdHelper {

	static IdCallback listener;
	static Context appContext;

	public static void setContext(Context c){
		appContext = c;
	}

    /** Looks up the advertising id on a background thread; setContext must be called first. */
    public static void requestAdId(IdCallback cb) {

		if(appContext == null){
			// Thrown on the calling thread before any fetch starts.
			throw new Error("initialize!");
		}
        setListener(cb);
        new IdFetcher().start();
    }

    public static void setListener(IdCallback cb) {
        if (listener != cb) {
            listener = null;
        }
        // Whatever the prior value, the field ends holding cb, so a later request redirects
        // results from a fetch that is still running.
        listener = cb;
    }

	private static class IdFetcher extends Thread {
		
        @Override
        public void run() {
        	String idStatus = null;
        	AdvertisingIdClient.Info adInfo = null;
            try {
            	// A blocking lookup, which is why it runs on its own thread.
            	adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            } catch (IOException e) {
                idStatus = "(0001)";
            } catch (GooglePlayServicesRepairableException e) {
                idStatus = "(0002)";
            } catch (GooglePlayServicesNotAvailableException e) {
                idStatus = "(0003)";
            }
        
            // Without an id, report a marker carrying the failure code instead
            String adId = null;
        	if(adInfo != null){
        		adId = adInfo.getId();
		    } else {
			    adId = "AdIdIsNull"+idStatus;
		    }
			// Copied to a local so the check and the call use the same callback, and error is
			// false even for the marker.
			IdCallback current = listener;
			if (current != null) {
                current.onResult(adId, false);
            }
		}
	}

    public interface IdCallback {
        void onResult(String data, boolean error);
    }
}
