package com.milevo.toastcambiz.activity.main.shop.model

import org.ocpsoft.prettytime.PrettyTime
import android.os.Parcelable

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsItemViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsMoreItemViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsViewHolder
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcamui.adapter.DataBindingItemModel

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import java.util.Date

@DataBindingItemModel(ShopAIFaceEventsViewHolder::class)
@Keep
class ShopAIFaceEvents(
    val shopId: String,
    val items: List<Any>
) {

    @Parcelize
    @DataBindingItemModel(ShopAIFaceEventsItemViewHolder::class)
    @Keep
    data class Item(
        val event: AIFaceEvents.Event
    ) : Parcelable {
        /**
         * Body properties are not written to the parcel. They are recomputed from event when the
         * item is rebuilt, so event alone must hold everything needed.
         */
        @IgnoredOnParcel
        val id =
                event.eventId
        @IgnoredOnParcel
        val detectTimeText =
                prettyTime.format(
                        Date(
                                event.detectDate
                        )
                )
        @IgnoredOnParcel
        val personId =
                event.detectPerson.id
        @IgnoredOnParcel
        val name =
                event.detectPerson.name
        @IgnoredOnParcel
        val masterImageUrl =
                event.detectPerson.masterImageUrl
        /**
         * Null when groups is null or empty, as well as when the first group's name is null.
         */
        @IgnoredOnParcel
        val groupName =
                event.detectPerson.groups.takeIf { it?.isNotEmpty() == true }
                        ?.get(0)?.name // 그룹이 있을 경우 0번째 그룹 이름을 보여줌

        companion object {
            private val prettyTime = PrettyTime()
        }
    }

    @DataBindingItemModel(ShopAIFaceEventsMoreItemViewHolder::class)
    @Keep
    class MoreItem()

    /**
     * Equality looks only at shopId, so two instances for the same shop are equal even when their
     * items differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShopAIFaceEvents

        if (shopId != other.shopId) return false

        return true
    }

    /**
     * Hashes shopId alone, matching equals.
     */
    override fun hashCode(): Int {
        return shopId.hashCode()
    }

}
