/*
 * Holds a parsed face-management response (status fields, pooled faces, groups and persons), with
 * helpers for success and for ungrouped persons; Person can be written to and rebuilt from a
 * Parcel.
 */
package com.milevo.toastcambiz.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AIFaceManage(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val numberOfFacesInPool: Int?,
    val recentlyPooledFaces: List<Pool>?,
    val groups: List<AIFaceGroup.Group>?,
    val persons: List<Person>?,
) {
    /**
     * Computed once on first access; true only when code equals "ok" ignoring case, so "OK" passes
     * and a null code gives false.
     */
    @get:JvmName("isSuccessful")
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", ignoreCase = true) ?: false
    }

    /**
     * Not cached: each read filters persons again, keeping those whose groupIds is null or empty;
     * null when persons itself is null.
     */
    val noGroupPersons: List<Person>?
        get() = persons?.filter {
            it.groupIds.isNullOrEmpty()
        }

    @Keep
    data class Pool(
        val id: String?,
        val imageUrl: String?,
    )

    @Keep
    data class Person(
        val id: String?,
        val name: String?,
        val masterImageUrl: String?,
        val regDate: Long,
        val groupIds: List<String>?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match the read order in createFromParcel; changing one side alone
         * shifts every later value into the wrong field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(masterImageUrl)
            parcel.writeLong(regDate)
            parcel.writeStringList(groupIds)
        }

        companion object CREATOR : Parcelable.Creator<Person> {

            override fun createFromParcel(parcel: Parcel): Person {
                return Person(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
            }

        }
    }

}
