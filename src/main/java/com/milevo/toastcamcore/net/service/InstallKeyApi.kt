/*
 * Declares the Retrofit endpoints that request an install key and check whether a key is
 * registered. Both build their URL from the path prefix shared with InstallPaths.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.InstallKey
import com.milevo.toastcamcore.net.model.RegisteredInstallKey
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface InstallKeyApi {
  /**
   * The prefix is marked encoded, so its slashes are not escaped. The time value defaults to the
   * current clock, read afresh on each call.
   */
  @GET("{prefix}installKey")
  fun createInstallKey(
      @Path("prefix", encoded = true) classPrefix: String = prefix,
      @Query("accountType") camera_kind_type : Int = 2,
      @Query("time") time : Long = System.currentTimeMillis()): Call<InstallKey>

  @GET("{prefix}{key}/isRegistered")
  fun isRegistered(
      @Path("key") installKey: String,
      @Path("prefix", encoded = true) classPrefix: String = prefix): Call<RegisteredInstallKey>
}
