/*
 * Copies the five identifier fields of an access-point trigger into a BeaconItem, the form the
 * receivers and access logging pass around.
 */
package com.milevo.toastcamcore.access.model

import com.milevo.toastcamcore.net.model.AccessPoint

object TriggerMapper {
    fun toBeaconItem(triggers: AccessPoint.Trigger): BeaconItem {
        return BeaconItem(
            targetId = triggers.targetId,
            cameraId = triggers.cameraId,
            beaconId = triggers.beaconId,
            major = triggers.major,
            minor = triggers.minor
        )
    }

}
