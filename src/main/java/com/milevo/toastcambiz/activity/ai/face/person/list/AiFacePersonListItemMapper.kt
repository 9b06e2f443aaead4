/*
 * Converts a manage-API person into a static list row. A null id, name or master image URL becomes
 * an empty string, and regDate passes through as is.
 */
package com.milevo.toastcambiz.activity.ai.face.person.list

import com.milevo.toastcambiz.api.model.AIFaceManage

object AiFacePersonListItemMapper {
    fun toPersonItem(person: AIFaceManage.Person): AiFacePersonStaticListItem {
        return AiFacePersonStaticListItem(
            id = person.id.orEmpty(),
            name = person.name.orEmpty(),
            url = person.masterImageUrl.orEmpty(),
            date = person.regDate
        )
    }
}
