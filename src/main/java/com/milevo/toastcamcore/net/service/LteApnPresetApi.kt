package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.LteApnPresets

import retrofit2.Call
import retrofit2.http.GET

/**
 * Fetches the static ltevendor.json file relative to the base URL and parses it into
 * LteApnPresets.
 */
interface LteApnPresetApi {
    @GET("static/ltevendor.json")
    fun getApnPresets(): Call<LteApnPresets>
}
