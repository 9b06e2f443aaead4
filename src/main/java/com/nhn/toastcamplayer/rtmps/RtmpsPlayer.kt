/*
 * Plays a ToastCamUri through an IjkMediaPlayer drawn on a GL texture view inside the given
 * PlayerView, and reports state to the listener. start() records the uri, raises the playing flag
 * and tears down any old player. startPreparing() then builds whatever is missing, one step per
 * call: first the render view, whose surface callback re-enters it, then the player, whose
 * creation re-enters it again. Brightness, mute and speed live in fields so later views and
 * players receive them. release() undoes everything and runs a pending stop callback once.
 */
package com.nhn.toastcamplayer.rtmps

import android.graphics.Bitmap
import android.media.AudioManager
import android.view.TextureView
import com.nhn.toastcamplayer.BasePlayer
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.PlayerView
import com.nhn.toastcamplayer.ToastCamUri
import com.nhn.toastcamplayer.rtmps.render.GLTextureRenderView
import com.nhn.toastcamplayer.rtmps.render.RenderTarget
import java.util.concurrent.atomic.AtomicBoolean
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class RtmpsPlayer(playerView: PlayerView, listener: OnPlayerListener) :
    BasePlayer(playerView, listener) {

    /**
     * This is a one-shot action set by stop(); release() invokes it and then clears it.
     */
    private var stopCallback: (() -> Unit)? = null

    /**
     * This holds the frame captured on completion, and bitmap falls back to it once the render
     * view is gone.
     */
    private var lastFrame: Bitmap? = null

    private var renderView: RenderTarget? = null
    private var mediaPlayer: IjkMediaPlayer? = null

    // 현재 재상 중인가

    private val playing = AtomicBoolean(false)

    // 재생기 생성 직후 바로 적용해야 한다면 바로 세팅하고
    private var brightness = 1.0f

    private var speed = 1.0f

    /**
     * startPreparing does nothing while this equals ToastCamUri.empty.
     */
    private var uri: ToastCamUri = ToastCamUri.empty

    // 바로 세팅할 수 없다면 준비될 때 까지 플레그만 가지고 있다가 준비되면 세팅한다.
    private var muted = false

    /**
     * Reapplies the stored mute flag to the prepared player and starts it; PLAY is reported later
     * by InfoForwarder, when the first frame renders.
     */
    private val preparedListener = object : IMediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: IMediaPlayer?) {
            applyMute(muted)

            mp?.start()
        }
    }

    private val completionListener = object : IMediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: IMediaPlayer?) {
            // 디코딩이 종료되면 마지막 렌더 결과를 저장해둔다.
            lastFrame = bitmap

            // 미디어 종료
            release(shutdown= true)

            // 미디어가 끝남을 전달
            listener.onReady()
        }
    }

    /**
     * These stay -1 until the first size report, so that report always counts as a change.
     */
    private var videoWidth = -1
    private var videoHeight = -1

    private val videoSizeListener = object : IMediaPlayer.OnVideoSizeChangedListener {
        override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sarNum: Int, sarDen: Int) {
            // Repeated reports of the same size are ignored, and only a new size triggers a layout
            // pass on the player view.
            if (videoWidth == width && videoHeight == height) {
                return
            }

            videoWidth = width
            videoHeight = height
            playerView.requestLayout()
        }
    }

    private val infoListener = InfoForwarder(listener)
    private val errorListener = ErrorForwarder(listener)

    /**
     * With shutdown, this also clears the playing flag and reports STOP; start() passes false so
     * the flag it just set survives and no STOP reaches the listener.
     */
    private fun release(shutdown: Boolean) {
        if(shutdown) {
            playing.set(false)
        }
        // Silences the outgoing player before stopping it; the muted field is untouched, so the
        // next player still gets the user's setting.
        applyMute(true)

        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            // stop 실패는 무시한다.
        } finally {
            // Release failures are swallowed too, so the fields below are always cleared and the
            // renderer is always removed.
            try {
                mediaPlayer?.release()
            } catch (e: Exception) {
            }
            mediaPlayer = null

            playerView.removeRenderer(renderView)
            renderView = null
        }

        if (shutdown) {
            listener.onStateChanged(OnPlayerListener.State.STOP)
        }

        // 재생 종료 시 지정한 콜백이 있다면 호출 한다.
        stopCallback?.let { callback ->
            callback.invoke()
            // Clearing it after the call means each callback runs at most once.
            stopCallback = null
        }
    }

    // 미디어 플레이어를 생성한다.
    private fun createMediaPlayer() {
        // This runs only from startPreparing once a render view exists, so options are set before
        // startPreparing opens the data source.
        var player = IjkMediaPlayer()

        // This is called on the class, not on this player.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG)

        // dns_cache_clear 값은 참시 캐시된 DNS를 클리어하는데 목적이 있다.
        // 그래서, 설정만 해주면 된다. 그래서, 1을 준다.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fpsprobesize", 15L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fflags", "igndts")
        // 배속이 1이 아닐 때는 오디오를 끈다.
        if(speed != 1.0f) {
            // The option is read only here, so a later setSpeed changes the rate but not whether
            // audio plays.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "an", 1L)
        }

        // 텍스처 뷰를 이용한 출력을 사용함.
        renderView?.let { view ->
            view.surface?.apply {
                // Skipped when the view has no surface yet.
                player.setSurface(this)
            }
        }

        mediaPlayer = player

        // 생성된 미디어 플레이어에 적용해준다.
        setMute(muted)
        setSpeed(speed)

        // Re-entering finds both the view and the player, so this pass opens the source.
        startPreparing()
    }

    /**
     * Creates the GL texture view and attaches it to playerView; its surface callback applies
     * brightness, hands the surface to any existing player and re-enters startPreparing.
     */
    private fun createRenderView() {
        // 텍스처 뷰를 이용한 출력을 사용함.
        renderView = GLTextureRenderView(playerView.context).apply {
            // 렌더링 뷰의 초기화 작업
            setSurfaceCallback {
                // 밝기를 전달해준다.
                setBrightness(this@RtmpsPlayer.brightness)

                mediaPlayer?.setSurface(it)

                startPreparing()
            }
        }.also {
            playerView.setRenderer(it)
        }
    }

    /**
     * For example, right after start() with no view, this creates the view and returns; the
     * surface callback calls it again and it creates the player; that creation calls it a third
     * time, which attaches listeners and starts async preparation.
     */
    private fun startPreparing() {
        // 시작을 시키지 않았으면 그냥 리턴한다.
        if(!playing.get()) {
            return
        }

        // 미디어가 없는 경우는 그냥 종료한다.
        if (ToastCamUri.empty == uri) {
            return
        }

        // 텍스처 뷰가 없으면 하나 만들고 다시 콜백이 불러 주기를 기다린다.
        if (renderView == null) {
            createRenderView()
            return
        }

        val mp = mediaPlayer

        if (mp == null) {
            createMediaPlayer()
            return
        }

        mp.setOnPreparedListener(preparedListener)
        mp.setOnCompletionListener(completionListener)
        mp.setOnVideoSizeChangedListener(videoSizeListener)
        mp.setOnInfoListener(infoListener)
        mp.setOnErrorListener(errorListener)

        try {
            // A source that cannot be set ends playback fully, clearing the flag and reporting
            // STOP.
            mp.setDataSource(playerView.context, uri.uri)
        } catch (e: Exception) {
            release(shutdown = true)
            return
        }

        mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mp.setScreenOnWhilePlaying(true)

        try {
            // Exceptions thrown here are swallowed; errors reported by the player arrive through
            // errorListener.
            mp.prepareAsync()
        } catch (e: Exception) {}
    }

    private fun applyMute(mute: Boolean) {
        if (mute) {
            mediaPlayer?.setVolume(0f, 0f)
        } else {
            mediaPlayer?.setVolume(1f, 1f)
        }
    }

    /**
     * Resets to a stopped state, which reports STOP.
     */
    override fun prepare() {
        stop()
    }

    override val bitmap: Bitmap? get() {
        // This gives the live frame from the texture view when one exists, otherwise the frame
        // saved at completion, otherwise null.
        return ((renderView?.view as? TextureView)?.bitmap) ?: lastFrame
    }
    /**
     * Both position and duration report -1 while no player exists.
     */
    override val currentPosition: Long get() {
        return mediaPlayer?.currentPosition ?: -1L
    }

    override val duration: Long get() {
        return mediaPlayer?.duration ?: -1L
    }

    override fun seekTo(pos: Long) {
        // Does nothing without a player.
        mediaPlayer?.let {
            it.seekTo(pos)
        }
    }

    override val isPlaying: Boolean get() {
        return playing.get()
    }

    override fun stop(callback: (() -> Unit)?) {
        // 재생이 종료되고 난 다음 추가 작업을 수행할 콜백 지정
        this.stopCallback = callback

        // 미디어 종료
        release(shutdown= true)
    }

    override fun pause() {
        // 재생 중이면 일시 정지하고, 아니면 다시 재생한다.
        mediaPlayer?.let {
            // The value stored in playing is the opposite of the old flag: true pauses, stores
            // false and reports PAUSE; false starts, stores true and reports PLAY. Nothing happens
            // without a player.
            val pause = if (isPlaying) {
                it.pause()
                false
            } else {
                it.start()
                true
            }

            playing.set(pause)

            listener.onStateChanged(
                if (playing.get()) {
                    OnPlayerListener.State.PLAY
                } else {
                    OnPlayerListener.State.PAUSE
                }
            )
        }
    }

    override fun start(uri: ToastCamUri?) {
        // A null uri is ignored and leaves current playback as it is.
        if(uri == null) {
            return
        }

        this.uri = uri
        // playing must be true before startPreparing, which returns early otherwise;
        // release(false) below keeps it.
        this.playing.set(true)

        // 재생 시작 전에 로딩 표시하도록 유도
        listener.onStateChanged(OnPlayerListener.State.LOADING)

        // 이전 상태가 무엇이든 상관이 없다. 릴리즈 해버리고 다시 스타트한다.
        release(shutdown= false)

        // 새로운 미디어를 시작할 시간이다.
        startPreparing()
    }

    override fun setBrightness(brightness: Float) {
        // The stored value also reaches each later render view through its surface callback.
        this.brightness = brightness
        this.renderView?.setBrightness(brightness)
    }

    override fun setMute(mute: Boolean) {
        // Without a player only the flag is kept; createMediaPlayer and onPrepared apply it later.
        this.muted = mute
        this.applyMute(mute)
    }

    override fun setSpeed(speed: Float) {
        // Changes the rate of the current player; audio stays as decided when that player was
        // created.
        this.speed = speed
        this.mediaPlayer?.setSpeed(speed)
    }

    fun getBrightness(): Float {
        return brightness
    }

    fun getSpeed(): Float {
        return speed
    }

    fun getMute(): Boolean {
        return muted
    }
}
