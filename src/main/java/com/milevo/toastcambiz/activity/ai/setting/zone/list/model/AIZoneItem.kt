/*
 * Holds one camera's zone row: its id, name, thumbnail path and a count. It is made Parcelable by
 * hand so the row can be carried in a Bundle or Intent and rebuilt.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.list.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.setting.zone.list.viewholder.AIZoneItemViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(AIZoneItemViewHolder::class)
@Keep
data class AIZoneItem(
    val cameraId: String?,
    val cameraName: String?,
    val thumbnailPath: String?,
    val count: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIZoneItem> = object : Parcelable.Creator<AIZoneItem> {

            // Reads three strings and then the int, in the same order that writeToParcel writes
            // them. Changing the order on only one side would put values into the wrong fields.
            override fun createFromParcel(parcel: Parcel) = AIZoneItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())

            override fun newArray(size: Int) = kotlin.arrayOfNulls<AIZoneItem>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cameraId)
        parcel.writeString(cameraName)
        parcel.writeString(thumbnailPath)
        parcel.writeInt(count)
    }
}
