/*
 * Models a shop-list response: a private result code, error details and a list of shop items, with
 * a success check and a sorting helper. Each Item can travel through an Android Parcel, so
 * writeToParcel and ItemCreator must keep the same field order and null flags. sortedShop first
 * orders the list by the chosen key with this package's comparators, then moves the user's own
 * shops to the front.
 */
package com.milevo.toastcambiz.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MainShop(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val msg: String?,
    val shops: List<Item>?
) {
    @Keep
    data class Item(
        val shopId: String?,
        val shopName: String?,
        val myShop: Boolean?,
        val regDate: Long?,
        val posExists: Boolean?,
        val hasConfigPermission: Boolean? = true
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shopId)
            parcel.writeString(shopName)
            // Each nullable field is written as a 1/0 presence flag, followed by its value only
            // when present. Adding or reordering fields must change createFromParcel in the same
            // way.
            if (myShop != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (myShop) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            if (regDate != null) {
                parcel.writeInt(1)
                parcel.writeLong(regDate)
            } else {
                parcel.writeInt(0)
            }
            if (posExists != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (posExists) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            if (hasConfigPermission != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (hasConfigPermission) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        class ItemCreator : android.os.Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Reads in writeToParcel's order: two strings, then a flag and value pair for each
                // nullable field.
                return Item(
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<MainShop.Item> = ItemCreator()
        }
    }

    /**
     * Set once at construction. A null code gives false, while "OK" and "ok" both count as
     * success.
     */
    val isSuccessful: Boolean = code.equals("ok", ignoreCase = true)

    fun sortedShop(sortCondition: Int): List<Item> {
        // A null or empty shop list yields an empty list, never null.
        if (shops.isNullOrEmpty()) {
            return listOf()
        }
        var sortedList: List<Item> = shops
        // 0 is newest first, 1 oldest first, 2 names ascending and 3 names descending; any other
        // value keeps the server order.
        sortedList = when (sortCondition) {
            0 -> {
                sortedList.sortedWith(RegDateDescComparator())
            }
            1 -> {
                sortedList.sortedWith(RegDateAscComparator())
            }
            2 -> {
                sortedList.sortedWith(ShopNameAscComparator())
            }
            3 -> {
                sortedList.sortedWith(ShopNameDescComparator())
            }
            else -> {
                sortedList
            }
        }
        // sortedWith is stable, so the chosen order survives within each group: true, then false,
        // then null, e.g. [null, false, true] becomes [true, false, null].
        sortedList = sortedList.sortedWith(MyShopDescComparator())
        return sortedList
    }
}
