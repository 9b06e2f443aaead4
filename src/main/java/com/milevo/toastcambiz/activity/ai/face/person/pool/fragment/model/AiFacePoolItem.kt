/*
 * Models one face in the pool list with its id, thumbnail address, registration flags and a
 * mutable selection flag; equality and hashing use only the id.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_pool_item)
class AiFacePoolItem(val id: String,
                     val thumbnail: String,
                     val registed: Boolean,
                     val isHighQuality: Boolean,
                     val isRegistrable: Boolean,
                     var selected: Boolean) {

    /**
     * Computed once at construction: a face is selectable only when unregistered, registrable and
     * high quality, so a registered face never is.
     */
    val selectable = !registed && isRegistrable && isHighQuality

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AiFacePoolItem

        // Items with equal ids match even if their selected or quality flags differ.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
