/*
 * Shop-level list entry built from a device-manage item. It exposes the shop name, id and shared
 * flag, and it parcels itself by writing the wrapped item.
 */
package com.milevo.toastcambiz.activity.iothub.list.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.iothub.list.viewholder.IotHubItemHeaderViewHolder
import com.milevo.toastcamcore.net.model.DeviceManage
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(IotHubItemHeaderViewHolder::class)
class IotHubItemHeader(
    private val item: DeviceManage.Item
) : IotHubListItem(), Parcelable {

    val name: String? by lazy { item.shopName }
    /**
     * Throws on first read if the item has no shopId. IotHubItem.shopId reads this value, so it
     * fails in the same case.
     */
    val shopId: String by lazy { item.shopId!! }
    /**
     * Computed eagerly. A null isShared counts as not shared, which makes IotHubItem.isMyShop
     * true.
     */
    val isShared: Boolean = item.isShared == true

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IotHubItemHeader::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(item, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IotHubItemHeader> {
        override fun createFromParcel(parcel: Parcel): IotHubItemHeader {
            return IotHubItemHeader(parcel)
        }

        override fun newArray(size: Int): Array<IotHubItemHeader?> {
            return arrayOfNulls(size)
        }
    }
}
