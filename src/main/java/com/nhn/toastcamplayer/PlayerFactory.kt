package com.nhn.toastcamplayer

import com.nhn.toastcamplayer.apprtc.AppRTCPlayer
import com.nhn.toastcamplayer.rtmps.RtmpsPlayer

/**
 * 재생 타입 (AppRTC or RTMPS)에 따라 각각 다른 플레이어 리턴
 */
class PlayerFactory {
  companion object {
    fun createPlayer(
      uri: ToastCamUri,
      playerView: PlayerView,
      listener: OnPlayerListener
    ): BasePlayer {
      // A missing appRTCInfo means RTMPS, and anything else gets AppRTCPlayer.
      return if (uri.isRTMPS())
        RtmpsPlayer(
          playerView, listener
        ) else AppRTCPlayer(
        playerView, listener
      )
    }
  }
}
