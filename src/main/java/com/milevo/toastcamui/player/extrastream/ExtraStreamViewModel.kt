package com.milevo.toastcamui.player.extrastream

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.m
import androidx.lifecycle.u

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.ExtraStream
import com.milevo.toastcamcore.net.model.YouTubeError
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem
import com.milevo.toastcamui.player.extrastream.model.toExtraStreamItem

import java.text.SimpleDateFormat

class ExtraStreamViewModel(app: Application) : AndroidViewModel(app), m {
    /**
     * Starts with an empty list so the first page has a list to append to.
     */
    private val _historyItems = u<List<Any>>().apply { n(ArrayList()) }
    val historyItems: LiveData<List<Any>>
        get() = _historyItems
    private var nextPageToken: String? = null
    private var endOfHistory: Boolean = false
    val dateFormat = SimpleDateFormat("yyyy.MM.dd")
    val loading = u<Boolean>().apply { n(false) }
    val camera = u<Camera?>().apply { n(null) }
    val errorMessage = u<String>()
    val toastMessage = u<String>()
    val state = u<ExtraStreamState>()
    /**
     * Starts as the inverse of UserConfig.enabled.
     */
    val canToggle = u<Boolean>().apply { n(!UserConfig.getEnabled()) }
    /**
     * Starts true and is cleared on either outcome of fetchHistory.
     */
    val historyRefreshing = u<Boolean>().apply { n(true) }
    val clickEvent = u<Unit>()
    val closeEvent = u<Unit>()
    val selectedItem = u<ExtraStreamItem>()
    private var accessToken: String? = null
    val broadcastId = u<String>()

    private fun onError(youtubeError: YouTubeError?, message: String) {
        loading.l(false)
        when {
            // "Not enabled" is checked before "blocked". Only the fallback branch sets
            // errorMessage, using the given message when there is no YouTubeError or it has no
            // text.
            youtubeError?.isliveStreamingNotEnabled() == true -> {
                state.l(ExtraStreamState.NO_PERMISSION)
            }
            youtubeError?.isliveStreamingBlocked() == true -> {
                state.l(ExtraStreamState.USER_BLOCKED)
            }
            else -> {
                state.l(ExtraStreamState.BIND_FAILURE)
                errorMessage.l(youtubeError?.errorMessage() ?: message)
            }
        }
    }

    private fun handleStreamStarted(stream: ExtraStream) {
        broadcastId.l(stream.broadcastId)
        state.l(ExtraStreamState.BIND_SUCCESS)
    }

    private fun onStartError(message: String) {
        loading.l(false)
        // Order matters: a message containing both "403" and "livePermissionBlocked" maps to
        // NO_PERMISSION.
        if (message.contains("403") || message.contains("liveStreamingNotEnabled")) {
            state.l(ExtraStreamState.NO_PERMISSION)
        } else if (message.contains("livePermissionBlocked")) {
            state.l(ExtraStreamState.USER_BLOCKED)
        } else {
            state.l(ExtraStreamState.BIND_FAILURE)
            errorMessage.l(message)
        }
    }

    /**
     * Only the first page is read, and only to choose between showing history and creating a new
     * broadcast.
     */
    private fun checkHistory() {
        ExtraStreamRepository.getBroadcasts(
            accessToken!!, ExtraStreamActivity.apiKey,
            pageToken = null, isCheckHistory = true,
            onSuccess = { broadcasts ->
                loading.n(false)
                state.n(if (broadcasts.hasHistory()) ExtraStreamState.SHOW_HISTORY else ExtraStreamState.CREATE_NEW_ONE)
            },
            onFailure = ::onError)
    }

    fun checkLive(broadcastId: String?) {
        val token = accessToken
        if (token.isNullOrBlank()) {
            loading.n(false)
            state.n(ExtraStreamState.NO_PERMISSION)
            return
        }
        if (broadcastId.isNullOrBlank()) {
            loading.n(false)
            state.n(ExtraStreamState.BIND_FAILURE)
            errorMessage.n("broadcastId is null")
        } else {
            ExtraStreamRepository.getBroadcast(
                accessToken!!,
                broadcastId, ExtraStreamActivity.apiKey,
                onSuccess = { item ->
                    loading.n(false)
                    if (item.status.isLive) {
                        // Both outcomes record the id, because startLive and completeBroadcast
                        // read it from broadcastId.
                        this.broadcastId.n(broadcastId)
                        state.n(ExtraStreamState.SHOW_INFO)
                    } else {
                        this.broadcastId.n(broadcastId)
                        state.n(ExtraStreamState.BIND_SUCCESS)
                    }
                },
                onFailure = { youtubeError, _ ->
                    loading.n(false)
                    when {
                        youtubeError?.isliveStreamingNotEnabled() == true -> {
                            state.n(ExtraStreamState.NO_PERMISSION)
                        }
                        youtubeError?.isliveStreamingBlocked() == true -> {
                            state.n(ExtraStreamState.USER_BLOCKED)
                        }
                        else -> {
                            // Unlike onError, any other failure here means the stored broadcast id
                            // is unusable, so no error text is set.
                            state.n(ExtraStreamState.BROKEN_BROADCAST_ID)
                        }
                    }
                }
            )
        }
    }

    fun requestClose() {
        closeEvent.n(Unit)
    }

    fun setSelectedItem(item: ExtraStreamItem) {
        selectedItem.n(item)
    }

    fun onToggleClick() {
        clickEvent.n(Unit)
        val currentCamera = camera.e()
        // The click event is already emitted, but loading is never raised for a camera that is
        // off.
        if (currentCamera?.controlStatus == "off") {
            toastMessage.n(getApplication<Application>().getString(ToastCamResourceIds.cameraOffMessage))
            return
        }
        loading.n(true)
        val token = accessToken
        if (token.isNullOrBlank()) {
            // Without a token no camera fetch is made, and loading stays true.
            state.n(ExtraStreamState.REQUEST_START)
        } else {
            ExtraStreamRepository.getCamera(camera.e(), action = { fetchedCamera ->
                if (fetchedCamera == null) {
                    toastMessage.n(getApplication<Application>().getString(ToastCamResourceIds.cameraFetchFailedMessage))
                } else {
                    camera.n(fetchedCamera)
                    // A camera that already has an extra stream skips the history lookup.
                    if (fetchedCamera.hasExtraStream()) {
                        state.n(ExtraStreamState.CHECK_STREAM_STATUS)
                    } else {
                        checkHistory()
                    }
                }
            })
        }
    }

    fun setEndOfHistory(value: Boolean) {
        endOfHistory = value
    }

    fun setNextPageToken(pageToken: String?) {
        nextPageToken = pageToken
    }

    fun updateAccessToken(value: String?) {
        accessToken = value
        // A camera has not been loaded yet, so the history list is refreshed instead of repeating
        // the toggle flow.
        if (value.isNullOrBlank()) {
            state.n(ExtraStreamState.NO_PERMISSION)
        } else if (camera.e() == null) {
            fetchHistory(true)
        } else {
            onToggleClick()
        }
    }

    fun startExtraStream(cameraId: String?, title: String?, broadcastId: String? = null, streamId: String? = null) {
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.n(ExtraStreamState.NO_PERMISSION)
            return
        }
        when {
            // A title takes precedence over broadcastId. If neither is given, nothing is requested
            // and the state does not change.
            !title.isNullOrBlank() -> {
                ExtraStreamRepository.createBroadcastAndStream(
                    cameraId, title, accessToken!!, ExtraStreamActivity.apiKey,
                    onSuccess = { stream ->
                        handleStreamStarted(stream)
                    },
                    onError = ::onStartError)
            }
            !broadcastId.isNullOrBlank() -> {
                // A streamId binds that existing stream. Otherwise only the broadcast id is passed
                // on.
                if (!streamId.isNullOrBlank()) {
                    ExtraStreamRepository.bindFirstStream(
                        cameraId, broadcastId, streamId, accessToken!!, ExtraStreamActivity.apiKey,
                        onSuccess = { stream ->
                            handleStreamStarted(stream)
                        },
                        onError = ::onStartError)
                } else {
                    ExtraStreamRepository.createBroadcast(
                        cameraId, broadcastId, accessToken!!, ExtraStreamActivity.apiKey,
                        onSuccess = { stream ->
                            handleStreamStarted(stream)
                        },
                        onError = ::onStartError)
                }
            }
        }
    }

    fun startLive() {
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.n(ExtraStreamState.NO_PERMISSION)
            return
        }
        val broadcastId = broadcastId.e()
        if (broadcastId.isNullOrBlank()) {
            state.n(ExtraStreamState.BIND_FAILURE)
            errorMessage.n("broadcastId is null")
        } else {
            ExtraStreamRepository.checkBroadcastStatus(
                broadcastId, accessToken!!, ExtraStreamActivity.apiKey,
                onLive = {
                    state.l(ExtraStreamState.LIVE_SUCCESS)
                },
                onCreated = {
                    state.l(ExtraStreamState.BROKEN_BROADCAST_ID)
                },
                onError = {
                    state.l(ExtraStreamState.LIVE_FAILURE)
                }
            )
        }
    }

    fun stopUpload(cameraId: String?, nextState: ExtraStreamState) {
        val token = accessToken
        // The token is not passed to stopUpload, but a missing one still blocks the call with
        // NO_PERMISSION.
        if (token.isNullOrBlank()) {
            state.n(ExtraStreamState.NO_PERMISSION)
            return
        }
        ExtraStreamRepository.stopUpload(cameraId,
            onSuccess = {
                state.l(nextState)
            },
            onError = { error ->
                errorMessage.n(error)
            })
    }

    fun completeBroadcast() {
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.n(ExtraStreamState.NO_PERMISSION)
            return
        }
        val broadcastId = broadcastId.e()
        if (broadcastId.isNullOrBlank()) {
            state.n(ExtraStreamState.BIND_FAILURE)
            errorMessage.n("broadcastId is null")
        } else {
            ExtraStreamRepository.completeBroadcast(
                broadcastId, accessToken!!, ExtraStreamActivity.apiKey,
                onSuccess = {
                    state.n(ExtraStreamState.UNBIND_SUCCESS)
                },
                onError = { error ->
                    errorMessage.n(error)
                }
            )
        }
    }

    fun fetchCamera() {
        ExtraStreamRepository.getCamera(camera.e()) { fetchedCamera ->
            camera.n(fetchedCamera ?: camera.e())
        }
    }

    fun fetchHistory(clear: Boolean) {
        // Paging is reset before the endOfHistory check, so a clearing fetch always requests the
        // first page even after the end was reached.
        if (clear) {
            _historyItems.n(emptyList())
            nextPageToken = null
            setEndOfHistory(false)
        }
        if (endOfHistory) return
        // Expects an access token to have been set. updateAccessToken calls this only after its
        // blank check.
        ExtraStreamRepository.getBroadcasts(
            accessToken!!, ExtraStreamActivity.apiKey,
            pageToken = nextPageToken, isCheckHistory = false,
            onSuccess = { broadcasts ->
                historyRefreshing.n(false)
                setNextPageToken(broadcasts.nextPageToken)
                if (broadcasts.hasHistory()) {
                    // The list is copied before appending. If no list has been published, the page
                    // is dropped without updating anything.
                    with(_historyItems.e()?.toMutableList() ?: return@getBroadcasts) {
                        val newItems = broadcasts.aliveItems.map { item ->
                            toExtraStreamItem(item)
                        }.filterNot { // remove duplicated
                            // Compares by equality against items already shown, so entries
                            // repeated across pages are added once. Repeats within the same page
                            // are not filtered.
                            contains(it)
                        }
                        // Publishes only when the page brought something new, so observers see no
                        // update for a page made entirely of repeats.
                        if (newItems.isNotEmpty()) {
                            addAll(newItems)
                            _historyItems.n(this)
                        }
                    }
                } else {
                    // A page without history ends paging. Later calls with clear = false stop at
                    // the endOfHistory check until a clearing fetch resets it.
                    setEndOfHistory(true)
                }
            },
            onFailure = { youtubeError, message ->
                historyRefreshing.n(false)
                setNextPageToken(null)
                onError(youtubeError, message)
            })
    }
}
