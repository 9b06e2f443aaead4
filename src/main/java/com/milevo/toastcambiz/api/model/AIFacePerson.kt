/*
 * Holds a parsed single-person response: status fields and one person with their faces and groups,
 * where the thumbnail URL is taken from the face whose id matches masterFaceId.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFacePerson(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val person: Person?,
) {
    /**
     * Lazy and case-insensitive: only a code of "ok" in any case yields true; a null code yields
     * false.
     */
    @get:JvmName("isSuccessful")
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", ignoreCase = true) ?: false
    }

    /**
     * Because thumbnailUrl is a body property, it is left out of equals, hashCode and toString,
     * though copy recomputes it from the new values.
     */
    @Keep
    data class Person(
        val id: String?,
        val userId: String?,
        val hasConfigPermission: Boolean,
        val masterFaceId: String?,
        val name: String?,
        val regDate: Long,
        val lastViewDate: Long,
        val hasDoorLock: Boolean,
        val faces: List<Face>,
        val groups: List<Group>,
    ) {
        /**
         * Null when no face has an id equal to masterFaceId.
         * Evaluated once, when the object is built.
         */
        val thumbnailUrl: String? = faces.find { it.id == masterFaceId }?.imageUrl
    }

    @Keep
    data class Face(
        val id: String?,
        val imageUrl: String?,
    )

    @Keep
    data class Group(
        val id: String?,
        val name: String?,
        val userId: String?,
    )
}
