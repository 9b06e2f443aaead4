/*
 * Fetches the shop list, the camera list and the current user's location agreement with Retrofit,
 * then writes the results into the AppStateManager singleton. Callers get nothing back and must
 * read that shared state later. Each load runs on its own, and network or HTTP failures leave the
 * stored state as it was.
 */
package com.milevo.toastcambiz.activity.main

import android.content.Context
import com.milevo.toastcambiz.api.model.MainShop
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.data_v5.ShopPayload
import com.milevo.toastcambiz.dispatch.TaskDispatcher
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.User
import com.milevo.toastcamcore.net.userService
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MainDataLoader {
    fun loadShopList(context: Context) {
        // shop 목록에 대한 정보
        API.shopService
            .getMainShops()
            .enqueue(object : Callback<MainShop> {
                // A reply is used only when the HTTP call succeeds and the body also reports
                // success. The list is then ordered by the sort order saved for this context
                // before it is stored.
                override fun onResponse(call: Call<MainShop>, response: Response<MainShop>) {
                    if (response.isSuccessful) {
                        response.body()?.takeIf { it.isSuccessful }?.also {
                            it.sortedShop(AppStateManager.getInstance().loadSortOrder(context))
                                .saveShopItems()
                        }
                    }
                }

                override fun onFailure(call: Call<MainShop>, t: Throwable) {
                    // network error
                }
            })
    }

    /**
     * The stored groups are replaced, not merged: all content groups are cleared first, so
     * afterwards they hold exactly this list in this order. An empty list leaves none.
     */
    fun List<MainShop.Item>.saveShopItems() {
        AppStateManager.getInstance().clearContentGroups()

        forEach {
            val (shopId, shopName, myShop, regDate) = it
            // the user's own shops come first in the shop picker's sorts
            val shopItem =
                ShopPayload(shopId, shopName, regDate!!, myShop, myShop)
            AppStateManager.getInstance().addContentGroup(shopItem)
        }
    }

    fun loadContentData(context: Context) {
        API.cameraService.getCamerasRaw().enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
            }

            // The body is a raw JSON array string. Any failure while parsing it, such as an empty
            // or malformed body, is caught and leaves the pending contents unchanged.
            override fun onResponse(call: Call<String>, response: Response<String>) {
                try {
                    val receivedList = TaskDispatcher.parseContentList2(JSONArray(response.body()))
                    AppStateManager.getInstance().setPendingContents(receivedList)
                } catch (ex: Exception) {
                }
            }
        })
    }

    fun loadLbsAgreement(context: Context) {
        API.userService.getCurrentUser()
            .enqueue(object : Callback<User> {
                override fun onFailure(call: Call<User>, t: Throwable) {
                }

                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful) {
                        response.body()?.takeIf { it.isSuccessful }?.also {
                            AppStateManager.getInstance().apply {
                                // Agreement is true only for the exact string "ok". A missing
                                // value becomes empty and counts as not agreed. The flag is then
                                // persisted through saveCameraData.
                                setLbsAgreed(response.body()!!.lbsAgreed.orEmpty() == "ok")
                                saveCameraData(context)
                            }
                        }
                    }
                }
            })
    }
}
