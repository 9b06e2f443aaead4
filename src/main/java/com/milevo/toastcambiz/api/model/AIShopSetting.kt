/*
 * Holds a shop's settings (hours, capacity counts and its AI camera list) and flattens them into
 * an Android Parcel by hand. Camera and Item each write their fields in a fixed order, and their
 * creators read them back in that same order. AIShopSetting writes each nullable number as a
 * presence flag followed by the value, and writes its camera list as a flag, a size and then each
 * Item's fields in turn. Reading and writing must stay in step field by field, or every later
 * value comes back shifted. The class also derives the people-counting cameras and formats the
 * opening hours as text.
 */
package com.milevo.toastcambiz.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AIShopSetting(
    val code: String?,
    val type: String?,
    val shopId: String?,
    val shopName: String?,
    var openTime: Int?,
    var closeTime: Int?,
    var is24Hours: Boolean?,
    val shopSize: Int?,
    val employeeCount: Int?,
    val maxPeopleCount: Int?,
    val maxTableCount: Int?,
    private val aiCameras: List<Item>?
) : Parcelable {
    // Cameras whose AI type is 1
    val peopleCountAiCameras = aiCameras?.filter {
        // This is evaluated once, when the object is built. It is null when aiCameras is null, and
        // an empty list when no camera matches.
        it.camera.aiType == 1
    }

    @Keep
    data class Item(val camera: Camera, val peopleZoneCount: Int, val tableZoneCount: Int) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Camera goes in first, with no null flag, because the camera property is
            // non-null. createFromParcel then reads it back through Camera.CREATOR before the two
            // zone counts.
            camera.writeToParcel(dest, 0)
            dest.writeInt(peopleZoneCount)
            dest.writeInt(tableZoneCount)
        }

        class ItemCreator : Parcelable.Creator<Item> {
            /**
             * The reads follow writeToParcel exactly: the camera's fields, then peopleZoneCount,
             * then tableZoneCount.
             */
            override fun createFromParcel(parcel: Parcel): Item =
                Item(
                    Camera.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
                )

            /**
             * Parcel uses newArray when it reads an array of Items.
             */
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = ItemCreator()
        }
    }

    @Keep
    data class Camera(
        val isBleSupport: Int,
        val isAiSupport: Int,
        val isShared: Boolean,
        val id: String?,
        val labelName: String?,
        val serialNo: String?,
        val thumbnailPath: String?,
        val controlStatus: String?,
        val recorderType: String?,
        val recordType: String?,
        val serviceType: String?,
        val streamStatus: String?,
        val streamStatusConfig: String?,
        val regDate: Long,
        val saveEndDate: Long,
        val serviceEndDate: Long,
        val cloud: Boolean,
        val isPromotion: Int,
        val aiType: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(isBleSupport)
                writeInt(isAiSupport)
                // Booleans are stored as the ints 1 or 0, and the reader treats any non-zero int
                // as true.
                writeInt(if (isShared) 1 else 0)
                // Parcel.writeString accepts null, so the nullable strings need no separate
                // presence flag, unlike the Int? fields of the outer class.
                writeString(id)
                writeString(labelName)
                writeString(serialNo)
                writeString(thumbnailPath)
                writeString(controlStatus)
                writeString(recorderType)
                writeString(recordType)
                writeString(serviceType)
                writeString(streamStatus)
                writeString(streamStatusConfig)
                writeLong(regDate)
                writeLong(saveEndDate)
                writeLong(serviceEndDate)
                writeInt(if (cloud) 1 else 0)
                writeInt(isPromotion)
                writeInt(aiType)
            }
        }

        class CameraCreator : Parcelable.Creator<Camera> {
            override fun createFromParcel(parcel: Parcel): Camera {
                // The arguments follow the write order position by position. A new field must be
                // added to the writer and the reader at the same place.
                return Camera(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Camera?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Camera> = CameraCreator()
        }
    }

    fun closeTimeToString() = DurationFormatter.format(closeTime)

    fun openTimeToString() = DurationFormatter.format(openTime)

    /**
     * The result is null only when both times are null. If just one time is set, the other side is
     * still passed to DurationFormatter.format with a null value.
     */
    fun shopTimeToString() = if (openTime == null && closeTime == null) null
    else openTimeToString() + " ~ " + closeTimeToString()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeString(type)
            writeString(shopId)
            writeString(shopName)
            // The presence flag pattern works like this: openTime = 600 writes 1 and then 600,
            // while null writes only a 0. The !! is needed because openTime is a var, so Kotlin
            // cannot smart-cast it after the null check.
            if (openTime != null) { writeInt(1); writeInt(openTime!!) } else writeInt(0)
            if (closeTime != null) { writeInt(1); writeInt(closeTime!!) } else writeInt(0)
            // A non-null is24Hours takes two ints: the flag 1, then 1 or 0 for the value.
            if (is24Hours != null) { writeInt(1); writeInt(if(is24Hours!!) 1 else 0) } else writeInt(0)
            if (shopSize != null) { writeInt(1); writeInt(shopSize!!) } else writeInt(0)
            if (employeeCount != null) { writeInt(1); writeInt(employeeCount!!) } else writeInt(0)
            if (maxPeopleCount != null) { writeInt(1); writeInt(maxPeopleCount!!) } else writeInt(0)
            if (maxTableCount != null) { writeInt(1); writeInt(maxTableCount!!) } else writeInt(0)
            // This writes the private, unfiltered aiCameras list, so cameras of every AI type come
            // through. For example, two cameras give 1, 2, followed by two Item records.
            if (aiCameras != null) { writeInt(1); writeInt(aiCameras!!.size); aiCameras!!.forEach { it.writeToParcel(dest, 0) } } else writeInt(0)
        }
    }

    class AIShopSettingCreator : Parcelable.Creator<AIShopSetting> {
        override fun createFromParcel(parcel: Parcel): AIShopSetting {
            return AIShopSetting(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) {
                    // The size must be read before any Item so that repeat knows how many records
                    // follow.
                    val size = parcel.readInt()
                    ArrayList<Item>(size).apply {
                        repeat(size) {
                            add(Item.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AIShopSetting>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIShopSetting> = AIShopSettingCreator()
    }
}
