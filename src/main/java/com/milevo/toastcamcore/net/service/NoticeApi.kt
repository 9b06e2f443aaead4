package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.Notice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Fetches one notice by id, with the id percent-encoded into the path, and parses the reply into
 * Notice.
 */
interface NoticeApi {
    @GET("notices/{id}")
    fun getNotice(@Path("id") noticeId: String): Call<Notice>
}
