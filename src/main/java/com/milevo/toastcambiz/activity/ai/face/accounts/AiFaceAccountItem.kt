/*
 * Holds one account entry (id, email, shared flag) and carries it between screens as a Parcelable,
 * writing and reading its fields in a fixed order.
 */
package com.milevo.toastcambiz.activity.ai.face.accounts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_account_item)
@Keep
data class AiFaceAccountItem(
    val id: String?,
    val email: String?,
    val isShared: Boolean
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(email)
            // The shared flag travels as an int: true is written as 1 and false as 0.
            writeInt(if (isShared) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AiFaceAccountItem> =
            object: Parcelable.Creator<AiFaceAccountItem> {
                override fun createFromParcel(source: Parcel): AiFaceAccountItem {
                    with(source) {
                        // Fields must be read in the same order writeToParcel wrote them (id,
                        // email, flag), or the email would land in id. Any nonzero int reads back
                        // as true.
                        return AiFaceAccountItem(
                            id = readString(),
                            email = readString(),
                            isShared = readInt() != 0
                        )
                    }
                }
                override fun newArray(size: Int): Array<AiFaceAccountItem?> = arrayOfNulls(size)
            }
    }
}
