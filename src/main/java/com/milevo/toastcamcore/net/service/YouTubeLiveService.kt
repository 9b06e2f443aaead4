/*
 * Wraps the YouTube Data API v3 live-streaming calls used to create a stream and a broadcast, bind
 * them together, switch the broadcast to live and list the results. Every call takes the
 * Authorization header and the key query value from the caller, and the part defaults choose which
 * resource sections come back. Binding, creating and stream lookup return RxJava Singles, while
 * the transition and broadcast listing calls return Retrofit Calls.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcast
import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcastRequestBody
import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcasts
import com.milevo.toastcamcore.net.model.YouTubeLiveStream
import com.milevo.toastcamcore.net.model.YouTubeLiveStreamRequestBody
import com.milevo.toastcamcore.net.model.YouTubeLiveStreams
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface YouTubeLiveService {

    /**
     * Kotlin default values fill in part and streamId when they are omitted, and Retrofit leaves a
     * null streamId out of the query.
     */
    @POST("youtube/v3/liveBroadcasts/bind")
    fun bindLiveBroadcast(@Header("Authorization") auth: String, @Query("key") clientId: String, @Query("id") boreacastId: String, @Query("streamId") streamId: String? = null, @Query("part") part: String = "snippet"): Single<YouTubeLiveBroadcast>

    @GET("youtube/v3/liveStreams")
    fun getLiveStreams(@Header("Authorization") auth: String, @Query("key") clientId: String, @Query("id") streamId: String, @Query("part") part: String = "snippet,cdn,status"): Single<YouTubeLiveStreams>

    @POST("youtube/v3/liveStreams")
    fun createLiveStream(@Header("Authorization") auth: String, @Query("key") clientId: String, @Body body: YouTubeLiveStreamRequestBody, @Query("part") part: String = "snippet,cdn"): Single<YouTubeLiveStream>

    /**
     * broadcastStatus defaults to live, so a call that passes only auth, key and id asks to move
     * the broadcast to live.
     */
    @POST("youtube/v3/liveBroadcasts/transition")
    fun transitionBroadcast(@Header("Authorization") auth: String, @Query("key") clientId: String, @Query("id") boreacastId: String, @Query("broadcastStatus") broadcastStatus: String = "live", @Query("part") part: String = "snippet,status"): Call<YouTubeLiveBroadcast>

    @GET("youtube/v3/liveBroadcasts")
    fun getLiveBroadcasts(@Header("Authorization") auth: String, @Query("key") clientId: String, @Query("id") boradcastId: String, @Query("part") part: String = "status,id"): Call<YouTubeLiveBroadcasts>

    /**
     * The defaults ask for up to 50 broadcasts of every status and type. pageToken stays null, and
     * so absent, for the first page; any later page needs the token from an earlier reply.
     */
    @GET("youtube/v3/liveBroadcasts")
    fun getCompletedBroadcasts(@Header("Authorization") auth: String, @Query("key") clientId: String, @Query("maxResults") size: Int = 50, @Query("broadcastStatus") broadcastStatus: String = "all", @Query("broadcastType") broadcastType: String = "all", @Query("part") part: String = "snippet,contentDetails,status", @Query("pageToken") pageToken: String? = null): Call<YouTubeLiveBroadcasts>

    /**
     * The body is written by the Retrofit instance's converter, and part defaults to snippet,
     * status and contentDetails.
     */
    @POST("youtube/v3/liveBroadcasts")
    fun createLiveBroadcast(@Header("Authorization") auth: String, @Query("key") clientId: String, @Body body: YouTubeLiveBroadcastRequestBody, @Query("part") part: String = "snippet,status,contentDetails"): Single<YouTubeLiveBroadcast>
}
