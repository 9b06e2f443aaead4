/*
 * Face thumbnail entry with an id and url. Its selection and master flags start from the
 * constructor values but can change afterwards.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_face_item)
@Keep
data class AiFacePersonFaceItem(
    val id: String?,
    val url: String?,
    private val _selected: Boolean,
    private val _master: Boolean
) {
    /**
     * The selected and master flags live outside the constructor, so equals, hashCode and copy
     * ignore them. An item built with _selected false stays equal to its twin after selected is
     * set true, and copy() starts again from _selected.
     */
    var selected = _selected
    var master = _master
}
