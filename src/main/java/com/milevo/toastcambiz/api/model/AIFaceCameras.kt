/*
 * Holds a list of cameras with a status code; isSuccessful is lazily true only for code "ok" in
 * any letter case and false for null, and Camera.aiType is 1 when the constructor is not given
 * one.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceCameras(
  val code: String?,
  val errorCode: String?,
  val type: String?,
  val cameras: List<Camera>?
) {

  val isSuccessful by lazy {
    code?.equals("ok", ignoreCase = true) ?: false
  }

  @Keep
  data class Camera(
    val id: String?,
    val label: String?,
    val shopId: String?,
    val shopName: String?,
    val aiType: Int = 1,
    val thumbnailPath: String?
  )
}
