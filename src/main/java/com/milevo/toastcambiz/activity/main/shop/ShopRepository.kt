/*
 * Fetches the main shop list asynchronously through shopService. It sorts the list by the stored
 * sort order and caches the sorted list through MainDataLoader before handing it to onSuccess. A
 * network failure, a non-successful response and an empty body all end in onError.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.content.Context
import com.milevo.toastcambiz.activity.main.MainDataLoader
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.api.model.MainShop
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 화면에 표시할 상점 정보(Item) 목록을 정렬해서 전달한다.
 */
object ShopRepository {
    fun fetchShops(context: Context, onSuccess: (List<MainShop.Item>) -> Unit, onError: () -> Unit) {
        API.shopService.getMainShops().enqueue(object : Callback<MainShop> {
            override fun onFailure(call: Call<MainShop>, t: Throwable) {
                onError()
            }

            override fun onResponse(call: Call<MainShop>, response: Response<MainShop>) {
                if (response.isSuccessful && response.body() != null) {
                    val sortedShops = response.body()!!.sortedShop(AppStateManager.getInstance().loadSortOrder(context))
                    // The list is saved before onSuccess, so the cached order matches what the
                    // caller displays.
                    with(MainDataLoader) { sortedShops.saveShopItems() }
                    onSuccess(sortedShops)
                } else {
                    onError()
                }
            }
        })
    }
}
