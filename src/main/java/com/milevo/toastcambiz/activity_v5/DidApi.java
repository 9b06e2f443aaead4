package com.milevo.toastcambiz.activity_v5;

import com.milevo.toastcambiz.engine.queue.TaskDispatcher;

/**
 * DID requests of the DID screens, queued on the shared TaskDispatcher.
 */
public class DidApi {
    /** 811 */
    public static void requestDidList() {
        TaskDispatcher.getInstance().requestDidPreInstallList();
    }

    /** 812 */
    public static void registerDid(String shopId, String serialNo, String name) {
        TaskDispatcher.getInstance().requestInstallDid(shopId, serialNo, name);
    }
}
