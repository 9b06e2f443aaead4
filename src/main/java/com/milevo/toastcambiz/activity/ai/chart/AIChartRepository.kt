/*
 * Wraps three asynchronous AI statistics requests. Each one is enqueued on the shared aiService,
 * and a single nested field of the reply is passed to a callback supplied by the caller. A failure
 * and a response without a body both reach the callback as null, so a caller cannot tell a network
 * error from an empty reply. No state is kept between calls, and each request ends in exactly one
 * callback invocation.
 */
package com.milevo.toastcambiz.activity.ai.chart

import com.milevo.toastcambiz.api.aiService
import com.milevo.toastcambiz.api.model.AIChart
import com.milevo.toastcambiz.api.model.AICountSummary
import com.milevo.toastcambiz.api.model.AIPeopleAreaChart
import com.milevo.toastcambiz.api.model.AIShowRecent
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AIChartRepository {
    /**
     * Passes the people-area chart for the shop and timestamp to the callback, or null.
     */
    fun fetchPeopleArea(shopId: String, timestamp: Long, callback: (charts: AIChart?) -> Unit) {
        API.aiService.getDailyPeopleArea(shopId, timestamp)
            .enqueue(object : Callback<AIPeopleAreaChart> {
                override fun onResponse(
                    call: Call<AIPeopleAreaChart>,
                    response: Response<AIPeopleAreaChart>
                ) {
                    // Retrofit gives a null body for unsuccessful HTTP statuses, so those replies
                    // also arrive here as null.
                    callback(response.body()?.peopleArea)
                }

                override fun onFailure(call: Call<AIPeopleAreaChart>, t: Throwable) {
                    callback(null)
                }
            })
    }

    fun fetchPeopleAreaDetail(
        shopId: String,
        timestamp: Long,
        isHourly: Boolean,
        callback: (charts: AIChart?) -> Unit
    ) {
        API.aiService.getShopPeopleAreaChart(
            shopId,
            timestamp,
            if (isHourly) 60 else 10
        )
            .enqueue(object : Callback<AIPeopleAreaChart> {
                override fun onResponse(
                    call: Call<AIPeopleAreaChart>,
                    response: Response<AIPeopleAreaChart>
                ) {
                    callback(response.body()?.peopleArea)
                }

                override fun onFailure(call: Call<AIPeopleAreaChart>, t: Throwable) {
                    callback(null)
                }
            })
    }

    /**
     * Sends only the shop id and unwraps aiCountSummary from the AIShowRecent body.
     */
    fun fetchCountSummary(shopId: String, callback: (summary: AICountSummary?) -> Unit) {
        API.aiService.getRecentCountSummary(shopId)
            .enqueue(object : Callback<AIShowRecent> {
                override fun onFailure(call: Call<AIShowRecent>, t: Throwable) {
                    callback(null)
                }

                override fun onResponse(
                    call: Call<AIShowRecent>,
                    response: Response<AIShowRecent>
                ) {
                    callback(response.body()?.aiCountSummary)
                }
            })
    }
}
