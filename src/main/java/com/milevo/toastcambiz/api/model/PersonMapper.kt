package com.milevo.toastcambiz.api.model

object PersonMapper {
    fun toPerson(person: AIFacePerson): AIFaceManage.Person {
        return AIFaceManage.Person(
            id = person.person.id,
            name = person.person.name,
            thumbnailUrl = person.person.thumbnailUrl,
            regDate = person.person.regDate,
            groups = person.person.groups?.mapTo(arrayListOf()) { it.id },
        )
    }
}
