/*
 * Flattens an AIFacePerson's nested person into an AIFaceManage.Person; a null person throws, and
 * groups with null ids are dropped.
 */
package com.milevo.toastcambiz.api.model

object PersonMapper {
    fun toPerson(person: AIFacePerson): AIFaceManage.Person {
        return AIFaceManage.Person(
            id = person.person!!.id,
            name = person.person.name,
            masterImageUrl = person.person.thumbnailUrl,
            regDate = person.person.regDate,
            groupIds = person.person.groups.mapNotNull { it.id },
        )
    }
}
