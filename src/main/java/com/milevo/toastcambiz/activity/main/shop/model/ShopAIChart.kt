/*
 * Wraps one AIChartItem as a row for ShopAIChartViewHolder; as a data class, its equality and hash
 * follow the wrapped chart item.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.chart.model.AIChartItem
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIChartViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAIChartViewHolder::class)
@Keep
data class ShopAIChart(
        val data: AIChartItem
)
