/*
 * Adapts the shared AccessApi contract to calls on API.accessService. Two methods return the
 * service's calls unchanged for the caller to run. The access point lookup is started here and
 * reported through the two lambdas. Missing ids are sent as empty strings rather than null.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.accessService
import com.milevo.toastcamcore.access.AccessApi
import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.AccessPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The staff access logging's calls over the shop access service.
 */
object ShopAccessApi : AccessApi {
    /**
     * A null shopId goes out as "", and the other log fields pass through as they are.
     */
    override fun requestStaffAccess(log: AccessLog) =
        API.accessService.reportStaffAccess(log.shopId ?: "", log.isEnter, log.time, log.type, log.beaconUUID)

    override fun requestCompareIp(item: BeaconItem) = API.accessService.compareIp(item.targetId ?: "", item.uuid)

    /**
     * Runs asynchronously, and Retrofit invokes one of the two callbacks per request.
     */
    override fun requestAccessPoints(onSuccess: (AccessPoint?) -> Unit, onFailure: (Throwable) -> Unit) {
        API.accessService.getAccessPoint().enqueue(object : Callback<AccessPoint> {
            // Retrofit also reports error status codes here, with a null body, so onSuccess can
            // receive null.
            override fun onResponse(call: Call<AccessPoint>, response: Response<AccessPoint>) = onSuccess(response.body())
            override fun onFailure(call: Call<AccessPoint>, t: Throwable) = onFailure(t)
        })
    }
}
