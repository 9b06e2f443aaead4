/*
 * Receives the shop filter response and passes its items to the callback, optionally removing
 * items whose event type is in the shop's stored hidden set. A failure, a missing body or a
 * missing filter list all reach the callback as null.
 */
package com.milevo.toastcambiz.activity.shop.event

import android.content.Context
import com.milevo.toastcambiz.api.model.ShopFilter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopFilterCallback : Callback<ShopFilter> {
    constructor(context: Context, shopId: String, excludeHidden: Boolean, callback: (List<ShopFilter.Item>?) -> Unit) {
        this.context = context
        this.shopId = shopId
        this.excludeHidden = excludeHidden
        this.callback = callback
    }

    override fun onResponse(call: Call<ShopFilter>?, response: Response<ShopFilter>?) {
        val filterList = if (excludeHidden) {
            // The hidden set is read when the reply arrives, so changes saved while the request
            // was in flight are applied.
            val hiddenFilters = ShopEventFilterStore.loadHiddenEventIds(this.context, shopId)

            response?.body()?.filter?.filter {
                !hiddenFilters.contains(it.shopEventType)
            }
        } else {
            response?.body()?.filter
        }

        callback(filterList)
    }

    override fun onFailure(call: Call<ShopFilter>?, t: Throwable?) {
        callback(null)
    }

    private var excludeHidden = false
    private var context: Context
    private var shopId: String
    private var callback: (List<ShopFilter.Item>?) -> Unit
}
