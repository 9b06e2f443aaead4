/*
 * Starts the IoT hub management request asynchronously and passes its mapped rows to the caller,
 * or null on failure.
 */
package com.milevo.toastcambiz.activity.iothub.list

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.deviceService

object DeviceManageRepository {
    fun loadItems(callback: (List<Any>?) -> Unit) {
        API.deviceService.getIotHubManage().enqueue(DeviceManageCallback(callback))
    }
}
