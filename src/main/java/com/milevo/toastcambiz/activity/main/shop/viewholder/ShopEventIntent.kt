/*
 * Packs a shop id and a list of event items into an Intent with action "eventIntent".
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import android.content.Intent
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents.Item

fun createEventIntent(shopId: String?, items: List<Item>): Intent {
    return Intent("eventIntent").apply {
        putExtra("shopId", shopId)
        // The items are copied into an ArrayList, the only list type putParcelableArrayListExtra
        // accepts.
        putParcelableArrayListExtra("items", arrayListOf<Item>().apply { addAll(items) })
    }
}
