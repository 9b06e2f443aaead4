/*
 * Builds a face thumbnail item. Every face starts unselected, and only the face whose id equals
 * selectedId is marked as master.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import com.milevo.toastcambiz.api.model.AIFacePerson

object AiFacePersonFaceMapper {
    fun toFaceItem(face: AIFacePerson.Face, selectedId: String?): AiFacePersonFaceItem {
        return AiFacePersonFaceItem(
            id = face.id,
            url = face.imageUrl,
            _selected = false,
            _master = selectedId == face.id
        )
    }
}
