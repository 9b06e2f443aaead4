/*
 * Wraps one hub from the device data together with the header of its shop, so it can be shown as a
 * list entry and sent through a Parcel. Each exposed field is read lazily from those two objects
 * on first access.
 */
package com.milevo.toastcambiz.activity.iothub.list.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.iothub.list.viewholder.IotHubItemViewHolder
import com.milevo.toastcamcore.net.model.DeviceManage
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(IotHubItemViewHolder::class)
class IotHubItem(
    val header: IotHubItemHeader,
    private val item: DeviceManage.Hub
) : IotHubListItem(), Parcelable {

    val id: String by lazy { item.id!! }
    val name: String? by lazy { item.labelName }
    val shopId: String by lazy { header.shopId }
    val isMyShop: Boolean by lazy { !header.isShared }
    /**
     * True only when controlStatus is exactly "on". Null or any other value gives false.
     */
    val state: Boolean by lazy { item.controlStatus == "on" }
    val regDate: Long by lazy { item.regDate }
    val sensor: List<DeviceManage.Sensor> by lazy { item.sensors }

    /**
     * The header is read before the hub, in the same order that writeToParcel writes them.
     * Swapping either side would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        IotHubItemHeader.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(IotHubItem::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        header.writeToParcel(parcel, 0)
        parcel.writeParcelable(item, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IotHubItem> {
        override fun createFromParcel(parcel: Parcel): IotHubItem {
            return IotHubItem(parcel)
        }

        override fun newArray(size: Int): Array<IotHubItem?> {
            return arrayOfNulls(size)
        }
    }
}
