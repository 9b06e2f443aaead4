/*
 * Sends the event list request for a shop and date and keeps only one request active. Each call
 * records the date that later replies are checked against and cancels the previous call. Selected
 * event types are joined with commas, so [a, b] becomes "a,b", and an empty list sends no type
 * parameter.
 */
package com.milevo.toastcambiz.activity.shop.event

import com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.api.model.ShopEventList
import com.milevo.toastcamcore.net.API
import java.text.SimpleDateFormat
import retrofit2.Call

object ShopEventRepository {

    var currentDate = ""
    private var currentRequest: Call<ShopEventList>? = null

    val hourFormatter = SimpleDateFormat("HH:00")

    fun fetchEvents(date: String, shopId: String, eventId: String?, selectedEventTypes: List<String>, callback: (String, List<ShopEventHeader>?) -> Unit) {
        currentDate = date

        currentRequest?.cancel()

        val service = API.shopService
        val eventTypesArg = if (selectedEventTypes.isEmpty()) null else selectedEventTypes.reduce { acc, s -> "$acc,$s" }

        currentRequest = service.getShopEvents(shopId, date, eventTypesArg)
        currentRequest?.enqueue(ShopEventListCallback(callback, date, eventId))
    }
}
