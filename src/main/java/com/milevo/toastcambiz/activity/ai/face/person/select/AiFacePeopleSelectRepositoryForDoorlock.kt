/*
 * Builds the person selection list for one doorlock and saves changes to it. fetchPersonItems
 * loads the doorlock's linked persons first. It then loads the person list from
 * AiFaceManagerRepository and marks each person selected when linked. saveSelection sends
 * additions and removals as two blocking calls on a background coroutine and reports one combined
 * outcome on the main thread.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select

import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem
import com.milevo.toastcambiz.activity.ai.face.person.select.model.createSelectItem
import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceDoorlockInfo
import com.milevo.toastcamcore.net.API
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiFacePeopleSelectRepositoryForDoorlock(
    private val entityId: String,
    val doorlockId: String
) : IAiFacePeopleSelectRepository {

    override val targetId: String get() = entityId

    override suspend fun fetchPersonItems(
        groupNames: Map<String, String?>
    ): List<AiFacePersonSelectItem> = suspendCancellableCoroutine { cont ->
        API.aiFaceService.getDoorlockInfo(doorlockId).enqueue(object : Callback<AIFaceDoorlockInfo> {
            // A failed doorlock request still resumes, returning an empty list instead of
            // throwing.
            override fun onFailure(call: Call<AIFaceDoorlockInfo>, t: Throwable) {
                cont.resume(emptyList())
            }

            override fun onResponse(call: Call<AIFaceDoorlockInfo>, response: Response<AIFaceDoorlockInfo>) {
                val doorlockInfo = response.body()
                // A null body, config or persons list gives no linked ids, so every person is then
                // shown unselected; null person ids become empty strings.
                val linkedPersonIds: List<String> =
                    doorlockInfo?.config?.persons?.map { it.id.orEmpty() } ?: emptyList()

                // The person fetch runs only after the doorlock reply, because selection state
                // depends on linkedPersonIds. Its err is not inspected, and null data gives an
                // empty list.
                AiFaceManagerRepository.getPersons(true, targetId) { data, err ->
                    val list = data?.sortedBy { it.name }?.map { item ->
                        createSelectItem(
                            item,
                            groupNames,
                            linkedPersonIds.contains(item.id)
                        )
                    } ?: emptyList()
                    cont.resume(list)
                }
            }
        })
    }

    override fun saveSelection(
        addedIds: List<String>,
        deletedIds: List<String>,
        callback: (Boolean) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            var result = false

            if (addedIds.isNotEmpty()) {
                // An exception or an unsuccessful body counts as false, and OR-ing keeps an
                // earlier success.
                result =
                    runCatching { API.aiFaceService.setDoorlockPersons(doorlockId, addedIds).execute().body()?.isSuccessful == true }.getOrDefault(false) || result
            }

            if (deletedIds.isNotEmpty()) {
                result =
                    runCatching { API.aiFaceService.removePersonsFromDoorlock(doorlockId, deletedIds).execute().body()?.isSuccessful == true }.getOrDefault(false) || result
            }

            // The result is true if either call succeeded. For example, if the add succeeds and
            // the remove fails, the result is true. With both lists empty, no call runs and the
            // callback gets false.
            withContext(Dispatchers.Main) { callback.invoke(result) }
        }
    }
}
