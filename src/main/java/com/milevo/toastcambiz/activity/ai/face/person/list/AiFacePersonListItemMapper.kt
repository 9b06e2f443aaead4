package com.milevo.toastcambiz.activity.ai.face.person.list

import com.milevo.toastcambiz.api.model.AIFaceManage

object AiFacePersonListItemMapper {
    fun toPersonItem(person: AIFaceManage.Person): AiFacePersonStaticListItem {
        return AiFacePersonStaticListItem(
            id = person.id,
            name = person.name,
            url = person.masterImageUrl,
            date = person.regDate
        )
    }
}
