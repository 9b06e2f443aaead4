/*
 * Maps an API person group to a list item that carries only the group's name as its title.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import com.milevo.toastcambiz.api.model.AIFacePerson

object AiFacePersonGroupMapper {
    fun toGroupItem(group: AIFacePerson.Group): AiFacePersonGroupItem {
        return AiFacePersonGroupItem(
            title = group.name
        )
    }
}
