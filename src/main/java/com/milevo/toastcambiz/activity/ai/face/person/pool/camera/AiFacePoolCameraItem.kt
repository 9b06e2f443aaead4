/*
 * A list row for one camera that can be passed through intents as a Parcelable. The Parcel fields
 * are written and read in the same fixed order, so the constructor rebuilds an equal item on the
 * other side.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.camera

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

/**
 * The annotation links this item type to its row layout for the bdapter view holder.
 */
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_pool_camera_item)
@Keep
class AiFacePoolCameraItem(
    val id: String?,
    val label: String?,
    val shopName: String?,
    val thumbnailUrl: String?,
    var selected: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(shopName)
        parcel.writeString(thumbnailUrl)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0, and createFromParcel
        // turns any non-zero value back into true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiFacePoolCameraItem> {
            // The reads must keep the write order of writeToParcel (id, label, shopName,
            // thumbnailUrl, selected), or the fields would be shifted.
            override fun createFromParcel(parcel: Parcel): AiFacePoolCameraItem {
                return AiFacePoolCameraItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AiFacePoolCameraItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
