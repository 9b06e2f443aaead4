/*
 * Wraps one CameraList.Camera as a row; the DataBindingItemModel annotation ties it to
 * CameraOrderItemViewHolder, which binds it in the camera order list.
 */
package com.milevo.toastcambiz.activity.main.shop.camera.order.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.camera.order.viewholder.CameraOrderItemViewHolder
import com.milevo.toastcambiz.api.model.CameraList
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(CameraOrderItemViewHolder::class)
@Keep
class CameraOrderItem(val data: CameraList.Camera)
