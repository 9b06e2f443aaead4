/*
 * Holds the day shown by a shop's face event time table and the shop it belongs to. The view sets
 * the shop once through init. Previous, next and today clicks all go through select, which clamps
 * the date to now and recomputes isToday. Refresh only emits refreshEvent for observers to reload.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat

/**
 * The day shown by the face event time table of a shop: previous and next day (not past today),
 * back to today, or the same day again.
 */
class AiFaceEventTimeTableViewModel(app: Application) : AndroidViewModel(app) {

    val dateFormat = SimpleDateFormat("yyyy.MM.dd(EEE)")

    var shopId: String? = null
        private set
    var shopName: String? = null
        private set
    private var shared = false

    val selectedDate = MutableLiveData<Long>().apply { value = System.currentTimeMillis() }
    val isToday = MutableLiveData<Boolean>().apply { value = true }
    val refreshEvent = MutableLiveData<Unit>()

    fun isShared() = shared

    fun init(shopId: String?, shopName: String?, isShared: Boolean) {
        this.shopId = shopId
        this.shopName = shopName
        shared = isShared
    }

    /**
     * There is no lower bound on going back. The !! relies on selectedDate being set at
     * construction.
     */
    fun onPrevDayClick() = select(selectedDate.value!! - DateUtils.DAY_IN_MILLIS)

    /**
     * Blocked on today, so the table never moves to a future day.
     */
    fun onNextDayClick() {
        if (isToday.value != true) select(selectedDate.value!! + DateUtils.DAY_IN_MILLIS)
    }

    fun onTodayClick() = select(System.currentTimeMillis())

    fun onRefreshClick() {
        refreshEvent.value = Unit
    }

    private fun select(date: Long) {
        val now = System.currentTimeMillis()
        // Example: yesterday 15:00 is selected and it is now 10:00. Next gives today 15:00, which
        // is clamped to 10:00, and isToday becomes true.
        selectedDate.value = minOf(date, now)
        isToday.value = DateUtils.isToday(minOf(date, now))
    }
}
