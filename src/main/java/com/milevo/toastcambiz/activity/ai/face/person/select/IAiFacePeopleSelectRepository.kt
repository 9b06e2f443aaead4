/*
 * Defines the data source for the selection screen: a target's group names, its person items, and
 * a save call that takes the added and removed ids.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select

import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface IAiFacePeopleSelectRepository {
    val targetId: String

    suspend fun fetchGroupNames(): Map<String, String?> {
        // Turns the callback API into a suspend call; a null map resumes as an empty one.
        return suspendCancellableCoroutine { cont ->
            AiFaceManagerRepository.getGroupMap(false, targetId) {
                cont.resume(it ?: emptyMap())
            }
        }
    }

    suspend fun fetchPersonItems(groupNames: Map<String, String?>): List<AiFacePersonSelectItem>
    fun saveSelection(addedIds: List<String>, deletedIds: List<String>, callback: (Boolean) -> Unit)
}
