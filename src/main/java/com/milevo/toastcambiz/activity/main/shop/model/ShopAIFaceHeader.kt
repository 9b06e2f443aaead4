/*
 * Holds the values the face header row binds; as a data class, a change in any field, including
 * userEmail, makes it unequal to the previous row.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAIFaceHeaderViewHolder::class)
@Keep
data class ShopAIFaceHeader(
    val isShared: Boolean,
    val updateDate: Long?,
    val hasConfigPermission: Boolean,
    val userId: String?,
    val userEmail: String?
)
