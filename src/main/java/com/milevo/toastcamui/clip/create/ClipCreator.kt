/*
 * Builds and sends a request to create a clip for one camera over a start and end time, and
 * reports the outcome through a single (isSuccess, message) callback. create picks an edit-speed
 * code from the speed type and volume, takes the clip name from the matching title string, and
 * enqueues the call. CreateCallback turns network errors, non-2xx responses and bodies not marked
 * successful into failures, and falls back to a retry message when the server sends none.
 */
package com.milevo.toastcamui.clip.create

import android.content.res.Resources
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraClipService
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamui.ToastCamResourceIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object ClipCreator {

    private class CreateCallback(
        private val resources: Resources,
        private val function: (isSuccess: Boolean, message: String) -> Unit
    ) : Callback<Empty> {

        /**
         * A null message is replaced by the localized wait-and-retry text, so the callback never
         * receives a null message.
         */
        private fun reportFailure(message: String? = null) {
            val newMessage = message
                ?: resources.getString(ToastCamResourceIds.msgLoadingWaitRetry)

            function(false, newMessage)
        }

        override fun onFailure(call: Call<Empty>, t: Throwable) {
            reportFailure()
        }

        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            // The body is read only for a 2xx response, so a null body and a body whose
            // isSuccessful is false both lead to the failure branch.
            val empty = response.takeIf { it.isSuccessful }?.body()

            if (empty?.isSuccessful != true) {
                reportFailure(response.body()?.msg)
                return
            }

            val msg = empty.msg
            // A non-blank server message becomes its own line above the done phrase, for example
            // "saved\n" followed by the clip-created text. A blank or null message adds nothing.
            val key = if (!msg.isNullOrBlank()) "${empty.msg}\n" else ""
            val donePhrase = resources.getString(ToastCamResourceIds.msgClipCreated)
            function(true, "$key$donePhrase")
        }
    }

    fun create(
        resources: Resources,
        cameraId: String,
        startTime: Long,
        endTime: Long,
        volume: String,
        speedType: SpeedType,
        function: (isSuccess: Boolean, message: String) -> Unit
    ) {

        // 0: "1", 1: 그 외, 2: AUTO
        val clipEditSpeed = when {
            // AUTO is tested first, so it wins over the volume: AUTO with volume "1" gives 2, not
            // 0.
            speedType == SpeedType.AUTO -> 2
            volume == "1" -> 0
            else -> 1
        }

        // The speed code alone picks the clip's title, so code 2 and any other value both map to
        // the auto title.
        val titleResourceId = when (clipEditSpeed) {
            0 -> ToastCamResourceIds.clipTitleNormal
            1 -> ToastCamResourceIds.clipTitleSlow
            else -> ToastCamResourceIds.clipTitleAuto
        }

        val clipName = resources.getString(titleResourceId)

        val cameraService = API.instance.cameraClipService
        val callback = CreateCallback(resources, function)

        // The call runs asynchronously, and the result reaches the caller only through
        // CreateCallback.
        cameraService.createClipAck(
            cameraId, clipName, startTime, endTime,
            clipEditSpeed,
            "NO",
            volume
        ).enqueue(callback)
    }
}
