/*
 * Models a list of events decoded from JSON through Jackson's JsonProperty names, where each Item
 * turns its string timestamps into Long values and builds a thumbnail URL from its file path. Item
 * and ZoneDetail can be written to and rebuilt from an Android Parcel; EventGroups itself is not
 * Parcelable. Item writes ten strings, then a count, then each ZoneDetail, and its CREATOR reads
 * them back in that same order, so the writer and reader must change together.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class EventGroups(
    val events: List<Item>
){

    @Keep
    data class Item(
        val id: String?,
        @JsonProperty("startTime") private val _startTime: String,
        @JsonProperty("endTime") private val _endTime: String?,
        val playStartTime: String,
        val playEndTime: String,
        @JsonProperty("filePath") private val _filePath: String?,
        val labelName: String?,
        val nickName: String?,
        val zoneUidxs: String?,
        val zoneIdxs: String?,
        val zoneDetails: List<ZoneDetail>
    ) : Parcelable {

        // Paths without "http" in them get an https:// prefix
        val thumbnailPath: String?
                by lazy {
                    _filePath?.let { if (it.contains("http")) it else "https://$it" }
                }

        /**
         * These Longs are computed at construction, so a non-numeric play time throws
         * NumberFormatException and no Item is created from JSON or a Parcel.
         */
        val startTime: Long = playStartTime.toLong()

        val endTime: Long = playEndTime.toLong()

        /**
         * For example, playStartTime "1000" and playEndTime "4000" give a duration of 3000; the
         * result is negative if the end is before the start.
         */
        val duration: Long = endTime - startTime

        /**
         * Parsed from the raw startTime field, which is separate from the play window used by
         * startTime and endTime.
         */
        val eventTime: Long = _startTime.toLong()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(_startTime)
                writeString(_endTime)
                writeString(playStartTime)
                writeString(playEndTime)
                writeString(_filePath)
                writeString(labelName)
                writeString(nickName)
                writeString(zoneUidxs)
                writeString(zoneIdxs)
                // The count comes before the details so that createFromParcel knows how many
                // ZoneDetail records to read; an empty list writes just 0.
                writeInt(zoneDetails.size)
                zoneDetails.forEach {
                    it.writeToParcel(this, 0)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                with(parcel) {
                    // The !! reads match the non-null constructor parameters, so a null string in
                    // those slots throws instead of building an Item.
                    return Item(
                        readString(),
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        ArrayList<ZoneDetail>().apply {
                            val readInt = readInt()
                            for (i in 0 until readInt) {
                                add(ZoneDetail.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class ZoneDetail(
        val msg: String?,
        val zoneIdx: String?,
        val msgHtml: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three strings in the order that CREATOR reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(msg)
            parcel.writeString(zoneIdx)
            parcel.writeString(msgHtml)
        }

        companion object CREATOR : Parcelable.Creator<ZoneDetail> {
            override fun createFromParcel(parcel: Parcel): ZoneDetail {
                return ZoneDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ZoneDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
