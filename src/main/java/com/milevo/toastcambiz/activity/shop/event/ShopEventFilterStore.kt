/*
 * Keeps, per shop, the set of event types the user has hidden, in private shared preferences keyed
 * by the shop id. It also starts the asynchronous filter request, whose reply ShopFilterCallback
 * trims against that same stored set.
 */
package com.milevo.toastcambiz.activity.shop.event

import android.content.Context
import com.milevo.toastcambiz.api.sensorService
import com.milevo.toastcambiz.api.model.ShopFilter
import com.milevo.toastcamcore.net.API

object ShopEventFilterStore {

    private fun getPrefs(ctx: Context) = ctx.getSharedPreferences(ShopEventFilterStore::class.simpleName, Context.MODE_PRIVATE)

    fun fetchFilter(context: Context, shopId: String, excludeHidden: Boolean, callback: (List<ShopFilter.Item>?) -> Unit) {

        API.sensorService.getFilter().enqueue(ShopFilterCallback(context, shopId, excludeHidden, callback))
    }

    fun loadHiddenEventIds(context: Context, shopId: String): Set<String> {
        // An empty set comes back when nothing was stored for the shop, and the view model treats
        // that as no filter being active.
        return getPrefs(context).getStringSet(shopId, mutableSetOf()) ?: mutableSetOf()
    }

    fun saveHiddenEventIds(context: Context, shopId: String, changeList: List<String>) {
        val editor = getPrefs(context).edit()
        editor.putStringSet(shopId, changeList.toSet())
        editor.apply()
    }
}
