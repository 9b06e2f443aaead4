/*
 * Wraps one event group entry with the current event filters so a list row can show it, and lets
 * the pair travel through a Parcel. getIcon turns the entry's comma-separated zone ids and uids
 * into a string of inline icons. It keeps only the zones the filters allow and colors each icon
 * from its matching filter. writeToParcel and createFromParcel must use the same order: group
 * item, filter count, then each filter.
 */
package com.milevo.toastcamui.event.list.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.annotation.Keep
import com.milevo.toastcamcore.net.model.EventGroups
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.event.filter.isAllFilter
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.event.list.viewholder.EventItemViewHolder
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper

@DataBindingItemModel(EventItemViewHolder::class)
@Keep
internal data class EventItem(
    val eventGroupItem: EventGroups.Item,
    private val eventFilterList: List<EventFilter>
) : Parcelable {

    /**
     * These four values are copied from eventGroupItem at construction. Because they are declared
     * in the class body, they are not part of the data class equals, hashCode or copy.
     */
    val startTime = eventGroupItem.startTime
    val endTime = eventGroupItem.endTime
    val duration = eventGroupItem.duration
    val thumbnail = eventGroupItem.thumbnailPath

    fun getIcon(context: Context): SpannableString {

        val spanList = ArrayList<ImageSpan>()

        // Icons are built only when both zoneIdxs and zoneUidxs are present; otherwise the result
        // is an empty string.
        eventGroupItem.zoneIdxs?.split(",")?.let { zoneIdxs ->
            eventGroupItem.zoneUidxs?.split(",")?.let { zoneUidxs ->

                val selectedEventFilterUids = eventFilterList.map { if (it.selected) it.uid else null }.filterNotNull()
                val hasDeletedEvent = selectedEventFilterUids.contains("9")
                // True when any filter, selected or not, has an access-event id.
                val hasAccessEvent = eventFilterList.map { EventTypeHelper.isAccessEvent(it.id) }.contains(true)

                //Sound flag
                //'All' filter flag is selected
                val hasSoundEvent = eventFilterList.any{it.isAllFilter() && it.selected}

                // zip pairs the two lists by position and stops at the shorter one, so zone ids
                // "1,2,3" with uids "a,b" yield only two zones.
                val finalZoneInfo = zoneIdxs.zip(zoneUidxs)
                    .filter { (zoneId, uid) ->

                        when {
                            //1. If Sound Event & it's a member of AllFilter, return result
                            EventTypeHelper.isSoundOrDefault(zoneId)-> hasSoundEvent

                            //2. Is Access Event, return result
                            EventTypeHelper.isAccessEvent(zoneId) -> hasAccessEvent

                            //3. Is device delete event
                            hasDeletedEvent -> {
                                // When filter uid "9" is selected, a zone with no matching filter
                                // is kept, and a zone with a match follows that filter's selected
                                // flag.
                                eventFilterList.firstOrNull {
                                    it.uid == uid && it.id == zoneId

                                //4. Has filter data, get filter data which is selected
                                }?.selected ?: true
                            }

                            //5. This the case to get all of the zone event list information
                            else -> {
                                // Without that uid, only zones with a matching selected filter are
                                // kept.
                                eventFilterList.firstOrNull {
                                    it.uid == uid && it.id == zoneId
                                }?.selected == true
                            }
                        }
                    }

                for(i in finalZoneInfo) {

                    // Zones kept without an exactly matching filter fall back to a fixed color.
                    val color = eventFilterList.find { it.uid == i.second && it.id == i.first }?.color ?: 0xFF929292.toInt()
                    spanList.add(
                        ImageSpan(
                            EventIconUtil.createIconDrawable(context, i.first, color),
                            ImageSpan.ALIGN_BOTTOM
                        )
                    )
                }
            }
        }

        val result = SpannableString(
            if (spanList.isEmpty()) {
                ""
            } else {
                // Each icon gets a one-character placeholder followed by a space, so three icons
                // give "a a a " of length 6.
                spanList.joinToString(separator = "") { "a " }
            }
        )

        result.apply {
            for(i in spanList.indices) {
                // Span i covers only the placeholder at offset i*2, leaving the spaces as gaps;
                // three icons land on [0,1), [2,3) and [4,5).
                setSpan(spanList[i], i*2, (i*2)+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(eventGroupItem, flags)
            writeInt(eventFilterList.size)
            repeat(eventFilterList.size) {
                // Filters are written one after another after their count, which createFromParcel
                // reads back to know how many filters to rebuild.
                eventFilterList[it].writeToParcel(this, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EventItem> {
        override fun createFromParcel(parcel: Parcel): EventItem {
            return parcel.run {
                val eventGroupsItem = readParcelable<EventGroups.Item>(
                    EventItem::class.java.classLoader)!!

                val eventFilterListSize = readInt()
                val list = ArrayList<EventFilter>(eventFilterListSize).apply {
                    repeat(eventFilterListSize) {
                        add(EventFilter.CREATOR.createFromParcel(this@run))
                    }
                }
                EventItem(eventGroupsItem, list)
            }
        }

        override fun newArray(size: Int): Array<EventItem?> {
            return arrayOfNulls(size)
        }
    }
}
