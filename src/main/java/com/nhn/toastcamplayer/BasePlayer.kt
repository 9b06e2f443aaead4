package com.nhn.toastcamplayer

/**
 * 플레이어 베이스 클래스
 */
abstract class BasePlayer internal constructor(
  protected val playerView: PlayerView,
  protected val listener: OnPlayerListener
) : PlayerControls
