/*
 * Holds one filter entry as a Parcelable data class. writeToParcel and CREATOR must handle the
 * same fields in the same order, because the Parcel stores no field names. Booleans travel as
 * ints, and the nullable color is preceded by a presence flag.
 */
package com.milevo.toastcamui.event.filter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.event.filter.viewholder.EventFilterViewHolder

@DataBindingItemModel(EventFilterViewHolder::class)
@Keep
internal data class EventFilter(
    val id: String?,
    val uid: String?,
    val name: String?,
    val icon: Int,
    val status: Boolean,
    var color: Int? = null,
    var selected: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(uid)
        dest.writeString(name)
        dest.writeInt(icon)
        // Written as 1 or 0; on reading, any nonzero int counts as true.
        dest.writeInt(if (status) 1 else 0)
        // A leading flag marks whether the nullable color follows
        if (color != null) {
            dest.writeInt(1)
            dest.writeInt(color!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = object : Parcelable.Creator<EventFilter> {
            // Arguments are read by position in the order writeToParcel wrote them. For example, a
            // null color writes flag 0, so the int read right after that flag is selected.
            override fun createFromParcel(source: Parcel): EventFilter = EventFilter(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
                if (source.readInt() != 0) source.readInt() else null,
                source.readInt() != 0
            )

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<EventFilter?> = arrayOfNulls(size)
        }
    }
}
