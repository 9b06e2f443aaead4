/*
 * Packs beacon identifiers and trigger lists into Intent extras and reads them back, so a receiver
 * started by the system gets its data from the firing Intent. Beacon fields travel as five
 * separate string extras under the same keys on both sides. Triggers travel as one JSON string
 * written and read with the shared Jackson mapper.
 */
package com.milevo.toastcamcore.access.recever

import android.content.Intent
import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.util.JacksonHelper

internal object BeaconIntents {

    /**
     * Returns null as soon as any of the five extras is absent, so an intent filled by
     * putBeaconItem from an item with any null field reads back as null.
     */
    fun getBeaconItem(intent: Intent): BeaconItem? {
        val targetId = intent.getStringExtra("targetId")?: return null
        val cameraId = intent.getStringExtra("cameraId")?: return null
        val beaconId = intent.getStringExtra("beaconId")?: return null
        val major = intent.getStringExtra("major")?: return null
        val minor = intent.getStringExtra("minor")?: return null
        return BeaconItem(targetId, cameraId, beaconId, major, minor)
    }

    fun getTriggers(intent: Intent) : List<AccessPoint.Trigger>? {
        return try {
            intent.getStringExtra("triggers")?.let {
                // A missing extra gives null, and any parse failure is also turned into null,
                // which callers treat as nothing to process.
                JacksonHelper.ObjectMapper.readValue(it,
                    JacksonHelper.ObjectMapper.typeFactory
                        .constructCollectionType(List::class.java, AccessPoint.Trigger::class.java)) as List<AccessPoint.Trigger>
            }
        } catch (e : Exception) {
            null
        }
    }

    fun putTriggers(intent: Intent, triggers: List<AccessPoint.Trigger>) : Intent {
        // Serializes the whole list as one JSON string under the key that getTriggers reads.
        intent.putExtra("triggers", JacksonHelper.ObjectMapper.writeValueAsString(triggers))
        return intent
    }

    fun putBeaconItem(intent: Intent, beaconItem: BeaconItem) : Intent {
        intent.putExtra("targetId", beaconItem.targetId)
        intent.putExtra("cameraId", beaconItem.cameraId)
        intent.putExtra("beaconId", beaconItem.beaconId)
        intent.putExtra("major", beaconItem.major)
        intent.putExtra("minor", beaconItem.minor)
        return intent
    }
}
