/*
 * Builds the ordered row lists for two shop dashboard screens from AIDashboard responses. The
 * face-detect list always has three rows: header, summary, then an events section ending in a more
 * row. The people-count list has header, summary and button rows, plus a chart row only when a
 * peopleArea chart exists.
 */
package com.milevo.toastcambiz.api.model

import com.milevo.toastcambiz.activity.main.shop.model.ShopAIButton
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIChart
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEventMapper
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopAISummary

/**
 * 응답 → UI 모델 변환.
 * 얼굴 인식 / 사람 수 대시보드 응답으로 화면에 표시할 item 리스트를 만들어준다.
 */
object ShopDashboardMapper {

    /**
     * isMainTab becomes the header's isShared flag; a null account throws while building the
     * header, and the smart cast after that lets later rows read it directly.
     */
    fun buildFaceDetectItems(
        detect: AIDashboard.FaceDetect,
        shopId: String,
        isMainTab: Boolean,
    ): MutableList<Any> {
        val items = mutableListOf<Any>()
        // The header's update time is the moment the list is built, not a time from the response,
        // unlike the people-count header.
        val faceTime = System.currentTimeMillis()

        items.add(
            ShopAIFaceHeader(
                isShared = isMainTab,
                updateDate = faceTime,
                hasConfigPermission = detect.hasConfigPermission,
                userId = detect.account!!.userId,
                userEmail = detect.account.account,
            )
        )

        items.add(
            ShopAIFaceSummary(
                detectRegistCount = detect.detectRegistCount,
                detectUnRegistCount = detect.detectUnRegistCount,
                hasConfigPermission = detect.hasConfigPermission,
                userId = detect.account.userId,
            )
        )

        // A null events list becomes empty, so the events section is always added, its "more" row last
        // (which opens the event list).
        val eventItems = (detect.events?.map(ShopAIFaceEventMapper::toShopItem) ?: emptyList()).toMutableList<Any>().apply { add(ShopAIFaceEvents.MoreItem()) }

        items.add(ShopAIFaceEvents(shopId = shopId, items = eventItems))

        return items
    }

    fun buildPeopleCountItems(count: AIDashboard.PeopleCount, isMainTab: Boolean): MutableList<Any> {
        val items = mutableListOf<Any>()

        // updateDate is null here whenever aiCountSummary is missing.
        items.add(
            ShopAIHeader(
                isShared = isMainTab,
                updateDate = count.aiCountSummary?.updateDate,
                hasConfigPermission = count.hasConfigPermission,
            )
        )

        items.add(ShopAISummary(aiCountSummary = count.aiCountSummary))
        // The AI monitor page and the chart.
        items.add(ShopAIButton())

        // The chart row is added only when the chart map exists and has a peopleArea entry;
        // addEmpty appends one blank data point and one blank x label, with offset zero.
        count.chart?.let { map ->
            map["peopleArea"]?.let { chartData ->
                items.add(ShopAIChart(ChartBuilder.buildChart(chartData, offset = 0f, addEmpty = true)))
            }
        }

        return items
    }
}
