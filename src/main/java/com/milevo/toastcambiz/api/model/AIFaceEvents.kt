/*
 * Models an AI face event reply: a code, a list of events, and the person detected in each event.
 * Event and DetectPerson are parcelled by hand. Fields are written in a fixed order, and
 * createFromParcel must read them back in the same order. A person's groups travel as their names
 * only.
 */
package com.milevo.toastcambiz.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AIFaceEvents(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val events: List<Event>?
) {
    /**
     * Computed once on first read. The code is compared to "ok" ignoring case, and a null code
     * gives false.
     */
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", true) ?: false
    }

    @Keep
    data class Event(
        val eventId: String,
        val deviceId: String,
        val deviceName: String,
        val shopId: String?,
        val shopName: String,
        val detectDate: Long,
        val detectTime: String,
        val detectTimeText: String,
        val playStartTime: Long,
        val playEndTime: Long,
        val playDuraiton: Int,
        val detectPerson: DetectPerson
    ) : Parcelable {
        /**
         * The person's fields follow inline in the same parcel, right after playDuraiton, so
         * adding a field means changing both sides in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(eventId); dest.writeString(deviceId); dest.writeString(deviceName)
            dest.writeString(shopId); dest.writeString(shopName); dest.writeLong(detectDate)
            dest.writeString(detectTime); dest.writeString(detectTimeText); dest.writeLong(playStartTime)
            dest.writeLong(playEndTime); dest.writeInt(playDuraiton); detectPerson.writeToParcel(dest, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Event> {
            /**
             * Reads in write order; shopId is the only string read without !!, matching its
             * nullable type.
             */
            override fun createFromParcel(p: Parcel) = Event(p.readString()!!, p.readString()!!, p.readString()!!,
                p.readString(), p.readString()!!, p.readLong(), p.readString()!!, p.readString()!!, p.readLong(),
                p.readLong(), p.readInt(), DetectPerson.createFromParcel(p))

            override fun newArray(size: Int) = arrayOfNulls<Event>(size)
        }
    }

    @Keep
    data class DetectPerson(
        val id: String,
        val name: String,
        val masterImageUrl: String,
        val groups: List<Group>?
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id); dest.writeString(name); dest.writeString(masterImageUrl)
            // Null groups are written as a null list, and createStringArrayList then returns null,
            // so null survives the round trip.
            dest.writeStringList(groups?.map { it.name })
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DetectPerson> {
            /**
             * Each name read back is wrapped in a new Group, since Group holds only a name.
             */
            override fun createFromParcel(p: Parcel) = DetectPerson(p.readString()!!, p.readString()!!, p.readString()!!,
                p.createStringArrayList()?.map { Group(it) })

            override fun newArray(size: Int) = arrayOfNulls<DetectPerson>(size)
        }
    }

    @Keep
    data class Group(val name: String)
}
