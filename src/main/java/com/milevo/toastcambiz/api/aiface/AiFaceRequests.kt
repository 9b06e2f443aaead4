package com.milevo.toastcambiz.api.aiface

import com.milevo.toastcambiz.api.model.AIFaceGroup
import com.milevo.toastcambiz.api.model.AIFacePerson
import com.milevo.toastcambiz.api.shop.AIFaceService
import retrofit2.Call

/**
 * Group and person edits over AIFaceService.setGroup / setPerson / createPerson.
 */
object AiFaceRequests {
    fun AIFaceService.editGroup(
        userId: String,
        groupId: String,
        name: String? = null,
        personIds: List<String>? = null,
        deleteIds: List<String>? = null
    ): Call<AIFaceGroup> = setGroup(userId, groupId, name, personIds, deleteIds)

    /** groupIds are the pool face ids added to the person. */
    fun AIFaceService.editPerson(
        userId: String,
        personId: String,
        name: String? = null,
        masterFaceId: String? = null,
        groupIds: List<String>? = null,
        deleteIds: List<String>? = null
    ): Call<AIFacePerson> = setPerson(userId, personId, name, masterFaceId, groupIds, deleteIds)

    /**
     * Updates the person [person]: its name, its master face, or removes its [faces].
     */
    fun updatePerson(
        service: AIFaceService,
        userId: String,
        person: String,
        name: String? = null,
        faces: List<String>? = null,
        face_id: String? = null
    ): Call<AIFacePerson> = service.setPerson(userId, person, name, face_id, null, faces)
}
