/*
 * Wraps the face-service calls behind one person's detail screen: removing the person, removing
 * some of their faces, fetching them, choosing the profile face and renaming them. Each public
 * method builds a Retrofit call and enqueues it, so results arrive asynchronously. A private
 * callback turns each outcome into either a Boolean or a nullable AIFacePerson for the caller. The
 * callbacks for removePerson, setMasterFace and renamePerson also write the outcome into
 * AiFaceManagerRepository's shared state; getPerson and removeFaces leave it untouched.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail

import com.milevo.toastcambiz.api.AiFaceService
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFacePerson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiFacePersonRepository {
    fun removePerson(
        userId: String,
        personId: String,
        onResult: (Boolean) -> Unit,
    ) {
        // The service deletes persons in bulk, so the single id is wrapped in a one-element list.
        API
            .aiFaceService
            .removePersons(userId, listOf(personId))
            .enqueue(RemovePersonCallback(userId, personId, onResult))
    }

    /**
     * Removing faces goes through updatePerson, as rename and profile change do; only the named
     * argument passed differs.
     */
    fun removeFaces(
        userId: String,
        personId: String,
        faces: List<String>,
        onResult: (AIFacePerson?) -> Unit,
    ) {
        AiFaceService.AiFaceApi.updatePerson(
            API.aiFaceService,
            userId,
            personId,
            faces = faces,
        ).enqueue(RemoveFacesCallback(onResult))
    }

    fun getPerson(
        userId: String,
        personId: String,
        onResult: (AIFacePerson?) -> Unit,
    ) {
        API
            .aiFaceService
            .getPerson(userId, personId)
            .enqueue(GetPersonCallback(onResult))
    }

    fun setMasterFace(
        userId: String,
        personId: String,
        profileFaceId: String,
        onResult: (Boolean) -> Unit,
    ) {
        // Only face_id is set, so the profile face changes while name and faces are left as passed
        // by default; userId goes to the callback so it can key the cache update.
        AiFaceService.AiFaceApi.updatePerson(
            API.aiFaceService,
            userId,
            personId,
            face_id = profileFaceId,
        ).enqueue(SetMasterFaceCallback(userId, onResult))
    }

    fun renamePerson(
        userId: String,
        personId: String,
        newName: String,
        onResult: (AIFacePerson?) -> Unit,
    ) {
        AiFaceService.AiFaceApi.updatePerson(
            API.aiFaceService,
            userId,
            personId,
            name = newName,
        ).enqueue(RenamePersonCallback(userId, onResult))
    }

    /**
     * Reports true only when a body arrives and its isSuccessful flag is set; personId is kept
     * just to drop that person from the shared repository on success.
     */
    private class RemovePersonCallback(
        private val userId: String,
        private val personId: String,
        private val onResult: (Boolean) -> Unit,
    ) :
        Callback<Empty> {
        override fun onFailure(call: Call<Empty>, t: Throwable) {
            onResult(false)
        }

        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            // Retrofit gives a null body for non-2xx responses, so an HTTP error, a missing body
            // and a body with isSuccessful false all end in false.
            response.body()?.let {
                if (it.isSuccessful) {
                    // The shared repository is updated before the caller hears of success, so code
                    // run from onResult already sees the person gone.
                    AiFaceManagerRepository.removePerson(userId, personId)
                    onResult(true)
                } else {
                    onResult(false)
                }
            } ?: onResult(false)
        }
    }


    private class RemoveFacesCallback(
        private val onResult: (AIFacePerson?) -> Unit,
    ) :
        Callback<AIFacePerson> {
        /**
         * Network failure and an error response (null body in onResponse) both reach the caller as
         * null, so it cannot tell them apart.
         */
        override fun onFailure(call: Call<AIFacePerson>, t: Throwable) {
            onResult(null)
        }

        override fun onResponse(call: Call<AIFacePerson>, response: Response<AIFacePerson>) {
            onResult(response.body())
        }

    }

    private class GetPersonCallback(
        private val onResult: (AIFacePerson?) -> Unit,
    ) :
        Callback<AIFacePerson> {
        override fun onFailure(call: Call<AIFacePerson>, t: Throwable) {
            onResult(null)
        }

        override fun onResponse(call: Call<AIFacePerson>, response: Response<AIFacePerson>) {
            // The body is passed through unchanged; no cache update happens for a plain fetch.
            onResult(response.body())
        }
    }

    private class SetMasterFaceCallback(
        private val userId: String,
        private val onResult: (Boolean) -> Unit,
    ) :
        Callback<AIFacePerson> {
        override fun onFailure(call: Call<AIFacePerson>, t: Throwable) {
            onResult(false)
        }

        override fun onResponse(call: Call<AIFacePerson>, response: Response<AIFacePerson>) {
            // Runs before any success check, with whatever body arrived, null included, and
            // whatever its isSuccessful flag says.
            AiFaceManagerRepository.updatePerson(userId, response.body())
            // For example, a 500 response yields a null body and so false, while a 200 body with
            // isSuccessful false also yields false.
            response.body()?.let { onResult(it.isSuccessful) } ?: onResult(false)
        }
    }

    private class RenamePersonCallback(
        private val userId: String,
        private val onResult: (AIFacePerson?) -> Unit,
    ) :
        Callback<AIFacePerson> {
        override fun onFailure(call: Call<AIFacePerson>, t: Throwable) {
            onResult(null)
        }

        override fun onResponse(call: Call<AIFacePerson>, response: Response<AIFacePerson>) {
            // Same order as SetMasterFaceCallback: the cache is updated first, and the caller
            // receives the raw body, which may be null.
            AiFaceManagerRepository.updatePerson(userId, response.body())
            onResult(response.body())
        }
    }
}
