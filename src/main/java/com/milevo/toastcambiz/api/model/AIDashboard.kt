/*
 * Models the AI dashboard payload: a display mode, optional people-count and face-detection
 * sections, and flags derived from the mode values.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIDashboard(
    val displayMode: DisplayMode,
    val peopleCount: PeopleCount?,
    val faceDetect: FaceDetect?
) {
    /**
     * The has* flags accept any nonzero mode, while the is* flags need exactly 1, so a face mode
     * of 2 sets hasFaceAi but not isFaceAi.
     */
    val hasPeopleCountAi = displayMode.peopleCount != 0
    val hasFaceAi = displayMode.faceDetect != 0
    /**
     * This flag also needs the people-count section present with isSetted true, so a null
     * peopleCount makes it false.
     */
    val isPeopleCountAi = displayMode.peopleCount == 1 && peopleCount?.isSetted == true
    val isFaceAi = displayMode.faceDetect == 1

    @Keep
    data class DisplayMode(
        val peopleCount: Int,
        val faceDetect: Int
    )

    /**
     * Only the permission and isSetted flags are required here.
     */
    @Keep
    data class PeopleCount(
        val hasConfigPermission: Boolean,
        val isSetted: Boolean,
        val aiCountSummary: AICountSummary?,
        val updateDate: Long?,
        val summariesByCamera: List<AICamera>?,
        val chart: Map<String, AIChart>?
    )

    @Keep
    data class FaceDetect(
        val updateDate: Long,
        val hasConfigPermission: Boolean,
        val detectRegistCount: Int?,
        val nextToken: String?,
        val detectUnRegistCount: Int?,
        val events: List<AIFaceEvents.Event>?,
        val account: Account?
    )

    @Keep
    data class Account(
        val userId: String?,
        val account: String?,
    )
}
