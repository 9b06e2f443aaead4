/*
 * Wraps the face-service calls used while registering a person: creating the person, attaching
 * faces to the person, and adding the person to a group. Each call is enqueued asynchronously, and
 * its Retrofit callback is turned into a plain Kotlin lambda. A failed request becomes null or
 * false in that lambda. Adding to a group also writes the returned group into
 * AiFaceManagerRepository before the lambda runs.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register

import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.api.aiface.AiFaceRequests
import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceGroup
import com.milevo.toastcambiz.api.model.AIFacePerson
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiFacePersonRegisterRemote {

    /**
     * Runs on every response, whatever the HTTP status. The repository is always updated first, so
     * the lambda sees the repository already refreshed.
     */
    class AddToGroupCallback(
        private val userId: String,
        private val callback: (AIFaceGroup?) -> Unit
    ) : Callback<AIFaceGroup?> {

        /**
         * A network or conversion failure reports null and leaves the repository untouched.
         */
        override fun onFailure(call: Call<AIFaceGroup?>, t: Throwable) {
            callback(null)
        }

        override fun onResponse(call: Call<AIFaceGroup?>, response: Response<AIFaceGroup?>) {
            // Retrofit's body() is null for a non-2xx status, so an error response passes a null
            // group here and null to the lambda.
            AiFaceManagerRepository.updateGroup(userId, response.body()?.group)
            callback(response.body())
        }
    }

    class PersonSuccessCallback(
        private val callback: (Boolean) -> Unit
    ) : Callback<AIFacePerson?> {

        override fun onFailure(call: Call<AIFacePerson?>, t: Throwable) {
            callback(false)
        }

        override fun onResponse(call: Call<AIFacePerson?>, response: Response<AIFacePerson?>) {
            // The result is true only when a body exists and its isSuccessful is true. A missing
            // body or a null flag gives false.
            callback(response.body()?.isSuccessful == true)
        }
    }

    class PersonCallback(
        private val callback: (AIFacePerson?) -> Unit
    ) : Callback<AIFacePerson?> {

        override fun onFailure(call: Call<AIFacePerson?>, t: Throwable) {
            callback(null)
        }

        override fun onResponse(call: Call<AIFacePerson?>, response: Response<AIFacePerson?>) {
            // The body is passed as it is, so a non-2xx status also reaches the lambda as null.
            callback(response.body())
        }
    }

    /**
     * The lambda receives the group from the response, or null on failure or an error status.
     */
    fun addPersonToGroup(
        userId: String,
        personId: String,
        groupId: String,
        callback: (AIFaceGroup?) -> Unit
    ) {
        // editGroup is an extension declared inside AiFaceRequests; the other arguments keep their defaults
        with(AiFaceRequests) {
            // Only the single person id is sent, wrapped in a one-element list.
            API.aiFaceService.editGroup(userId, groupId, personIds = listOf(personId))
        }.enqueue(AddToGroupCallback(userId, callback))
    }

    fun addFacesToPerson(
        userId: String,
        personId: String,
        faceIds: List<String>,
        callback: (Boolean) -> Unit
    ) {
        // editPerson is also an extension inside AiFaceRequests. Only the pool face list is
        // passed; the other arguments keep their defaults.
        with(AiFaceRequests) {
            API.aiFaceService.editPerson(userId, personId, groupIds = faceIds)
        }.enqueue(PersonSuccessCallback(callback))
    }

    /**
     * faceIds must not be empty. Its first element is passed as the master face, and an empty
     * list throws IndexOutOfBoundsException.
     */
    fun registerPerson(userId: String, name: String, faceIds: List<String>, callback: (AIFacePerson?) -> Unit) {
        API.aiFaceService.createPerson(userId, name, faceIds, faceIds[0])
            .enqueue(PersonCallback(callback))
    }
}
