/*
 * Lighter entry for a person already picked, holding only id, label and thumbnail; equality and
 * hashing both use id alone, so collections match entries by id.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_selected_item)
class AiFacePersonSelectedItem(
    val id: String?,
    val label: String?,
    val thumbnail: String?
) {

    // Selected items are identified by their id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AiFacePersonSelectedItem

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Throws NullPointerException when id is null, so entries placed in hash-based collections
        // need a non-null id.
        return id!!.hashCode()
    }
}
