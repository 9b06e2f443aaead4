/*
 * Builds an AiFaceSearchGroup from a face group's id and its name, which is passed through
 * ColorSpans.highlight with the keyword and the repository's highlight color; a null name becomes
 * an empty string first.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search.model

import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchRepository
import com.milevo.toastcambiz.api.model.AIFaceGroup
import com.milevo.toastcambiz.common.ColorSpans

object AiFaceSearchGroupMapper {
    @JvmStatic
    fun map(group: AIFaceGroup.Group, keyword: String): AiFaceSearchGroup {
        // The color is fetched again on each call, so every mapped group uses whatever the
        // repository returns at that moment.
        val highlightColor = AiFaceSearchRepository.getHighlightColor()
        return AiFaceSearchGroup(
            group.id,
            ColorSpans.highlight(group.name.orEmpty(), keyword, highlightColor)
        )
    }
}
