/*
 * Turns one date's server event list into hourly sections for the caller, and ignores any reply
 * that arrives after the repository has moved to another date. Each section holds a leading
 * padding row, the wrapped events and a trailing padding row. Its header is marked when it
 * contains the requested event id.
 */
package com.milevo.toastcambiz.activity.shop.event

import com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding
import com.milevo.toastcambiz.api.model.ShopEventList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopEventListCallback(private val callback: (String, List<ShopEventHeader>?) -> Unit, private val date: String, private val eventId: String?) : Callback<ShopEventList> {

    override fun onResponse(call: Call<ShopEventList>?, response: Response<ShopEventList>?) {
        if (!isStillCurrent()) {   // 찾기 다시 시작한 경우는 응답을 받아도 무시함
            return
        }

        val events = response?.body()
        val listItems = if (events == null || events.isEmpty) {
            null
        } else {

            // 1. 시간단위로 그룹핑
            val groupedItems = events.shopEvents!!.groupByTo(mutableMapOf()) { item ->
                ShopEventRepository.hourFormatter.format(item.playStartTime) + "~" + ShopEventRepository.hourFormatter.format(item.playStartTime + 3600000L)
            }

            // 2. 시간대별로 헤더와 이벤트 항목을 만든다
            var isNotFirstHeader = false
            // Sections keep the order in which their first event appeared, because groupByTo fills
            // the LinkedHashMap that mutableMapOf returns; an event starting at 09:40 lands under
            // the 09:00~10:00 label.
            val grouppedItemList = groupedItems.map { items ->
                var prevGroupId: String? = ""
                // prevGroupId starts as an empty string, so the first event of every hour is
                // flagged as a new group unless its group id is empty. Only the first item of the
                // first section gets the third flag set.
                val eventItems = items.value.mapIndexed { i, item ->
                    ShopEventItem(item, item.groupId != prevGroupId, i == 0 && !isNotFirstHeader, item.eventId == eventId)
                            .also { prevGroupId = item.groupId }
                }
                ShopEventHeader(items.key,
                        mutableListOf<Any>().apply {
                            // Only the first section's leading padding is built with false; every
                            // later section's padding is built with true.
                            add(ShopEventPadding(isNotFirstHeader))
                            addAll(eventItems)
                            add(ShopEventPadding())
                        },
                        eventItems.any { it.selected }).also { isNotFirstHeader = true }
            }

            grouppedItemList
        }

        callback(date, listItems)
    }

    override fun onFailure(call: Call<ShopEventList>?, t: Throwable?) {
        if (!isStillCurrent()) {   // 요청을 취소한 경우는 에러처리를 하지 않는다
            return
        }

        callback(date, null)
    }

    private fun isStillCurrent(): Boolean {
        // A newer fetchEvents call changes currentDate and makes this callback stale. A repeated
        // request for the same date still passes this check.
        return ShopEventRepository.currentDate == date
    }
}
