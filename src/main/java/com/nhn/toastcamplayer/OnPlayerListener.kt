package com.nhn.toastcamplayer

import android.graphics.Matrix
import android.media.MediaPlayer

/**
 * Player Callbacks
 */
interface OnPlayerListener {
  /** 플레이어 준비 */
  fun onReady() {}

  /** 플레이어 중지 */
  fun onStopped() {}
  /** 마지막 재생 */
  fun onFinished() {}

  /** 플레이어 상태 변화 알림 콜백 */
  fun onStateChanged(state: State)
  /** 플레이어 진행 상태 변경 콜백 */
  fun onProgressChanged(current: Long, isVideo: Boolean)
  /** 영상 매트릭스 변경 콜백 */
  fun onMatrixChanged(isVideo: Boolean, matrix: Matrix) {}
  /** 재생 볼륨 체인지 콜백 */
  fun onVolumeChanged(volume: Float) {}
  /** 플레이어 에러 콜백 */
  fun onError(error: Error)

  /**
   * 플레이어 상태.
   */
  enum class State {
    LOADING, PLAY, STOP, PAUSE
  }
  /**
   * Player Error.
   */
  enum class Error(val code: Int) {
    ERROR_WIFI_ONLY(4906),
    ERROR_CAMERA_ERROR(2048),
    /** AppRTC 에러 */
    ERROR_APPRTC(1024),
    /** play mode: [UNKNOWN(1)] */
    ERROR_UNKNOWN(MediaPlayer.MEDIA_ERROR_UNKNOWN),
    /** play mode: [SERVER_DIED(100)] */
    ERROR_SERVER_DIED(MediaPlayer.MEDIA_ERROR_SERVER_DIED),
    /** play mode: [NOT_VALID_FOR_PROGRESSIVE_PLAYBACK(200)] */
    ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK(MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK),
    /** play mode: [IO(-1004)] */
    ERROR_IO(MediaPlayer.MEDIA_ERROR_IO),
    /** play mode: [MALFORMED(-1007)] */
    ERROR_MALFORMED(MediaPlayer.MEDIA_ERROR_MALFORMED),
    /** play mode: [UNSUPPORTED(-1010)] */
    ERROR_UNSUPPORTED(MediaPlayer.MEDIA_ERROR_UNSUPPORTED),
    /** play mode: [TIMED_OUT(-110)] */
    ERROR_TIMED_OUT(MediaPlayer.MEDIA_ERROR_TIMED_OUT),
    /** ijk player error */
    ERROR_IJK_PLAYER(-10000);

    /**
     * Enum constants are shared singletons, so a message set here is seen wherever that constant
     * is used until it is overwritten.
     */
    var message: String? = null

    companion object {
      /**
       * Throws NoSuchElementException if no constant has this code.
       */
      fun fromCode(code: Int) = values().first { it.code == code }
    }
  }
}
