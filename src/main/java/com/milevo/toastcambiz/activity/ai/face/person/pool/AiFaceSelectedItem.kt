/*
 * Carries a selected face's id and thumbnail as a Parcelable. Its annotation ties it to the
 * selected-item layout used by the adapter library.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_selected_item)
@Keep
data class AiFaceSelectedItem(
    val id: String?,
    val thumbnail: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Fields are read back in the order they are written, id then thumbnail. Changing the order on
     * one side only would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id);
        parcel.writeString(thumbnail);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiFaceSelectedItem> =
            object : Parcelable.Creator<AiFaceSelectedItem> {
                override fun createFromParcel(parcel: Parcel): AiFaceSelectedItem {
                    return AiFaceSelectedItem(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<AiFaceSelectedItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
