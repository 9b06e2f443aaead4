/*
 * List entry that carries only a shop header. Its parcel form is exactly the header's parcel form.
 */
package com.milevo.toastcambiz.activity.iothub.list.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.iothub.list.viewholder.IotHubItemEmptyViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(IotHubItemEmptyViewHolder::class)
class IotHubItemEmpty(val header: IotHubItemHeader) : IotHubListItem(), Parcelable {

    /**
     * Reads the header from the current parcel position. This works because writeToParcel writes
     * the header and nothing else.
     */
    constructor(parcel: Parcel) : this(IotHubItemHeader.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        header.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IotHubItemEmpty> {
        override fun createFromParcel(parcel: Parcel): IotHubItemEmpty {
            return IotHubItemEmpty(parcel)
        }

        override fun newArray(size: Int): Array<IotHubItemEmpty?> {
            return arrayOfNulls(size)
        }
    }
}
