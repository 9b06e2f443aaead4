package com.milevo.toastcambiz.activity.ai.face.person.select.model

import com.milevo.toastcambiz.api.model.AIFaceManage

// Group ids without a known name are left out; a person whose id equals searchedId is marked as searched
fun createSelectItem(person: AIFaceManage.Person, groupNames: Map<String, String?>?, selected: Boolean = false, searchedId: String? = null): AiFacePersonSelectItem {
    return AiFacePersonSelectItem(
        person.id,
        person.name,
        person.masterImageUrl,
        person.regDate,
        if (groupNames != null) {
            // Example: groupIds [g1, g2] with names {g1: Family} gives [Family].
            person.groupIds?.mapNotNull {
                groupNames[it]
            }
        } else {
            // A null name map gives null groups, not an empty list.
            null
        },
        selected,
        person.id == searchedId
    )
}
