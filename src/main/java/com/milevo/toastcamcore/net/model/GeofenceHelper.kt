package com.milevo.toastcamcore.net.model

import android.location.Location

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest

/**
 * Trigger 와 사용자와의 거리를 미터(m) 단위로 계산합니다.
 *
 * @param trigger 계산 대상 트리거
 * @param location 사용자의 위치 정보
 * @return 사용자와 트리거의 거리(m)
 */
fun distanceToTrigger(trigger: AccessPoint.Trigger, location: Location): Float {
    val result = FloatArray(3) { 0F }
    Location.distanceBetween(
        location.latitude,
        location.longitude,
        trigger.latLng.lat,
        trigger.latLng.lng,
        result,
    )
    // result[0] is the distance in meters. The other slots receive bearings and are ignored.
    return result[0]
}

/**
 * 지오펜스 요청의 ID가 서브 트리거용인지 확인합니다.
 */
fun isSubTrigger(geofenceRequestId: String?): Boolean =
    geofenceRequestId?.contains("SUB_TRIGGER") == true

/**
 * Trigger를 Geofence 로 변환합니다.
 */
fun toGeofenceBuilder(trigger: AccessPoint.Trigger): Geofence {
    return Geofence.Builder()
        .apply {
            // The trigger ID becomes the request ID that isSubTrigger later searches for
            // SUB_TRIGGER.
            setRequestId(trigger.triggerId!!)
            setCircularRegion(trigger.latLng.lat, trigger.latLng.lng, trigger.distance)
            setExpirationDuration(Geofence.NEVER_EXPIRE)
            setTransitionTypes(trigger.triggerType)
        }
        .build()
}

/**
 * 지오펜스 요청 정보를 생성합니다.
 */
fun buildGeofencingRequest(triggers: List<AccessPoint.Trigger>): GeofencingRequest {
    val geofences = triggers.map { trigger -> toGeofenceBuilder(trigger) }
    return GeofencingRequest.Builder()
        .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_EXIT)
        .addGeofences(geofences)
        .build()
}
