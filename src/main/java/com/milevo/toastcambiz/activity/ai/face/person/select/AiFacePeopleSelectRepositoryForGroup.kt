/*
 * Builds the person selection list for one group and saves membership changes through
 * AiFaceManagerRepository. A person is marked selected when their group ids include groupId.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select

import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem
import com.milevo.toastcambiz.activity.ai.face.person.select.model.createSelectItem
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AiFacePeopleSelectRepositoryForGroup(
    private val entityId: String,
    val groupId: String
) : IAiFacePeopleSelectRepository {

    override val targetId: String get() = entityId

    /**
     * Persons are sorted by name, and a person with null groupIds counts as unselected. Null data
     * gives an empty list, and err is not inspected.
     */
    override suspend fun fetchPersonItems(
        groupNames: Map<String, String?>
    ): List<AiFacePersonSelectItem> = suspendCancellableCoroutine { cont ->
        AiFaceManagerRepository.getPersons(false, targetId) { data, err ->
            val list = data?.sortedBy { it.name }?.map { item ->
                createSelectItem(
                    item,
                    groupNames,
                    item.groupIds?.contains(groupId) == true
                )
            } ?: emptyList()
            cont.resume(list)
        }
    }

    override fun saveSelection(
        addedIds: List<String>,
        deletedIds: List<String>,
        callback: (Boolean) -> Unit
    ) {
        // Added and removed ids go in a single updateGroupMembership call with the third argument
        // left null. Its Boolean result is passed straight to callback.
        AiFaceManagerRepository.updateGroupMembership(
            targetId,
            groupId,
            null,
            addedIds,
            deletedIds
        ) { result ->
            callback(result)
        }
    }
}
