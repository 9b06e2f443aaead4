/*
 * Header model for the shop sensor list that maps its notityIcon code to a notification-mode
 * message resource.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopSensorHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopSensorHeaderViewHolder::class)
@Keep
data class ShopSensorHeader(val isSharedShop: Boolean, var notityIcon: Int) {

    /**
     * 1 selects on, 2 selects off, and any other code selects auto.
     */
    fun getMessage(): Int {
        return when (notityIcon) {
            1 -> R.string.msg_sensor_type_iot_noti_on
            2 -> R.string.msg_sensor_type_iot_noti_off
            else -> R.string.msg_sensor_type_iot_noti_auto
        }
    }
}
