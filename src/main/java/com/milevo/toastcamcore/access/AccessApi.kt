package com.milevo.toastcamcore.access

import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.net.model.CompareIp
import com.milevo.toastcamcore.net.model.StaffAccess
import retrofit2.Call

/**
 * requestAccessPoints reports through callbacks, and its AccessPoint may be null. The other two
 * return a Call instead.
 */
interface AccessApi {
    fun requestStaffAccess(log: AccessLog): Call<StaffAccess>
    fun requestCompareIp(item: BeaconItem): Call<CompareIp>
    fun requestAccessPoints(onSuccess: (AccessPoint?) -> Unit, onFailure: (Throwable) -> Unit)
}
