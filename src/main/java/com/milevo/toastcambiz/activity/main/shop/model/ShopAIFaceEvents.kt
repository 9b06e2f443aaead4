/*
 * Models the face-event block of the shop screen: ShopAIFaceEvents holds a shop id and a mixed
 * list of rows, Item wraps one AIFaceEvents.Event with display fields computed at construction,
 * and MoreItem is an empty marker row. Item is Parcelable by delegating to the event's own parcel
 * format and rebuilding through CREATOR.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import org.ocpsoft.prettytime.PrettyTime
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsItemViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsMoreItemViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsViewHolder
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcamui.adapter.DataBindingItemModel

import java.util.Date

@DataBindingItemModel(ShopAIFaceEventsViewHolder::class)
@Keep
class ShopAIFaceEvents(
    val shopId: String,
    val items: List<Any>
) {

    @DataBindingItemModel(ShopAIFaceEventsItemViewHolder::class)
    @Keep
    data class Item(
        val event: AIFaceEvents.Event
    ) : Parcelable {
        val id =
                event.eventId
        /**
         * detectDate is taken as epoch milliseconds; the relative text is computed once when the
         * Item is built, so it does not change as time passes.
         */
        val detectTimeText =
                prettyTime.format(
                        Date(
                                event.detectDate
                        )
                )
        val personId =
                event.detectPerson.id
        val name =
                event.detectPerson.name
        val masterImageUrl =
                event.detectPerson.masterImageUrl
        /**
         * Null when groups is null or empty.
         */
        val groupName =
                event.detectPerson.groups.takeIf { it?.isNotEmpty() == true }
                        ?.get(0)?.name // 그룹이 있을 경우 0번째 그룹 이름을 보여줌

        /**
         * Only the event is written; CREATOR reads it back and the derived fields are recomputed,
         * so this and createFromParcel must stay in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = event.writeToParcel(dest, flags)

        override fun describeContents() = 0

        companion object {
            private val prettyTime = PrettyTime()

            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) = Item(AIFaceEvents.Event.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }
    }

    @DataBindingItemModel(ShopAIFaceEventsMoreItemViewHolder::class)
    @Keep
    class MoreItem()

    /**
     * Compares only shopId, ignoring items, to match hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShopAIFaceEvents

        if (shopId != other.shopId) return false

        return true
    }

    override fun hashCode(): Int {
        return shopId.hashCode()
    }

}
