/*
 * Models a face group response: status fields plus one group with its persons, a system-type flag
 * and the persons' ids.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceGroup(
        val code: String?,
        val errorCode: String?,
        val type: String?,
        val group: Group?
) {
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", true) ?: false
    }

    @Keep
    data class Group(
        val id: String?,
        val userId: String?,
        val hasConfigPermission: Boolean,
        val name: String?,
        val regDate: Long,
        val groupType: String?,
        val persons: List<AIFaceManage.Person>?
    ) {
        /**
         * This match is case-sensitive, unlike isSuccessful.
         */
        val isSystem: Boolean = groupType == "system"

        /**
         * Persons with a null id are skipped, and a null persons list gives an empty list.
         */
        var personIds: List<String> = persons?.mapNotNull { it.id } ?: listOf()
    }
}
