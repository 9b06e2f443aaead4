/*
 * Links a camera's extra stream to a YouTube live broadcast, moves that broadcast through its
 * lifecycle, and stops the upload again. Sign-in first: handleSignInResult passes the server auth
 * code to fetchAccessToken, which hands an access token to the caller. A bind then obtains a
 * stream and a broadcast id, binds them on YouTube, and starts the camera's extra stream in one
 * zipped request. A lazy polling coroutine waits until the camera reports that broadcast, and
 * stopUpload repeats this pattern for teardown. checkBroadcastStatus builds a stack of target
 * statuses and works through it with setBroadcastStatus and pollingBroadcastStatus.
 */
package com.milevo.toastcamui.player.extrastream

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.googleLoginService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.ExtraStream
import com.milevo.toastcamcore.net.model.GoogleAccessToken
import com.milevo.toastcamcore.net.model.MediaExtraInfo
import com.milevo.toastcamcore.net.model.YouTubeError
import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcast
import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcastRequestBody
import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcasts
import com.milevo.toastcamcore.net.model.YouTubeLiveStream
import com.milevo.toastcamcore.net.model.YouTubeLiveStreamRequestBody
import com.milevo.toastcamcore.net.model.YouTubeLiveStreams
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.service.getCameraInfoWithConfig
import com.milevo.toastcamcore.net.youTubeLiveStreamService
import com.milevo.toastcamcore.util.JacksonHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Stack

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state between calls. Each request carries its own token, client id and callbacks, and
 * the nested callback and consumer classes receive them through their constructors.
 */
object ExtraStreamRepository {

    /**
     * Binds an existing stream, looked up by streamId, to broadcastId. Only the first item of the
     * stream list is used. The token arrives raw and is prefixed here, so bind and the consumers
     * receive the already prefixed header.
     */
    fun bindFirstStream(cameraId: String, broadcastId: String, streamId: String, token: String, clientId: String, onSuccess: (ExtraStream) -> Unit, onFailure: (String) -> Unit) {
        val bearerHeader = token.toBearerHeader()
        API.instance.youTubeLiveStreamService
                .getLiveStreams(bearerHeader, clientId, streamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StreamListConsumer(bearerHeader, cameraId, clientId, broadcastId, onSuccess, onFailure), StreamListErrorConsumer(onFailure))
    }

    /**
     * Runs bindLiveBroadcast on broadcastId and creates a new sample stream in parallel. The new
     * stream is then bound to the same broadcastId through BroadcastStreamConsumer and bind.
     */
    fun createBroadcast(cameraId: String, broadcastId: String, token: String, clientId: String, onSuccess: (ExtraStream) -> Unit, onFailure: (String) -> Unit) {
        val bearerHeader = token.toBearerHeader()
        val liveObservable = API.instance.youTubeLiveStreamService.bindLiveBroadcast(bearerHeader, clientId, broadcastId)
        val liveStreamObservable = API.instance.youTubeLiveStreamService.createLiveStream(
                bearerHeader,
                clientId,
                YouTubeLiveStreamRequestBody.createSample()
        )
        // Both requests run on the io scheduler, and the consumers run on the main thread. If
        // either request fails, only StreamBindErrorConsumer is called and bind never runs.
        Single.zip(
                liveObservable,
                liveStreamObservable,
                BroadcastStreamCombiner
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BroadcastStreamConsumer(bearerHeader, cameraId, clientId, broadcastId, onSuccess, onFailure), StreamBindErrorConsumer(onFailure))
    }

    /**
     * Creates a new sample stream and a new broadcast titled with title, then binds the two. The
     * broadcast id comes from the created broadcast rather than from the caller.
     */
    fun createBroadcastAndStream(cameraId: String, title: String, token: String, clientId: String, onSuccess: (ExtraStream) -> Unit, onFailure: (String) -> Unit) {
        val bearerHeader = token.toBearerHeader()
        val liveObservable = API.instance.youTubeLiveStreamService.createLiveStream(
                bearerHeader,
                clientId,
                YouTubeLiveStreamRequestBody.createSample()
        )
        val liveStreamObservable = API.instance.youTubeLiveStreamService.createLiveBroadcast(
                bearerHeader,
                clientId,
                YouTubeLiveBroadcastRequestBody.create(title)
        )
        // The zip order matters: liveObservable (the stream) arrives as t1 and
        // liveStreamObservable (the broadcast) as t2, matching BroadcastIdStreamCombiner's
        // parameters.
        Single.zip(
                liveObservable,
                liveStreamObservable, BroadcastIdStreamCombiner
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BindStreamConsumer(bearerHeader, cameraId, clientId, onSuccess, onFailure), BroadcastErrorConsumer(onFailure))
    }

    /**
     * Refreshes a camera's info and passes it to callback. A null camera answers null at once
     * without a request.
     */
    fun getCamera(camera: Camera?, callback: (Camera?) -> Unit) {
        if (camera == null) {
            return callback(null)
        }

        // The camera id must be non-null. The error value from the lookup is not forwarded; a
        // failed lookup reaches callback only as null.
        getCameraInfoWithConfig(API.instance.prefixCameraService, camera.id!!, camera.isShared, camera.isDemo) { cam, e ->
            if (cam == null) {
                callback(null)
            } else {
                callback(cam)
            }
        }
    }

    /**
     * Fetches one broadcast by id. LiveBroadcastCallback reports success only for a first item
     * that is not complete.
     */
    fun getBroadcast(token: String, broadcastId: String, clientId: String, onSuccess: (YouTubeLiveBroadcasts.Item) -> Unit, onFailure: (YouTubeError?, String?) -> Unit) {
        API.instance.youTubeLiveStreamService
                .getLiveBroadcasts(
                        token.toBearerHeader(),
                        clientId,
                        broadcastId
                )
                .enqueue(LiveBroadcastCallback(onFailure, onSuccess))
    }

    /**
     * Lists broadcasts 50 per page. Pass null pageToken for the first page and the token from a
     * previous result for the next one.
     */
    fun getBroadcasts(token: String, clientId: String, isCheckHistory: Boolean, pageToken: String?, onSuccess: (YouTubeLiveBroadcasts) -> Unit, onFailure: (YouTubeError?, String?) -> Unit) {
        // isCheckHistory true asks for "upcoming" broadcasts, and false asks for "all".
        var status = if (isCheckHistory) {
            "upcoming"
        } else {
            "all"
        }
        API.instance.youTubeLiveStreamService
                .getCompletedBroadcasts(
                        token.toBearerHeader(),
                        clientId,
                        50,
                        status,
                        pageToken = pageToken
                )
                .enqueue(BroadcastsCallback(onSuccess, onFailure))
    }

    /**
     * Transitions the broadcast to "complete". On an unsuccessful response, onFailure receives the
     * HTTP code and error body joined by "::", for example "403::{...}".
     */
    fun completeBroadcast(broadcastId: String, token: String, clientId: String, onSuccess: (Unit) -> Unit, onFailure: (String) -> Unit) {
        API.instance.youTubeLiveStreamService
                .transitionBroadcast(
                        token.toBearerHeader(),
                        clientId,
                        broadcastId,
                        "complete"
                )
                .enqueue(BroadcastStatusCallback(onSuccess, onFailure))
    }

    /**
     * Turns a finished Google sign-in task into an access token via fetchAccessToken. Failures are
     * reported as a status code string or as "extractionToken".
     */
    fun handleSignInResult(task: Task<GoogleSignInAccount>, cameraId: String, clientId: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
        var token: String?
        var statusCode: Int? = null
        try {
            // getResult throws ApiException when sign-in failed, so the catch below records its
            // statusCode and leaves token null.
            var accountTask: GoogleSignInAccount? = task.getResult(com.google.android.gms.common.api.ApiException::class.java)
            token = accountTask?.serverAuthCode
        } catch (e: ApiException) {
            token = null
            statusCode = e.statusCode
        }

        // A missing or blank auth code without an exception yields "extractionToken". A failed
        // sign-in with status 12501 yields "12501".
        if (token.isNullOrBlank()) {
            onFailure(statusCode?.toString() ?: "extractionToken")
        } else {
            fetchAccessToken(token!!, cameraId, clientId, onSuccess, onFailure)
        }
    }

    /**
     * Reads the broadcast's current lifecycle status. LiveStatusCallback then drives it to a live
     * state, calling onSuccess, onFailure or onTimeout exactly as the chain ends.
     */
    fun checkBroadcastStatus(broadcastId: String, token: String, clientId: String, onSuccess: (Unit) -> Unit, onFailure: (Unit) -> Unit, onTimeout: (Unit) -> Unit) {
        API.instance.youTubeLiveStreamService
                .getLiveBroadcasts(
                        token.toBearerHeader(),
                        clientId,
                        broadcastId
                )
                .enqueue(LiveStatusCallback(onFailure, onSuccess, broadcastId, token, clientId, onTimeout))
    }

    /**
     * Asks the camera to stop its extra stream. Success is reported only after the camera stops
     * reporting extra stream info, or failure after 60 seconds.
     */
    fun stopUpload(cameraId: String, onSuccess: (Unit) -> Unit, onFailure: (String) -> Unit) {
        // Started once the stop request succeeds; waits until the camera no longer reports extra stream info.
        val job = GlobalScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            try {
                // 60 * 1_000L is 60,000 ms. With the 500 ms pause, that allows at most about 120
                // polls, fewer when requests are slow.
                withTimeout(60 * 1_000L) {
                    while (isActive) {
                        val response = com.milevo.toastcamcore.net.API.instance.cameraService.getMediaExtraInfo(cameraId).execute()
                        // All three conditions are needed: an HTTP success, a body flagged
                        // successful, and no mediaExtraInfo left. A failed or unsuccessful body
                        // just waits and retries.
                        if (response.isSuccessful && (response.body() as (MediaExtraInfo?))?.isSuccessful == true && (response.body() as (MediaExtraInfo?))?.mediaExtraInfo == null) {
                            onSuccess(Unit)
                            // cancel() makes isActive false, so continue leaves the loop without
                            // the delay. Only the 60-second timeout reaches the catch below.
                            cancel()
                            continue
                        }

                        delay(500)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // onSuccess and onFailure here run on an IO dispatcher thread, not the main
                // thread.
                onFailure(e.localizedMessage)
            }
        }

        // If stopExtraStream errors, the lazy job is never started, so no polling happens and only
        // StopUploadErrorConsumer reports.
        com.milevo.toastcamcore.net.API.instance.cameraService.stopExtraStream(cameraId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StopUploadSuccessConsumer(job), StopUploadErrorConsumer(onFailure))
    }

    /**
     * Exchanges the server auth code for an access token through the login service, scoped to
     * cameraId and clientId.
     */
    fun fetchAccessToken(token: String, cameraId: String, clientId: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
        API.instance.googleLoginService
                .getAccessToken(
                        cameraId,
                        clientId,
                        token
                )
                .enqueue(AccessTokenCallback(onSuccess, onFailure))
    }

    /**
     * Binds streamForBind to broadcastId on YouTube and starts the camera's extra stream in one
     * zip. It then reports onSuccess only once the camera confirms that broadcast id. The stream's
     * cdn and ingestionInfo must be non-null.
     */
    private fun bind(token: String, cameraId: String, clientId: String, broadcastId: String, streamForBind: YouTubeLiveStream, onSuccess: (ExtraStream) -> Unit, onFailure: (String) -> Unit) {
        // The ExtraStream built here is the value later passed to onSuccess. Its streamKey and
        // streamUrl, read back below, must be non-null for startExtraStream.
        val streamForBindResult = ExtraStream(
                broadcastId,
                streamForBind.cdn!!.ingestionInfo!!.streamName,
                streamForBind.cdn!!.ingestionInfo!!.ingestionAddress
        )
        // Started once the extra stream is started; waits until the camera reports the bound broadcast.
        val job = GlobalScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            try {
                withTimeout(60 * 1_000L) {
                    while (isActive) {
                        val response = com.milevo.toastcamcore.net.API.instance.cameraService.getMediaExtraInfo(cameraId).execute()
                        // Success requires only that the camera's reported broadcast id equals
                        // broadcastId. A null body or null info keeps polling every 500 ms until
                        // the 60-second timeout.
                        if ((response.body() as (MediaExtraInfo?))?.mediaExtraInfo?.mediaExtraBroadcastId == broadcastId) {
                            onSuccess(streamForBindResult)
                            cancel()
                            continue
                        }

                        delay(500)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                onFailure(e.localizedMessage)
            }
        }

        // token here is already the "Bearer ..." header built by the public entry points, so it is
        // passed through unchanged.
        val liveObservable = API.instance.youTubeLiveStreamService
                .bindLiveBroadcast(token, clientId, broadcastId, streamForBind.id)
        val intervalZip = com.milevo.toastcamcore.net.API.instance.cameraService
                .startExtraStream(cameraId, broadcastId, streamForBindResult.streamKey!!, streamForBindResult.streamUrl!!)
        // The lazy job starts only if both requests succeed and startExtraStream's body is
        // successful. A thrown error goes to BindErrorConsumer instead.
        Single.zip(
                liveObservable,
                intervalZip,
                BroadcastEmptyCombiner
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StartOnSuccessConsumer(job, onFailure), BindErrorConsumer(onFailure))
    }

    /**
     * Reads the error body as text and maps it to YouTubeError with Jackson. string() consumes the
     * body, so it can be read only once.
     */
    private fun parseError(it: ResponseBody): YouTubeError {
        return JacksonHelper.ObjectMapper.readValue(it.string(), YouTubeError::class.java)
    }

    /**
     * For example, "abc" becomes "Bearer abc".
     */
    private fun String.toBearerHeader() = "Bearer $this"

    /**
     * Polls the broadcast every 5 seconds for up to 60 seconds, about 12 attempts, until its first
     * item's lifecycle status equals status exactly. Callbacks run on an IO dispatcher thread.
     */
    private fun pollingBroadcastStatus(status: String, broadcastId: String, token: String, clientId: String, onFailure: (Unit) -> Unit, onTimeout: (Unit) -> Unit, onSuccess: (Unit) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                withTimeout(60 * 1_000L) {
                    while (isActive) {
                        val response = API.instance.youTubeLiveStreamService
                                .getLiveBroadcasts(
                                        token.toBearerHeader(),
                                        clientId,
                                        broadcastId
                                )
                                .execute()
                        if (response.isSuccessful) {
                            // A 204 counts as success at HTTP level, but it has no body, so it is
                            // treated as a missing broadcast and ends the poll with onFailure.
                            if (response.code() == 204) {
                                onFailure(Unit)
                                cancel()
                                continue
                            } else if (response.body()?.items?.firstOrNull()?.status?.lifeCycleStatus == status) {
                                onSuccess(Unit)
                                cancel()
                                continue
                            }
                        }

                        // Unsuccessful responses and non-matching statuses both fall through to
                        // this wait and are retried until the timeout.
                        delay(5_000)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                onTimeout(Unit)
            }
        }
    }

    /**
     * The stack must not be empty, because pop() would throw. LiveStatusCallback only calls this
     * with at least one status, and the recursion checks isEmpty first.
     */
    private fun checkLiveStatus(stack: Stack<String>, broadcastId: String, token: String, clientId: String, onSuccess: (Unit) -> Unit, onFailure: (Unit) -> Unit, onTimeout: (Unit) -> Unit) {
        // The stack is shared across the recursive calls and shrinks by one on each step, so every
        // status is requested once.
        var status: String = stack.pop()
        // Request the transition, then wait until the broadcast actually reports it before taking the next one.
        setBroadcastStatus(status, broadcastId, token, clientId, onFailure, onTimeout, onSuccess = {
            pollingBroadcastStatus(status, broadcastId, token, clientId, onFailure, onTimeout, onSuccess = {
                if (stack.isEmpty()) {
                    onSuccess(Unit)
                } else {
                    checkLiveStatus(stack, broadcastId, token, clientId, onSuccess, onFailure, onTimeout)
                }
            })
        })
    }

    /**
     * Retries the transition to status every 5 seconds until a successful response, for at most 60
     * seconds, then calls onTimeout.
     */
    private fun setBroadcastStatus(status: String, broadcastId: String, token: String, clientId: String, onFailure: (Unit) -> Unit, onTimeout: (Unit) -> Unit, onSuccess: (Unit) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                withTimeout(60 * 1_000L) {
                    while (isActive) {
                        // Each attempt uses a fresh Retrofit call, so execute() can repeat safely
                        // across loop iterations.
                        val response = API.instance.youTubeLiveStreamService.transitionBroadcast(token.toBearerHeader(), clientId, broadcastId, status).execute()
                        if (response.isSuccessful) {
                            // A 204 successful response is treated as failure. Any other
                            // successful code means the transition was accepted, and
                            // pollingBroadcastStatus then waits for it to take effect.
                            if (response.code() == 204) onFailure(Unit) else onSuccess(Unit)
                            cancel()
                            continue
                        }
                        delay(5_000)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                onTimeout(Unit)
            }
        }
    }

    /**
     * Keeps both zip results. The Empty half carries startExtraStream's own success flag, which
     * StartOnSuccessConsumer checks.
     */
    object BroadcastEmptyCombiner : BiFunction<YouTubeLiveBroadcast, Empty, Pair<YouTubeLiveBroadcast, Empty>> {
        override fun apply(t1: YouTubeLiveBroadcast, t2: Empty): Pair<YouTubeLiveBroadcast, Empty> {
            return Pair(t1, t2)
        }
    }

    /**
     * Pairs the bound broadcast with the new stream. Only the stream is used afterwards.
     */
    object BroadcastStreamCombiner : BiFunction<YouTubeLiveBroadcast, YouTubeLiveStream, Pair<YouTubeLiveBroadcast, YouTubeLiveStream>> {
        override fun apply(t1: YouTubeLiveBroadcast, t2: YouTubeLiveStream): Pair<YouTubeLiveBroadcast, YouTubeLiveStream> {
            return Pair(t1, t2)
        }
    }

    /**
     * Reduces the created broadcast to its id, which must be non-null, and keeps the created
     * stream for bind.
     */
    object BroadcastIdStreamCombiner : BiFunction<YouTubeLiveStream, YouTubeLiveBroadcast, Pair<String, YouTubeLiveStream>> {
        override fun apply(t1: YouTubeLiveStream, t2: YouTubeLiveBroadcast): Pair<String, YouTubeLiveStream> {
            return Pair(t2.id!!, t1)
        }
    }

    /**
     * Reports only whether the status change succeeded. The response body is ignored.
     */
    class BroadcastStatusCallback(private val onSuccess: (Unit) -> Unit, private val onFailure: (String) -> Unit) : Callback<YouTubeLiveBroadcast> {

        override fun onFailure(call: Call<YouTubeLiveBroadcast>, t: Throwable) {
            onFailure(t.localizedMessage)
        }

        override fun onResponse(call: Call<YouTubeLiveBroadcast>, response: Response<YouTubeLiveBroadcast>) {
            if (response.isSuccessful) {
                onSuccess(Unit)
            } else {
                // errorBody() may be null, which yields a message such as "500::null".
                onFailure(response.code().toString() + "::" + response.errorBody()?.string())
            }
        }
    }

    /**
     * Passes the whole page through on success. A non-2xx response delivers the parsed
     * YouTubeError with a null message, and a network failure delivers a null error with the
     * message.
     */
    class BroadcastsCallback(private val onSuccess: (YouTubeLiveBroadcasts) -> Unit, private val onFailure: (YouTubeError?, String?) -> Unit) : Callback<YouTubeLiveBroadcasts> {

        override fun onFailure(call: Call<YouTubeLiveBroadcasts>, t: Throwable) {
            onFailure(null, t.localizedMessage)
        }

        override fun onResponse(call: Call<YouTubeLiveBroadcasts>, response: Response<YouTubeLiveBroadcasts>) {
            if (response.isSuccessful) {
                onSuccess(response.body()!!)
            } else {
                // A successful response must have a body, since it is dereferenced with !!.
                onFailure(response.errorBody()?.let { parseError(it) }, null)
            }
        }
    }

    /**
     * Accepts only the first broadcast of the response, and only while it is not complete. An
     * empty list or a complete broadcast is reported as failure with a message.
     */
    class LiveBroadcastCallback(private val onFailure: (YouTubeError?, String?) -> Unit, private val onSuccess: (YouTubeLiveBroadcasts.Item) -> Unit) : Callback<YouTubeLiveBroadcasts> {
        override fun onFailure(call: Call<YouTubeLiveBroadcasts>, t: Throwable) {
            onFailure(null, t.localizedMessage)
        }

        override fun onResponse(call: Call<YouTubeLiveBroadcasts>, response: Response<YouTubeLiveBroadcasts>) {
            if (response.isSuccessful) {
                val items = response.body()?.items
                if (items.isNullOrEmpty()) {
                    onFailure(null, "YouTubeLiveBroadcasts.Item is null")
                } else {
                    items.first().run {
                        // Only the first item is checked. Any later items in the response are
                        // ignored.
                        if (status.isComplete) {
                            onFailure(null, "YouTubeLiveBroadcasts.Item is complete")
                        } else {
                            onSuccess(this)
                        }
                    }
                }
            } else {
                onFailure(response.errorBody()?.let { parseError(it) }, null)
            }
        }
    }

    /**
     * Decides which transitions the broadcast still needs and starts checkLiveStatus. Every
     * outcome, whether network failure, 204, blank status or unsuccessful code, collapses to the
     * same onFailure(Unit).
     */
    class LiveStatusCallback(private val onFailure: (Unit) -> Unit, private val onSuccess: (Unit) -> Unit, private val broadcastId: String, private val token: String, private val clientId: String, private val onTimeout: (Unit) -> Unit) : Callback<YouTubeLiveBroadcasts> {
        override fun onFailure(call: Call<YouTubeLiveBroadcasts>, t: Throwable) {
            onFailure(Unit)
        }

        override fun onResponse(call: Call<YouTubeLiveBroadcasts>, response: Response<YouTubeLiveBroadcasts>) {
            if (response.isSuccessful) {
                // A 204 has no body, so it is treated like a missing broadcast.
                if (response.code() == 204) {
                    onFailure(Unit)
                } else {
                    val lifeCycleStatus = response.body()?.items?.firstOrNull()?.status?.lifeCycleStatus
                    if (lifeCycleStatus.isNullOrBlank()) {
                        onFailure(Unit)
                        return
                    }

                    // Statuses still to be applied; the last pushed is applied first.
                    val statusStack = Stack<String>()
                    // The checks use substring matches. "ready" pushes "live" then "testing", so
                    // "testing" is applied first. "testing" pushes only "live". "live" or
                    // "liveStarting" push nothing.
                    if (lifeCycleStatus.contains("live").not()) {
                        statusStack.push("live")
                    }

                    // "testing" is pushed only when "live" is already pending, so it is never
                    // requested without a following "live".
                    if (statusStack.isEmpty().not() && lifeCycleStatus.contains("test").not()) {
                        statusStack.push("testing")
                    }

                    // An empty stack means the status already contains "live", so success is
                    // reported without any transition.
                    if (statusStack.isEmpty()) {
                        onSuccess(Unit)
                    } else {
                        checkLiveStatus(statusStack, broadcastId, token, clientId, onSuccess, onFailure, onTimeout)
                    }
                }
            } else {
                onFailure(Unit)
            }
        }
    }

    /**
     * Forwards the error from creating the stream and broadcast in createBroadcastAndStream.
     */
    class BroadcastErrorConsumer(private val onFailure: (String) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onFailure(t.localizedMessage)
        }
    }

    /**
     * Forwards the error from the zip in createBroadcast.
     */
    class StreamBindErrorConsumer(private val onFailure: (String) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onFailure(t.localizedMessage)
        }
    }

    /**
     * Forwards the error from the stream lookup in bindFirstStream.
     */
    class StreamListErrorConsumer(private val onFailure: (String) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onFailure(t.localizedMessage)
        }
    }

    /**
     * Prefixes the message so failures from bind's zip can be told apart, for example
     * "bindingExtraStream : timeout".
     */
    class BindErrorConsumer(private val onFailure: (String) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onFailure("bindingExtraStream : ${t.localizedMessage}")
        }
    }

    /**
     * Starts the lazy polling job only when the camera accepted startExtraStream. Otherwise the
     * job never runs and onFailure gets a fixed message.
     */
    class StartOnSuccessConsumer(private val job: Job, private val onFailure: (String) -> Unit) : Consumer<Pair<YouTubeLiveBroadcast, Empty>> {
        override fun accept(t: Pair<YouTubeLiveBroadcast, Empty>) {
            if (t.second.isSuccessful) {
                job.start()
            } else {
                onFailure("bindingExtraStream::startExtraStream")
            }
        }
    }

    /**
     * Binds using the broadcast id and stream produced by BroadcastIdStreamCombiner.
     */
    class BindStreamConsumer(private val token: String, private val cameraId: String, private val clientId: String, private val onSuccess: (ExtraStream) -> Unit, private val onFailure: (String) -> Unit) : Consumer<Pair<String, YouTubeLiveStream>> {
        override fun accept(t: Pair<String, YouTubeLiveStream>) {
            bind(token, cameraId, clientId, t.first, t.second, onSuccess, onFailure)
        }
    }

    /**
     * Ignores the broadcast in the pair and binds the new stream to the broadcastId given to
     * createBroadcast.
     */
    class BroadcastStreamConsumer(private val token: String, private val cameraId: String, private val clientId: String, private val broadcastId: String, private val onSuccess: (ExtraStream) -> Unit, private val onFailure: (String) -> Unit) : Consumer<Pair<YouTubeLiveBroadcast, YouTubeLiveStream>> {
        override fun accept(t: Pair<YouTubeLiveBroadcast, YouTubeLiveStream>) {
            bind(token, cameraId, clientId, broadcastId, t.second, onSuccess, onFailure)
        }
    }

    /**
     * Starts the lazy polling job once stopExtraStream succeeds, whatever the body contains.
     */
    class StopUploadSuccessConsumer(private val job: Job) : Consumer<Empty> {
        override fun accept(t: Empty) {
            job.start()
        }
    }

    class StopUploadErrorConsumer(private val onFailure: (String) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onFailure(t.localizedMessage)
        }
    }

    /**
     * Binds the first listed stream. items must be non-null, and an empty list is reported as
     * failure instead of binding.
     */
    class StreamListConsumer(private val token: String, private val cameraId: String, private val clientId: String, private val broadcastId: String, private val onSuccess: (ExtraStream) -> Unit, private val onFailure: (String) -> Unit) : Consumer<YouTubeLiveStreams> {

        override fun accept(t: YouTubeLiveStreams) {
            // return onFailure(...) returns Unit, which stops accept before bind is reached.
            val streamForBind = t.items!!.firstOrNull() ?: return onFailure("bindingExtraStream::getLiveStreams")
            bind(token, cameraId, clientId, broadcastId, streamForBind, onSuccess, onFailure)
        }
    }

    /**
     * Delivers the access token string on success, or the error body, or a fixed fallback when no
     * error body exists.
     */
    class AccessTokenCallback(private val onSuccess: (String) -> Unit, private val onFailure: (String) -> Unit) : Callback<GoogleAccessToken> {
        override fun onFailure(call: Call<GoogleAccessToken>, t: Throwable) {
            onFailure(t.localizedMessage)
        }

        override fun onResponse(call: Call<GoogleAccessToken>, response: Response<GoogleAccessToken>) {
            if (response.isSuccessful) {
                // A successful response must carry a body with a non-null token, since both are
                // dereferenced with !!.
                onSuccess(response.body()!!.token!!)
            } else {
                onFailure(response.errorBody()?.string() ?: "extractionToken::getAccessToken")
            }
        }
    }
}
