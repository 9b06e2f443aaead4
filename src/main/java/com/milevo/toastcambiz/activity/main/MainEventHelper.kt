/*
 * Wraps the notice, shop notify-config and sensor-controller requests behind plain success and
 * failure lambdas. It also keeps, for each shop, an event badge count and a last-check time in a
 * private SharedPreferences file. The three Callback classes map Retrofit results onto those
 * lambdas. The count and time helpers are read and written between event fetches, while the home
 * menu choice is stored through AppStateManager instead.
 */
package com.milevo.toastcambiz.activity.main

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import com.milevo.toastcambiz.api.NotifyConfigType
import com.milevo.toastcambiz.api.model.ShopControllerStatus
import com.milevo.toastcambiz.api.model.ShopNotityStatus
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Notice
import com.milevo.toastcamcore.net.noticeService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MainEventHelper {
    fun fetchNotice(noticeId: String, success: (Notice?) -> Unit, failure: () -> Unit) {
        API.noticeService.getNotice(noticeId).enqueue(NoticeCallback(success, failure))
    }

    fun fetchShopNotify(shopId: String, success: (ShopNotityStatus) -> Unit, failure: () -> Unit) {
        API.shopService.getNotifyConfigStatus(shopId, NotifyConfigType.ICON)
            .enqueue(ShopNotifyCallback(success, failure))
    }

    fun getStoredMenu(context: Context) =
        AppStateManager.getInstance().loadHomeViewType(context)

    /**
     * The file name is the class's simple name, so every helper here shares one preferences file.
     * Keys are a prefix plus the shop id, which gives each shop its own count and time.
     */
    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(MainEventHelper::class.simpleName, Context.MODE_PRIVATE)

    fun getEventCount(context: Context, shopId: String) =
        getPrefs(context).getInt(EVENT_COUNT_PREFIX + shopId, 0)

    /**
     * A stored 0 means no time was ever saved. In that case the time one day before now is saved
     * and returned, so the first event query for a shop covers the last 24 hours. Later calls keep
     * returning that saved value until saveEventTime changes it.
     */
    fun getEventTime(context: Context, shopId: String): Long {
        return getPrefs(context).getLong(EVENT_TIME_PREFIX + shopId, 0).let {
            if (it == 0L) {
                (System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS).also { saveEventTime(context, shopId, it) }
            } else {
                it
            }
        }
    }

    fun fetchSensorStatus(shopId: String, success: (String?) -> Unit, failure: () -> Unit) {
        API.shopService.getShopControllerStatus(shopId)
            .enqueue(ControllerStatusCallback(success, failure))
    }

    fun saveEventCount(context: Context, shopId: String, count: Int) {
        getPrefs(context).edit().also {
            it.putInt(EVENT_COUNT_PREFIX + shopId, count)
            it.apply()
        }
    }

    /**
     * apply() updates the in-memory values at once and writes them to disk in the background.
     */
    fun saveEventTime(context: Context, shopId: String, time: Long = System.currentTimeMillis()) {
        getPrefs(context).edit().also {
            it.putLong(EVENT_TIME_PREFIX + shopId, time)
            it.apply()
        }
    }

    fun saveSelectedMenu(context: Context, menu: Int) =
        AppStateManager.getInstance().saveHomeViewType(context, menu)

    private const val EVENT_COUNT_PREFIX = "recent_event_count_by_"
    private const val EVENT_TIME_PREFIX = "recent_event_by_"
}

class NoticeCallback(
    private val success: (Notice?) -> Unit,
    private val failure: () -> Unit
) :
    Callback<Notice> {

    override fun onFailure(call: Call<Notice>, t: Throwable) {
        failure.invoke()
    }

    override fun onResponse(call: Call<Notice>, response: Response<Notice>) {
        if (response.isSuccessful) {
            success.invoke(response.body())
        } else {
            failure.invoke()
        }
    }
}

class ControllerStatusCallback(
    private val success: (String?) -> Unit,
    private val failure: () -> Unit
) :
    Callback<ShopControllerStatus> {
    override fun onFailure(call: Call<ShopControllerStatus>, t: Throwable) {
        failure.invoke()
    }

    override fun onResponse(
        call: Call<ShopControllerStatus>,
        response: Response<ShopControllerStatus>
    ) {
        // The server's message is passed on only when all three conditions hold: HTTP success, a
        // body reporting success, and a status of false. Every other response, including a missing
        // body, calls success with null. failure runs only when the request itself fails.
        if (response.isSuccessful && response.body()?.isSuccessful == true && response.body()?.status == false) {
            success.invoke(response.body()?.msg)
        } else {
            success.invoke(null)
        }
    }
}

class ShopNotifyCallback(
    private val success: (ShopNotityStatus) -> Unit,
    private val failure: () -> Unit
) :
    Callback<ShopNotityStatus> {

    override fun onFailure(call: Call<ShopNotityStatus>, t: Throwable) {
        failure.invoke()
    }

    override fun onResponse(call: Call<ShopNotityStatus>, response: Response<ShopNotityStatus>) {
        // A successful HTTP code with an empty body goes to failure, so success always receives a
        // non-null status.
        if (response.isSuccessful && response.body() != null) {
            success.invoke(response.body()!!)
        } else {
            failure.invoke()
        }
    }
}
