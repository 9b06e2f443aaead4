/*
 * Models an access-point response read from JSON by Jackson, where geofenceList and accessList
 * fill geofences and beacons, and lets it travel through Android Parcels. AccessPoint holds
 * geofences and beacons, and its lazy triggers joins each geofence to the beacon that shares its
 * targetId. Each nested type writes its fields in a fixed order. A matching top-level Creator
 * reads them back in that same order, so a writer and its reader must change together. Lists are
 * written as a presence flag of 1 or 0, then a size, then the elements.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@Suppress("unused")
data class AccessPoint(
    private val code: String?,
    val errorCode: String?,
    val type: String?,

    @JsonProperty("geofenceList")
    val geofences: List<Geofence>?,

    @JsonProperty("accessList")
    val beacons: List<Beacon>?
) : Parcelable {

    /**
     * True only when code equals "ok" in any case, such as "OK". A null code gives false.
     */
    val isSuccessful by lazy { code?.equals("ok", ignoreCase = true) ?: false }

    // A geofence without a matching beacon invalidates the whole list
    val triggers: List<Trigger>? by lazy {
        // The return@lazy null inside map exits the whole lazy block, not just this element, so
        // the result is null rather than a shorter list. A null geofences also gives null. If
        // several beacons share a targetId, the first one is used.
        geofences?.map { geofence ->
            val beacon = beacons?.firstOrNull { it.targetId == geofence.targetId } ?: return@lazy null
            // The beacon id must have at least three colon-separated parts. For example, "abc:1:2"
            // gives beaconId "abc", major "1" and minor "2". Parts after the third are ignored.
            // Fewer than three parts make the destructuring throw IndexOutOfBoundsException.
            val (beaconId, major, minor) = beacon.beaconId.split(":")

            Trigger(
                targetId = geofence.targetId,
                latLng = geofence.latLng,
                distance = geofence.distance,
                cameraId = beacon.cameraId,
                beaconId = beaconId,
                major = major,
                minor = minor
            )
        }
    }

    @Keep
    @Suppress("unused")
    data class Geofence(
        val inOutStatus: String?,
        val distance: Float,

        @JsonProperty("shopId")
        val targetId: String?,

        private val position: String
    ) : Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = GeofenceCreator()
        }

        /**
         * The position is expected as "lat,lng", so "37.5,127.0" gives LatLng(37.5, 127.0). The
         * value is parsed on first access. A missing comma or a non-numeric part throws at that
         * point.
         */
        val latLng by lazy {
            val (lat, lng) = position.split(",")
            LatLng(lat = lat.toDouble(), lng = lng.toDouble())
        }

        /**
         * This order must match GeofenceCreator: inOutStatus, distance, targetId, position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(inOutStatus)
            dest.writeFloat(distance)
            dest.writeString(targetId)
            dest.writeString(position)
        }

        override fun describeContents() = 0
    }

    @Keep
    @Suppress("unused")
    data class Beacon(
        val beaconInOutStatus: String?,
        val cameraId: String?,
        val beaconId: String,

        @JsonProperty("shopId")
        val targetId: String?
    ) : Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = BeaconCreator()
        }

        override fun describeContents() = 0

        /**
         * This order must match BeaconCreator: beaconInOutStatus, cameraId, beaconId, targetId.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(beaconInOutStatus)
            dest.writeString(cameraId)
            dest.writeString(beaconId)
            dest.writeString(targetId)
        }
    }

    @Keep
    @Suppress("unused")
    data class Trigger(
        val targetId: String?,
        val latLng: LatLng,
        val distance: Float,
        var cameraId: String?,
        var beaconId: String?,
        val major: String?,
        val minor: String?,

        val triggerId: String? = targetId
    ) : Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = TriggerCreator()
        }

        /**
         * Computed once at construction from triggerId, and triggerType is derived from it.
         */
        val isSubTrigger: Boolean = isSubTrigger(triggerId)

        // 2 for a sub trigger, 3 otherwise
        val triggerType: Int
            get() = if (isSubTrigger) {
                2
            } else {
                3
            }

        /**
         * Copies this trigger with a third of its distance, so 300 becomes 100. It keeps location,
         * camera and beacon values. The triggerId gets a "::SUB_TRIGGER" suffix, and a null
         * targetId becomes "null::SUB_TRIGGER" through the string template.
         */
        internal fun subTrigger(): Trigger {
            return Trigger(
                targetId = this.targetId,
                latLng = this.latLng,
                distance = this.distance / 3F,
                cameraId = this.cameraId,
                beaconId = this.beaconId,
                major = this.major,
                minor = this.minor,
                triggerId = "${this.targetId}::SUB_TRIGGER"
            )
        }

        override fun describeContents() = 0

        /**
         * LatLng is written inline with no null flag, so TriggerCreator reads it with
         * LatLng.CREATOR at this same position. triggerId goes last.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(targetId)
            this.latLng.writeToParcel(dest, 0)
            dest.writeFloat(distance)
            dest.writeString(cameraId)
            dest.writeString(beaconId)
            dest.writeString(major)
            dest.writeString(minor)
            dest.writeString(triggerId)
        }
    }

    @Keep
    @Suppress("unused")
    data class LatLng(
        val lat: Double,
        val lng: Double
    ) : Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = LatLngCreator()
        }

        override fun describeContents() = 0
        
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(lat)
            dest.writeDouble(lng)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the three strings, then each list as a flag and, when present, its size and elements.
     * For example, two geofences and null beacons write 1, 2, geofence, geofence, 0. An empty list
     * writes 1, 0, so null and empty stay distinct after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(errorCode)
        dest.writeString(type)

        if (geofences != null) {
            dest.writeInt(1)
            dest.writeInt(geofences.size)
            geofences.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }

        if (beacons != null) {
            dest.writeInt(1)
            dest.writeInt(beacons.size)
            beacons.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = AccessPointCreator()
    }
}

/**
 * Reads fields in Geofence.writeToParcel order. position is non-null in Geofence, so !! asserts
 * that a string was written in that slot.
 */
class GeofenceCreator : Parcelable.Creator<AccessPoint.Geofence> {
    override fun createFromParcel(source: Parcel): AccessPoint.Geofence {
        return AccessPoint.Geofence(
            inOutStatus = source.readString(),
            distance = source.readFloat(),
            targetId = source.readString(),
            position = source.readString()!!
        )
    }

    override fun newArray(size: Int): Array<AccessPoint.Geofence?> {
        return arrayOfNulls(size)
    }
}

/**
 * Reads fields in Beacon.writeToParcel order. beaconId is non-null in Beacon, which the !! relies
 * on.
 */
class BeaconCreator : Parcelable.Creator<AccessPoint.Beacon> {
    override fun createFromParcel(source: Parcel): AccessPoint.Beacon {
        return AccessPoint.Beacon(
            beaconInOutStatus = source.readString(),
            cameraId = source.readString(),
            beaconId = source.readString()!!,
            targetId = source.readString()
        )
    }

    override fun newArray(size: Int): Array<AccessPoint.Beacon?> {
        return arrayOfNulls(size)
    }
}

class TriggerCreator : Parcelable.Creator<AccessPoint.Trigger> {
    override fun createFromParcel(source: Parcel): AccessPoint.Trigger {
        // triggerId is read back explicitly rather than left to its default. Because of this, a
        // sub trigger keeps its suffix and its type after unparceling.
        return AccessPoint.Trigger(
            targetId = source.readString(),
            latLng = AccessPoint.LatLng.CREATOR.createFromParcel(source),
            distance = source.readFloat(),
            cameraId = source.readString(),
            beaconId = source.readString(),
            major = source.readString(),
            minor = source.readString(),
            triggerId = source.readString()
        )
    }

    override fun newArray(size: Int): Array<AccessPoint.Trigger?> {
        return arrayOfNulls(size)
    }
}

class LatLngCreator : Parcelable.Creator<AccessPoint.LatLng> {
    /**
     * lat is read before lng, matching LatLng.writeToParcel.
     */
    override fun createFromParcel(source: Parcel): AccessPoint.LatLng {
        return AccessPoint.LatLng(
            lat = source.readDouble(),
            lng = source.readDouble()
        )
    }

    override fun newArray(size: Int): Array<AccessPoint.LatLng?> {
        return arrayOfNulls(size)
    }
}

class AccessPointCreator : Parcelable.Creator<AccessPoint> {
    override fun createFromParcel(source: Parcel): AccessPoint {
        val code = source.readString()
        // This holds the errorCode field and is passed to errorCode below.
        val errorMessage = source.readString()
        val type = source.readString()

        var geofences: ArrayList<AccessPoint.Geofence>? = null
        // A nonzero flag is followed by a size. The loop counts that size down, reading one
        // Geofence per step. A size of 0 yields an empty list, not null.
        if (source.readInt() != 0) {
            var geofenceSize = source.readInt()
            geofences = ArrayList(geofenceSize)
            while (geofenceSize != 0) {
                geofences.add(AccessPoint.Geofence.CREATOR.createFromParcel(source))
                geofenceSize--
            }
        }

        var beacons: ArrayList<AccessPoint.Beacon>? = null
        // Beacons are read after geofences because writeToParcel writes them in that order. The
        // same flag-then-size layout applies.
        if (source.readInt() != 0) {
            var beaconSize = source.readInt()
            beacons = ArrayList(beaconSize)
            while (beaconSize != 0) {
                beacons.add(AccessPoint.Beacon.CREATOR.createFromParcel(source))
                beaconSize--
            }
        }

        // Any triggers are rebuilt lazily from the restored lists, since triggers itself is never
        // parceled.
        return AccessPoint(
            code = code,
            errorCode = errorMessage,
            type = type,
            geofences = geofences,
            beacons = beacons
        )
    }

    override fun newArray(size: Int): Array<AccessPoint?> {
        return arrayOfNulls(size)
    }
}
