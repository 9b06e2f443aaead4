/*
 * Keeps an in-memory, per-user copy of the AI face management data (groups, persons and face pool)
 * and hands it to callers through callbacks. getAllGroup is the only path that loads this data: it
 * returns the cached value or fetches it with Retrofit, one request at a time under a coroutine
 * Mutex, and getGroup, getGroupMap and getPersons reshape its result. The mutating calls either
 * hit the server and then patch the cache from the response, or patch the cache directly, so later
 * reads see the change without a refetch. Links between persons and groups are stored on both
 * sides, group.personIds and person.groupIds, and withGroupPersons keeps the two in step.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceAccounts
import com.milevo.toastcambiz.api.model.AIFaceGroup
import com.milevo.toastcambiz.api.model.AIFaceManage
import com.milevo.toastcambiz.api.model.AIFacePerson
import com.milevo.toastcambiz.api.model.PersonMapper
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Empty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiFaceManagerRepository {

    /**
     * The scope has a plain Job that is never cancelled, so launched work lives as long as the
     * process.
     */
    private val scope = CoroutineScope(Job())
    /**
     * kotlinx Mutex is not bound to a thread, which lets getAllGroup lock it in a coroutine and
     * unlock it later from a Retrofit callback.
     */
    private val mutex = Mutex()

    /**
     * Keyed by user id. Only getAllGroup fills an entry, and the update methods below change only
     * entries that already exist.
     */
    private val cache = mutableMapOf<String, AIFaceManage>()

    /**
     * Drops the data for every user, so the next getAllGroup call fetches again even when isForce
     * is false.
     */
    fun clear() {
        cache.clear()
    }

    /**
     * Reads the cache synchronously, with no lock and no network call, so it yields null for a
     * user that getAllGroup has not loaded yet.
     */
    fun getManage(
        userId: String,
        callback: (AIFaceManage?) -> Unit
    ) {
        return callback(cache[userId])
    }

    fun getAllGroup(
        isForce: Boolean,
        userId: String,
        callback: (AIFaceManage?) -> Unit
    ) {
        // The lock is taken inside the coroutine and released only from the Retrofit callback, so
        // concurrent calls run one at a time. The callback runs while the lock is still held, so
        // calling getAllGroup, or anything built on it, from inside it would wait forever on the
        // non-reentrant Mutex.
        // On the main thread, as the callers set their LiveData from the callback.
        scope.launch(Dispatchers.Main) {
            // The lock is held until the cached or fetched result has been delivered
            mutex.lock()
            // The check is on the key, so a cached entry is reused even if a newer one exists on
            // the server; isForce true always goes to the network.
            if (!isForce && cache.keys.contains(userId)) {
                callback(cache[userId])
                mutex.unlock()
            } else {
                API.aiFaceService.getUserManage(userId)
                    .enqueue(object : Callback<AIFaceManage> {
                        override fun onResponse(call: Call<AIFaceManage>, response: Response<AIFaceManage>) {
                            // A response with no body leaves the old entry in place, so the
                            // callback gets the earlier cached value, or null if there was none,
                            // rather than an error.
                            response.body()?.let { cache[userId] = it }
                            callback(cache[userId])
                            mutex.unlock()
                        }

                        override fun onFailure(call: Call<AIFaceManage>, t: Throwable) {
                            // A network failure reports null even when an older cached value
                            // exists.
                            callback(null)
                            mutex.unlock()
                        }
                    })
            }
        }
    }

    /**
     * Yields (null, null) when the data or the group is missing, and (group, null) when the group
     * has no member ids.
     */
    fun getGroup(
        isForce: Boolean,
        userId: String,
        groupId: String,
        callback: (AIFaceGroup.Group?, List<AIFaceManage.Person>?) -> Unit
    ) {

        getAllGroup(isForce, userId) { manage ->

            val group = manage
                ?.groups
                ?.find { group -> group.id == groupId }
                ?: return@getAllGroup callback(null, null)

            val personIds = group.personIds

            val people = if (personIds.isNullOrEmpty()) {
                null
            } else {
                // Sorted by name, where a null name counts as lower than any text; for names
                // "Kim", null, "Ann" the order is null, "Ann", "Kim".
                manage
                    .persons
                    ?.filter { personIds.contains(it.id) }
                    ?.sortedBy { it.name }
            }

            callback(group, people)

        }

    }

    /**
     * Maps group id to group name. A null id becomes the key "", and when two groups share a key
     * the later one wins.
     */
    fun getGroupMap(
        isForce: Boolean,
        userId: String,
        callback: (Map<String, String?>?) -> Unit
    ) {
        getAllGroup(isForce, userId) { manage ->
            val map = manage
                ?.groups
                ?.associate { group ->
                    group.id.orEmpty() to group.name
                }

            callback(map)
        }
    }

    /**
     * On failure the pool pair is still returned, only with both halves null, so callers can
     * unpack it without a null check.
     */
    fun getPersons(
        isForce: Boolean,
        userId: String,
        callback: (List<AIFaceManage.Person>?, Pair<Int?, List<AIFaceManage.Pool>?>) -> Unit
    ) {
        getAllGroup(isForce, userId) {
            if (it == null) {
                return@getAllGroup callback(null, Pair(null, null))
            }

            val persons = it.persons
            val pool = Pair(
                it.numberOfFacesInPool,
                it.recentlyPooledFaces
            )

            callback(persons, pool)
        }
    }

    /**
     * Not cached and not serialized by the Mutex; each call makes its own request.
     */
    fun fetchAccounts(callback: (List<AIFaceAccounts.Item>?) -> Unit) {
        API.aiFaceService.getAccounts()
            .enqueue(object : Callback<AIFaceAccounts> {
                override fun onResponse(call: Call<AIFaceAccounts>, response: Response<AIFaceAccounts>) {
                    callback(response.body()?.accounts)
                }

                override fun onFailure(call: Call<AIFaceAccounts>, t: Throwable) {
                    callback(null)
                }
            })
    }

    /**
     * Changes only the cache and does nothing when the user's data is not loaded yet; the person
     * is appended at the end of the list.
     */
    fun addPerson(
        person: AIFacePerson,
        userId: String
    ) {
        val manage = cache[userId] ?: return

        val persons = manage
            .persons
            ?.toMutableList()
            ?: mutableListOf()

        persons.add(PersonMapper.toPerson(person))
        cache[userId] = manage.copy(persons = persons)
    }

    /**
     * Replaces a group with the same id in place, keeping the list order, or appends it if it is
     * new, then brings the persons' groupIds in line with the group's personIds.
     */
    fun updateGroup(
        userId: String,
        group: AIFaceGroup.Group?
    ) {
        // The cache is keyed by user id, as createGroup and updateGroupMembership pass it.
        group ?: return
        val manage = cache[userId] ?: return

        val groups = manage.groups?.toMutableList() ?: mutableListOf()
        val findGroup = groups.firstOrNull { it.id == group.id }

        if (findGroup != null) {
            val findIndex = groups.indexOf(findGroup)

            if (findIndex != -1) {
                groups.removeAt(findIndex)
                groups.add(findIndex, group)
            }
        } else {
            groups.add(group)
        }

        // A null personIds counts as an empty list, which takes this group id off every person
        // that had it.
        val copy = manage
            .withGroupPersons(
                group.id.orEmpty(),
                group.personIds ?: emptyList()
            )
            .copy(groups = groups)

        cache[userId] = copy
    }

    /**
     * Makes each person's groupIds agree with one group's member list. For group g1 with personIds
     * [a, b], where a has [g1], c has [g1] and b has null, c ends up with [] and b with [g1], and
     * a is left as it was.
     */
    private fun AIFaceManage.withGroupPersons(
        groupId: String,
        personIds: List<String>
    ): AIFaceManage {

        val persons =
            this.persons
                ?.toMutableList()
                ?: mutableListOf()

        // 해당 그룹에서 삭제된 사람
        persons
            .filter { person ->
                if (person.groupIds == null) {
                    false
                } else {
                    person.groupIds.contains(groupId)
                }
            }
            .filter { person ->
                !personIds.contains(person.id)
            }
            .forEach { person ->
                val groupIds = person
                    .groupIds
                    ?.toMutableList()
                    ?.apply {
                        remove(groupId)
                    }
                    ?: emptyList()

                val copy = person.copy(groupIds = groupIds)

                // indexOf finds the person by equals, so the copy takes the place of the first
                // element equal to the original.
                val findIndex = persons.indexOf(person)

                if (findIndex != -1) {
                    persons.removeAt(findIndex)
                    persons.add(findIndex, copy)
                }
            }

        // 해당 그룹에 커넥션이 없는 상태이며,
        // 해당 그룹(groupId)에 추가된 사람(id)
        persons
            .filter { person ->
                if (person.groupIds == null) {
                    true
                } else {
                    !person.groupIds.contains(groupId)
                }
            }
            .filter { person ->
                personIds.contains(person.id)
            }
            .forEach { person ->
                val groupIds = person
                    .groupIds
                    ?.toMutableList()
                    ?: mutableListOf()

                groupIds.add(groupId)

                val copy = person.copy(groupIds = groupIds)

                val findIndex = persons.indexOf(person)

                if (findIndex != -1) {
                    persons.removeAt(findIndex)
                    persons.add(findIndex, copy)
                }
            }


        return copy(persons = persons)
    }

    /**
     * Finds the cached person by the id in person.person; a null name or thumbnail in the update
     * overwrites the stored value with null.
     */
    fun updatePerson(
        userId: String,
        person: AIFacePerson?
    ) {
        person ?: return
        val manage = cache[userId] ?: return

        val persons = manage.persons?.toMutableList() ?: mutableListOf()
        val findPerson = persons.firstOrNull {
            it.id == person.person?.id
        }

        // Unknown persons are ignored, and only name and the master image are copied over.
        findPerson ?: return

        val copy = findPerson.copy(
            name = person.person?.name,
            masterImageUrl = person.person?.thumbnailUrl
        )

        val findIndex = persons.indexOf(findPerson)

        if (findIndex != -1) {
            persons.removeAt(findIndex)
            persons.add(findIndex, copy)
        }

        cache[userId] = manage.copy(persons = persons)
    }

    /**
     * Takes the person out of the persons list and out of every group's personIds, keeping the
     * order of both lists.
     */
    fun removePerson(
        userId: String,
        personId: String
    ) {
        val manage = cache[userId] ?: return

        val persons = manage.persons?.toMutableList() ?: mutableListOf()
        persons.removeAll { it.id == personId }

        val groups = manage.groups?.toMutableList() ?: mutableListOf()
        groups
            .filter { group ->
                group
                    .personIds
                    ?.contains(personId)
                    ?: false
            }
            .forEach { group ->
                val copy = group.copy()

                copy.personIds = group
                    .personIds
                    .toMutableList()
                    .apply {
                        this.remove(personId)
                    }

                val findIndex = groups.indexOf(group)
                if (findIndex == -1) return@forEach

                groups.removeAt(findIndex)
                groups.add(findIndex, copy)
            }

        cache[userId] = manage.copy(
            groups = groups,
            persons = persons
        )
    }

    /**
     * The cache changes only after the server reports success; the group is removed and
     * withGroupPersons with an empty list takes its id off every person.
     */
    fun deleteGroup(
        userId: String,
        groupId: String,
        callback: (Boolean) -> Unit
    ) {
        API
            .aiFaceService
            .removeGroups(
                userId,
                listOf(groupId)
            )
            .enqueue(object : Callback<Empty> {
                override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
                    // A missing body counts as failure, the same as isSuccessful being false.
                    if (response.body()?.isSuccessful != true) {
                        return callback(false)
                    }

                    val manage = cache[userId] ?: return

                    val groups =
                        manage
                            .groups
                            ?.toMutableList()
                            ?.apply {
                                removeAll { it.id == groupId }
                            }
                            ?: emptyList()

                    cache[userId] = manage
                        .copy(groups = groups)
                        .withGroupPersons(groupId, emptyList())

                    callback(true)
                }

                override fun onFailure(call: Call<Empty>, t: Throwable) {
                    callback(false)
                }

            })
    }

    /**
     * A null name is sent as an empty string. The returned group is added to the cache, and the
     * callback gets its new id, or null if the response carried no group.
     */
    fun createGroup(
        userId: String,
        groupName: String? = null,
        personIds: List<String>? = null,
        callback: (String?) -> Unit
    ) {
        API
            .aiFaceService
            .createGroup(
                userId,
                groupName.orEmpty(),
                personIds
            )
            .enqueue(object : Callback<AIFaceGroup> {
                override fun onResponse(call: Call<AIFaceGroup>, response: Response<AIFaceGroup>) {
                    val result = response.body()
                    updateGroup(userId, result?.group)
                    callback(result?.group?.id)
                }

                override fun onFailure(call: Call<AIFaceGroup>, t: Throwable) {
                    return callback(null)
                }

            })
    }

    /**
     * The cache is patched with any group in the body, and the callback gets the body's
     * isSuccessful flag, false when there is no body.
     */
    fun updateGroupMembership(
        userId: String,
        groupId: String,
        name: String? = null,
        addPersonIds: List<String>? = null,
        removePersonIds: List<String>? = null,
        callback: (Boolean) -> Unit
    ) {
        API
            .aiFaceService
            .setGroup(
                userId,
                groupId,
                name,
                addPersonIds,
                removePersonIds
            )
            .enqueue(object : Callback<AIFaceGroup> {
                override fun onResponse(call: Call<AIFaceGroup>, response: Response<AIFaceGroup>) {
                    updateGroup(userId, response.body()?.group)
                    callback(response.body()?.isSuccessful ?: false)
                }

                override fun onFailure(call: Call<AIFaceGroup>, t: Throwable) {
                    callback(false)
                }

            })
    }

}
