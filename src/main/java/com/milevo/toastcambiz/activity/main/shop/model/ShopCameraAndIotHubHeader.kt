/*
 * Field-less item that puts the header row bound by ShopCameraAndIootHubHeaderViewHolder into a
 * list.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopCameraAndIootHubHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopCameraAndIootHubHeaderViewHolder::class)
class ShopCameraAndIotHubHeader
