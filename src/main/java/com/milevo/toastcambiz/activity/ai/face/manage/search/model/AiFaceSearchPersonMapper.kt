/*
 * Builds an AiFaceSearchPerson from a person's id, a highlighted name and the master image URL.
 * The name goes through ColorSpans.highlight with the keyword and the repository color, and a null
 * name becomes an empty string first.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search.model

import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchRepository
import com.milevo.toastcambiz.api.model.AIFaceManage
import com.milevo.toastcambiz.common.ColorSpans

object AiFaceSearchPersonMapper {
    @JvmStatic
    fun map(person: AIFaceManage.Person, keyword: String): AiFaceSearchPerson {
        val highlightColor = AiFaceSearchRepository.getHighlightColor()
        return AiFaceSearchPerson(
            person.id,
            ColorSpans.highlight(person.name.orEmpty(), keyword, highlightColor),
            person.masterImageUrl
        )
    }
}
