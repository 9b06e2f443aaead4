/*
 * Tracks the day being viewed, steps it one day at a time without going past today, and exposes
 * whether it is today. timestamp holds a full moment rather than midnight, so it keeps its time of
 * day as it steps. isToday is derived from it by comparing formatted dates.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class AiFacePersonDetailEventViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * Uses the default locale and time zone at creation. The (E) part adds the weekday name to the
     * compared string.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd (E)")
    private val createdTime = System.currentTimeMillis()
    private val timestamp = MutableLiveData<Long>()
    private val isToday: LiveData<Boolean>
    private val selectedDay = MutableLiveData<Long>()

    init {
        timestamp.value = createdTime
        // Days are compared by formatted date, so time of day is ignored; the current time is read
        // only when timestamp changes.
        isToday = Transformations.map(timestamp) {
            dateFormat.format(it) == dateFormat.format(System.currentTimeMillis())
        }
    }

    fun getSelectedDay(): MutableLiveData<Long> {
        return selectedDay
    }

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat
    }

    fun getTimestamp(): MutableLiveData<Long> {
        return timestamp
    }

    fun isToday(): LiveData<Boolean> {
        return isToday
    }

    fun onClickIcon() {
        // Publishes the moment currently shown to whatever observes getSelectedDay.
        selectedDay.value = timestamp.value
    }

    fun onClickNext() {
        val cal = GregorianCalendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val todayEnd = cal.timeInMillis + 1000 * 60 * 60 * 24
        // Non-null because init sets timestamp.
        val day = timestamp.value!!
        // Steps forward only if the result stays before tomorrow's midnight. From yesterday 15:00
        // it moves to today 15:00, but from today 15:00 it stays put.
        if (day + 1000 * 60 * 60 * 24 < todayEnd) {
            timestamp.value = day + 1000 * 60 * 60 * 24
        }
    }

    fun onClickPrev() {
        val day = timestamp.value!!
        // There is no lower bound, so going back is unlimited.
        timestamp.value = day - 1000 * 60 * 60 * 24
    }

    fun onClickToday() {
        // This resets to the current time, so it points at the current day even after midnight.
        timestamp.value = System.currentTimeMillis()
    }
}
