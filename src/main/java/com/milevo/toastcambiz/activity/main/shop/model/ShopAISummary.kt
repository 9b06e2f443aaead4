/*
 * Wraps an AICountSummary that may be null as the row ShopAISummaryViewHolder binds; data-class
 * equality follows that summary.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAISummaryViewHolder
import com.milevo.toastcambiz.api.model.AICountSummary
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAISummaryViewHolder::class)
@Keep
data class ShopAISummary(
        val aiCountSummary: AICountSummary?
)
