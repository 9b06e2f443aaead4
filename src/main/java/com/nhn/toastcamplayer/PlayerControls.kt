package com.nhn.toastcamplayer

import android.graphics.Bitmap

/**
 * BasePlayer implements this, so both players from PlayerFactory expose it. The default arguments
 * of stop and start apply to calls made through this interface.
 */
interface PlayerControls : BrightnessControl {

    /**
     * 플레이어 준비
     */
    fun prepare()

    /**
     * 현재 화면 비트맵
     */
    val bitmap: Bitmap?

    /**
     * 재생 시간
     */
    val currentPosition: Long
    /**
     * 재생 길이
     */
    val duration: Long
    /**
     * 탐색바 이동
     */
    fun seekTo(progress: Long)

    /**
     * 재생 상태
     */
    val isPlaying: Boolean

    /**
     * stop
     */
    fun stop(onStop: (() -> Unit)? = null)

    /**
     * 일시 정지
     */
    fun pause()

    /**
     * 재생
     */
    fun start(toastCamUri: ToastCamUri? = null)

    /**
     * 음소거
     */
    fun setMute(isOn: Boolean)

    /**
     * 배속재생
     */
    fun setSpeed(speedRate: Float)

}
