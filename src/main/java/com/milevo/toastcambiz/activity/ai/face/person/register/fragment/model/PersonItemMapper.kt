/*
 * Maps an API person to a list row, renaming masterImageUrl to thumbnail and always starting
 * unselected.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceManage

object PersonItemMapper {
    @JvmStatic
    fun toPersonItem(person: AIFaceManage.Person) = AiFacePersonRegisterPersonItem(
            id = person.id,
            name = person.name,
            thumbnail = person.masterImageUrl,
            selected = false
    )
}
