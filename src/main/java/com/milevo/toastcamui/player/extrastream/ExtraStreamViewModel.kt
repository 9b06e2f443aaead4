/*
 * Drives a screen that attaches a camera to an extra live broadcast, with ExtraStreamRepository
 * doing the remote calls and the result shown through the `state` LiveData. Most actions start
 * only when a non-blank accessToken is present; otherwise they set NO_PERMISSION. Repository
 * successes move through BIND_SUCCESS, LIVE_SUCCESS and UNBIND_SUCCESS, or end in failure states
 * that may also fill `errorMessage`. Past broadcasts load page by page into `items`, using
 * `nextPageToken` and `endOfHistory`. Some callbacks use `postValue`, which may be called from any
 * thread; others use `setValue`, which LiveData allows only on the main thread, so those callbacks
 * must run there.
 */
package com.milevo.toastcamui.player.extrastream

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.ExtraStream
import com.milevo.toastcamcore.net.model.YouTubeError
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem
import com.milevo.toastcamui.player.extrastream.model.ExtraStreamItemMapper.toExtraStreamItem

import java.text.SimpleDateFormat

class ExtraStreamViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * Starts as an empty list rather than null, because fetchHistory leaves the page handler early
     * when the current value is null.
     */
    private val _items = MutableLiveData<List<Any>>().apply { setValue(ArrayList()) }
    val items: LiveData<List<Any>>
        get() = _items
    /**
     * A null token asks the repository for the first page; fetchHistory(true) and history failures
     * reset it to null.
     */
    private var nextPageToken: String? = null
    private var endOfHistory: Boolean = false
    /**
     * Pattern gives a four-digit year, month and day separated by dots.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd")
    val loading = MutableLiveData<Boolean>().apply { setValue(false) }
    val camera = MutableLiveData<Camera?>().apply { setValue(null) }
    val errorMessage = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()
    val state = MutableLiveData<ExtraStreamState>()
    /**
     * Computed once when the view model is built, so later changes to UserConfig show up only if
     * this is set again.
     */
    val canToggle = MutableLiveData<Boolean>().apply { setValue(!UserConfig.getEnabled()) }
    /**
     * True at start so the list shows as refreshing until the first history response; both
     * fetchHistory callbacks clear it.
     */
    val historyRefreshing = MutableLiveData<Boolean>().apply { setValue(true) }
    val clickEvent = MutableLiveData<Unit>()
    val closeEvent = MutableLiveData<Unit>()
    val selectedItem = MutableLiveData<ExtraStreamItem>()
    private var accessToken: String? = null
    val broadcastId = MutableLiveData<String>()

    /**
     * Checks are in priority order: not enabled gives NO_PERMISSION, then blocked gives
     * USER_BLOCKED. Only the fallback BIND_FAILURE fills errorMessage, using the YouTube message
     * first and the raw message if that is null.
     */
    private fun onError(youtubeError: YouTubeError?, message: String?) {
        loading.postValue(false)
        when {
            youtubeError?.isliveStreamingNotEnabled() == true -> {
                state.postValue(ExtraStreamState.NO_PERMISSION)
            }
            youtubeError?.isliveStreamingBlocked() == true -> {
                state.postValue(ExtraStreamState.USER_BLOCKED)
            }
            else -> {
                state.postValue(ExtraStreamState.BIND_FAILURE)
                errorMessage.postValue(youtubeError?.errorMessage() ?: message)
            }
        }
    }

    private fun handleStreamStarted(stream: ExtraStream) {
        // Posted before the state, so the id is queued ahead of BIND_SUCCESS for observers that
        // read it on that state.
        broadcastId.postValue(stream.broadcastId)
        state.postValue(ExtraStreamState.BIND_SUCCESS)
    }

    /**
     * Classifies by matching substrings in the message text. Example: "HTTP 403
     * livePermissionBlocked" hits the first test and becomes NO_PERMISSION, not USER_BLOCKED.
     */
    private fun onStartError(message: String) {
        loading.postValue(false)
        if (message.contains("403") || message.contains("liveStreamingNotEnabled")) {
            state.postValue(ExtraStreamState.NO_PERMISSION)
        } else if (message.contains("livePermissionBlocked")) {
            state.postValue(ExtraStreamState.USER_BLOCKED)
        } else {
            state.postValue(ExtraStreamState.BIND_FAILURE)
            errorMessage.postValue(message)
        }
    }

    /**
     * Requests only the first page (isCheckHistory = true) to pick a state: SHOW_HISTORY if any
     * broadcast exists, otherwise CREATE_NEW_ONE. onToggleClick calls it only after seeing a
     * non-blank token.
     */
    private fun checkHistory() {
        ExtraStreamRepository.getBroadcasts(
            accessToken!!, ExtraStreamActivity.apiKey,
            pageToken = null, isCheckHistory = true,
            onSuccess = { broadcasts ->
                loading.setValue(false)
                state.setValue(if (broadcasts.hasHistory()) ExtraStreamState.SHOW_HISTORY else ExtraStreamState.CREATE_NEW_ONE)
            },
            onFailure = ::onError)
    }

    /**
     * Both outcomes store the id. A live broadcast goes to SHOW_INFO and a non-live one to
     * BIND_SUCCESS. Failures without a permission flag become BROKEN_BROADCAST_ID and set no
     * errorMessage.
     */
    fun checkLive(broadcastId: String?) {
        val token = accessToken
        if (token.isNullOrBlank()) {
            loading.setValue(false)
            state.setValue(ExtraStreamState.NO_PERMISSION)
            return
        }
        if (broadcastId.isNullOrBlank()) {
            loading.setValue(false)
            state.setValue(ExtraStreamState.BIND_FAILURE)
            errorMessage.setValue("broadcastId is null")
        } else {
            ExtraStreamRepository.getBroadcast(
                accessToken!!,
                broadcastId, ExtraStreamActivity.apiKey,
                onSuccess = { item ->
                    loading.setValue(false)
                    if (item.status.isLive) {
                        this.broadcastId.setValue(broadcastId)
                        state.setValue(ExtraStreamState.SHOW_INFO)
                    } else {
                        this.broadcastId.setValue(broadcastId)
                        state.setValue(ExtraStreamState.BIND_SUCCESS)
                    }
                },
                onFailure = { youtubeError, _ ->
                    loading.setValue(false)
                    when {
                        youtubeError?.isliveStreamingNotEnabled() == true -> {
                            state.setValue(ExtraStreamState.NO_PERMISSION)
                        }
                        youtubeError?.isliveStreamingBlocked() == true -> {
                            state.setValue(ExtraStreamState.USER_BLOCKED)
                        }
                        else -> {
                            state.setValue(ExtraStreamState.BROKEN_BROADCAST_ID)
                        }
                    }
                }
            )
        }
    }

    fun requestClose() {
        closeEvent.setValue(Unit)
    }

    fun setSelectedItem(item: ExtraStreamItem) {
        selectedItem.setValue(item)
    }

    /**
     * A camera whose controlStatus is "off" only shows a toast and never sets loading. With no
     * token the state becomes REQUEST_START, and updateAccessToken later calls this method again
     * once a camera is known. Otherwise the camera is fetched again: one with an extra stream goes
     * to CHECK_STREAM_STATUS, and one without goes to the history check.
     */
    fun onToggleClick() {
        clickEvent.setValue(Unit)
        val currentCamera = camera.value
        if (currentCamera?.controlStatus == "off") {
            toastMessage.setValue(getApplication<Application>().getString(ToastCamResourceIds.cameraOffMessage))
            return
        }
        loading.setValue(true)
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.setValue(ExtraStreamState.REQUEST_START)
        } else {
            ExtraStreamRepository.getCamera(camera.value, callback = { fetchedCamera ->
                if (fetchedCamera == null) {
                    loading.setValue(false)
                    toastMessage.setValue(getApplication<Application>().getString(ToastCamResourceIds.cameraFetchFailedMessage))
                } else {
                    // The fetched camera replaces the old one before the branch, so observers and
                    // later calls see its fresh status.
                    camera.setValue(fetchedCamera)
                    if (fetchedCamera.hasExtraStream()) {
                        state.setValue(ExtraStreamState.CHECK_STREAM_STATUS)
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

    /**
     * A blank token gives NO_PERMISSION. With no camera yet, the history list is reloaded from the
     * start. With a camera, the toggle flow runs again.
     */
    fun updateAccessToken(value: String?) {
        accessToken = value
        if (value.isNullOrBlank()) {
            state.setValue(ExtraStreamState.NO_PERMISSION)
        } else if (camera.value == null) {
            fetchHistory(true)
        } else {
            onToggleClick()
        }
    }

    /**
     * A non-blank title wins and creates a new broadcast and stream. Otherwise a broadcastId with
     * a streamId binds them, and a broadcastId alone goes through createBroadcast. Example: title
     * = null, broadcastId = "b", streamId = "" gives createBroadcast. If title and broadcastId are
     * both blank, no call is made and state stays the same.
     */
    fun startExtraStream(cameraId: String, title: String?, broadcastId: String? = null, streamId: String? = null) {
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.setValue(ExtraStreamState.NO_PERMISSION)
            return
        }
        when {
            !title.isNullOrBlank() -> {
                ExtraStreamRepository.createBroadcastAndStream(
                    cameraId, title, accessToken!!, ExtraStreamActivity.apiKey,
                    onSuccess = { stream ->
                        handleStreamStarted(stream)
                    },
                    onFailure = ::onStartError)
            }
            !broadcastId.isNullOrBlank() -> {
                if (!streamId.isNullOrBlank()) {
                    ExtraStreamRepository.bindFirstStream(
                        cameraId, broadcastId, streamId, accessToken!!, ExtraStreamActivity.apiKey,
                        onSuccess = { stream ->
                            handleStreamStarted(stream)
                        },
                        onFailure = ::onStartError)
                } else {
                    ExtraStreamRepository.createBroadcast(
                        cameraId, broadcastId, accessToken!!, ExtraStreamActivity.apiKey,
                        onSuccess = { stream ->
                            handleStreamStarted(stream)
                        },
                        onFailure = ::onStartError)
                }
            }
        }
    }

    fun startLive() {
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.setValue(ExtraStreamState.NO_PERMISSION)
            return
        }
        // Reads the id stored by checkLive or handleStreamStarted. This local shadows the property
        // of the same name.
        val broadcastId = broadcastId.value
        if (broadcastId.isNullOrBlank()) {
            state.setValue(ExtraStreamState.BIND_FAILURE)
            errorMessage.setValue("broadcastId is null")
        } else {
            // The repository reports three outcomes: success gives LIVE_SUCCESS, failure gives
            // BROKEN_BROADCAST_ID, and timeout gives LIVE_FAILURE.
            ExtraStreamRepository.checkBroadcastStatus(
                broadcastId, accessToken!!, ExtraStreamActivity.apiKey,
                onSuccess = {
                    state.postValue(ExtraStreamState.LIVE_SUCCESS)
                },
                onFailure = {
                    state.postValue(ExtraStreamState.BROKEN_BROADCAST_ID)
                },
                onTimeout = {
                    state.postValue(ExtraStreamState.LIVE_FAILURE)
                }
            )
        }
    }

    /**
     * The token only gates this call; it is not passed to the repository. On success the state
     * moves to the caller's nextState. On failure only errorMessage is set, and state stays as it
     * was.
     */
    fun stopUpload(cameraId: String, nextState: ExtraStreamState) {
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.setValue(ExtraStreamState.NO_PERMISSION)
            return
        }
        ExtraStreamRepository.stopUpload(cameraId,
            onSuccess = {
                state.postValue(nextState)
            },
            onFailure = { error ->
                errorMessage.postValue(error)
            })
    }

    /**
     * The callbacks here use setValue, so the repository must call them on the main thread.
     */
    fun completeBroadcast() {
        val token = accessToken
        if (token.isNullOrBlank()) {
            state.setValue(ExtraStreamState.NO_PERMISSION)
            return
        }
        val broadcastId = broadcastId.value
        if (broadcastId.isNullOrBlank()) {
            state.setValue(ExtraStreamState.BIND_FAILURE)
            errorMessage.setValue("broadcastId is null")
        } else {
            ExtraStreamRepository.completeBroadcast(
                broadcastId, accessToken!!, ExtraStreamActivity.apiKey,
                onSuccess = {
                    state.setValue(ExtraStreamState.UNBIND_SUCCESS)
                },
                onFailure = { error ->
                    errorMessage.setValue(error)
                }
            )
        }
    }

    /**
     * When the fetch returns null, the current camera is set again, so observers still fire with
     * the old value.
     */
    fun fetchCamera() {
        ExtraStreamRepository.getCamera(camera.value) { fetchedCamera ->
            camera.setValue(fetchedCamera ?: camera.value)
        }
    }

    /**
     * Callers must have set a non-blank token first, because of the `!!` below; updateAccessToken
     * calls this only in that case. With clear = true the list, page token and end flag are reset
     * before loading.
     */
    fun fetchHistory(clear: Boolean) {
        if (clear) {
            _items.setValue(emptyList())
            nextPageToken = null
            setEndOfHistory(false)
        }
        // Once a page comes back with no history, further calls do nothing until a clear reload.
        if (endOfHistory) return
        ExtraStreamRepository.getBroadcasts(
            accessToken!!, ExtraStreamActivity.apiKey,
            pageToken = nextPageToken, isCheckHistory = false,
            onSuccess = { broadcasts ->
                historyRefreshing.setValue(false)
                setNextPageToken(broadcasts.nextPageToken)
                if (broadcasts.hasHistory()) {
                    // Works on a mutable copy, so the LiveData value changes only through the
                    // setValue below.
                    with(_items.value?.toMutableList() ?: return@getBroadcasts) {
                        val newItems = broadcasts.aliveItems.map { item ->
                            toExtraStreamItem(item)
                        }.filterNot { // remove duplicated
                            contains(it)
                        }
                        // A page made only of duplicates leaves the list as it was and sends no
                        // update.
                        if (newItems.isNotEmpty()) {
                            addAll(newItems)
                            _items.setValue(this)
                        }
                    }
                } else {
                    setEndOfHistory(true)
                }
            },
            onFailure = { youtubeError, message ->
                historyRefreshing.setValue(false)
                setNextPageToken(null)
                onError(youtubeError, message)
            })
    }
}
