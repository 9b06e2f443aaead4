/*
 * Sends one "sdk-audit" record per SDK function per app version by pairing an in-memory cache with
 * persisted version values. shouldLog decides once per process for each function and caches the
 * answer; logOnce sends when it is true, then flips the cache to false so repeat calls in the same
 * process send nothing.
 */
package com.pridalio.android.audit;

import android.content.Context;

import com.pridalio.android.device.AppInfo;
import com.pridalio.android.logger.LogLevel;

import java.util.HashMap;
import java.util.Map;

public class SdkUsageAudit {
    private static final Map<String, Boolean> loggedFunctions = new HashMap<String, Boolean>();
    
    /**
     * Logging the SDK usage only once for an app version.
     * 
     * @param context
     * @param functionName
     */
    public static synchronized void logOnce(Context context, String functionName) {
        if (SdkUsageAudit.shouldLog(context, functionName)) {
            // Send an audit log
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sdkFunction", functionName);
            SdkUsageAudit.sendAuditLog(context, params);
            
            // Setting false makes later shouldLog calls return false from the cache without
            // touching the store.
            SdkUsageAudit.markLogged(functionName, false);
        }
    }
    
    private synchronized static void sendAuditLog(Context context, Map<String, Object> params) {
        AuditLogger.getInstance(context).log("sdk-audit", LogLevel.INFO, "TOAST SDK usage log.", params);
    }
    
    private synchronized static void markLogged(String functionName, boolean logged) {
        SdkUsageAudit.loggedFunctions.put(functionName, logged);
    }
    
    private synchronized static boolean shouldLog(Context context, String functionName) {
        if (!loggedFunctions.containsKey(functionName)) {
            int versionCode = AppInfo.getVersionCode(context);
            String versionName = AppInfo.getVersionName(context);
            // Substituted so equalsIgnoreCase is never called on null, and "unknown" is what gets
            // persisted.
            if (versionName == null) {
                versionName = "unknown";
            }
            
            VersionStore versionStore = new VersionStore(context);
            // First run: saved code defaults to 0 and saved name is null, equalsIgnoreCase(null)
            // is false, so it logs; a later launch with the same code 12 and name "1.2" gives
            // false.
            boolean shouldLog = (versionCode != versionStore.getSavedVersionCode(functionName)) || !versionName.equalsIgnoreCase(versionStore.getSavedVersionName(functionName));
            // Current values are saved whether or not a record ends up sent.
            versionStore.saveVersionCode(functionName, versionCode);
            versionStore.saveVersionName(functionName, versionName);

            SdkUsageAudit.loggedFunctions.put(functionName, shouldLog);
        }
        
        return loggedFunctions.get(functionName);
    }
}
