package com.nhn.toastcamplayer

import android.net.Uri

import androidx.annotation.Keep

import com.milevo.toastcamcore.net.model.Camera

/**
 * ToastCam Video Uri info.
 *
 * [camera]    카메라 정보
 * [timestamp] CVR 재생 시각 (null 이면 라이브)
 * [createTime]    URI Creation time
 */
@Keep
data class ToastCamUri internal constructor(
  val camera: Camera? = null,
  val timestamp: Long? = null,
  val createTime: Long = System.currentTimeMillis()
) {
  companion object {
    /**
     * Every caller gets this one instance, so setting its uri is visible to all users of empty.
     */
    private val EMPTY = ToastCamUri()
    val empty: ToastCamUri
      get() = EMPTY
  }

  /** RTMPS URI */
  var uri: Uri? = null
    internal set
  /** AppRTC info */
  internal var appRTCInfo: AppRTCInfo? = null

  /**
   * timestamp is a val, so computing these once is enough; exactly one of isLive and isCVR is
   * true.
   */
  val isLive by lazy { timestamp == null }
  val isCVR by lazy { timestamp != null }

  internal constructor(camera: Camera?, timestamp: Long?, appRTCInfo: AppRTCInfo?) : this(camera, timestamp) {
    this.appRTCInfo = appRTCInfo
  }

  internal constructor(camera: Camera?, toastCamUri: ToastCamUri) : this(camera, toastCamUri.timestamp) {
    this.uri = toastCamUri.uri
    this.appRTCInfo = toastCamUri.appRTCInfo
  }

  /**
   * timestamp defaults to null, so a copy made without one is live even if the source was CVR.
   * createTime is always reset to now.
   */
  internal constructor(toastCamUri: ToastCamUri, timestamp: Long? = null, uri: Uri? = null) : this(toastCamUri.camera, timestamp) {
    this.uri = uri ?: toastCamUri.uri
    this.appRTCInfo = toastCamUri.appRTCInfo
  }

  /**
   * RTMPS Type (AppRTC 정보가 없으면 RTMPS)
   */
  fun isRTMPS(): Boolean {
    return appRTCInfo == null
  }

  /**
   * AppRTC information.
   */
  @Keep
  internal data class AppRTCInfo(
    val isJapan: Boolean,
    val userId: String?,
    val cookie: String?,
    val appVersion: String?,
    val soundOnly: Boolean
  )
}
