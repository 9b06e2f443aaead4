/*
 * Holds a persons response, each person carrying its groups; the JSON key "persons" fills items,
 * and isSuccessful reads code.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AIFacePersons(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    @JsonProperty("persons") val items: List<Item>?
) {
    /**
     * Compared without case, so "OK" also counts; a null code gives false, and the result is
     * worked out once, on first read.
     */
    val isSuccessful by lazy {
        code?.equals("ok", true) ?: false
    }

    @Keep
    data class Item(
        val id: String?,
        val name: String?,
        val masterImageUrl: String?,
        val regDate: Long,
        val groups: List<Group>?
    ) {

        @Keep
        data class Group(
            val id: String?,
            val name: String?
        )
    }
}
