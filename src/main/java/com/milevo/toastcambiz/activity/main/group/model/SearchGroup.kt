/*
 * Describes a group in search results, optionally chained to a parent group. It is made Parcelable
 * by writing its own fields and then, recursively, the parent behind a presence flag.
 */
package com.milevo.toastcambiz.activity.main.group.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.group.viewholder.SearchGroupViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(SearchGroupViewHolder::class)
@Keep
data class SearchGroup(
   val name: String?,
   val id: String?,
   val isShared: Boolean,
   val parent: SearchGroup? = null
): Parcelable {

   /**
    * Uses only the direct parent's name: a parent named "Office" and a name of "Floor 2" give
    * "Office > Floor 2". Without a parent, the label is just name.
    */
   val label = parent?.let { "${it.name} > $name" } ?: name

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
      parcel.writeString(id)
      parcel.writeInt(if (isShared) 1 else 0)

      // The 1/0 flag tells createFromParcel whether a nested parent follows, so reading must keep
      // this exact order.
      if (parent != null) {
         parcel.writeInt(1)
         parent.writeToParcel(parcel, 0)
      } else {
         parcel.writeInt(0)
      }
   }

   companion object CREATOR: Parcelable.Creator<SearchGroup> {

      override fun createFromParcel(parcel: Parcel): SearchGroup {
         return SearchGroup(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) {
               SearchGroup.createFromParcel(parcel)
            } else {
               null
            }
         )
      }

      override fun newArray(size: Int): Array<SearchGroup?> {
         return arrayOfNulls(size)
      }

   }

}
