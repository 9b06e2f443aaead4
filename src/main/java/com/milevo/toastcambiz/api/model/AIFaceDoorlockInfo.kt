/*
 * Models a face-detection door lock response: result and error codes, a detection flag, and a
 * config tying persons and their groups to cameras, whose list Config keeps private and exposes
 * only as labels and ids.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceDoorlockInfo(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val useAiFaceDetect: Boolean,
    val config: Config?
) {
    @Keep
    data class Config(
        val id: String?,
        val isUse: Boolean,
        val sensorId: String?,
        val persons: List<Person>?,
        private val cameras: List<Camera>?,
    ) {
        /**
         * Both lists are built once from the same cameras, so index i in each refers to one
         * camera; a null camera list gives two empty lists.
         */
        val cameraNames = cameras?.map { it.label } ?: emptyList()
        val cameraIds = cameras?.map { it.id } ?: emptyList()
    }

    @Keep
    data class Camera(
        val id: String?,
        val label: String?,
        val detectAreaCount: Int,
        val aiType: Int,
        val thumbnailPath: String?,
        val shopId: String?,
        val shopName: String?,
    )

    @Keep
    data class Person(
        val id: String?,
        val userId: String?,
        val name: String?,
        val masterImageUrl: String?,
        val regDate: Long,
        val hasConfigPermission: Boolean,
        val groups: List<Group>?,
    )

    @Keep
    data class Group(
        val id: String?,
        val userId: String?,
        val name: String?,
    )

    /**
     * Evaluated once on first read; "OK" counts as success, but a null code does not.
     */
    val isSuccessful by lazy { code?.equals("ok", true) ?: false }
}
