/*
 * Picks the person-selection repository implementation by screen type, passing the same account
 * and target ids to either one.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select

internal fun create(type: AiFacePersonSelectActivity.Type, accountId: String, targetId: String): IAiFacePeopleSelectRepository {
    return when (type) {
        AiFacePersonSelectActivity.Type.GROUP -> AiFacePeopleSelectRepositoryForGroup(accountId, targetId)
        AiFacePersonSelectActivity.Type.DOORLOCK -> AiFacePeopleSelectRepositoryForDoorlock(accountId, targetId)
    }
}
