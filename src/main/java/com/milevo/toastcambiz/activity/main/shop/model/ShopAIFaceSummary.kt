/*
 * Holds the two nullable detection counts, the permission flag and the user id that
 * ShopAIFaceSummaryViewHolder binds; data-class equality covers all four fields.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceSummaryViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAIFaceSummaryViewHolder::class)
@Keep
data class ShopAIFaceSummary(
    val detectRegistCount: Int?,
    val detectUnRegistCount: Int?,
    val hasConfigPermission: Boolean,
    val userId: String?
    )
