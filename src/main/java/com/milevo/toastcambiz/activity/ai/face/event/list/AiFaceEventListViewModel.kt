/*
 * Holds the face-event list screen's state: the selected day as epoch millis, the title, whether a
 * camera filter is active, and one-shot request values the Activity turns into a date picker or
 * the filter screen. load must run before the day-stepping methods, which dereference the
 * timestamp with !!. Selected camera ids live in the shared AiFaceEventCameraRepository instance,
 * queried on load and cleared in onCleared.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraRepository
import java.text.SimpleDateFormat
import java.util.GregorianCalendar

class AiFaceEventListViewModel(
        application: Application
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Formats as dotted year, month and day followed by the abbreviated weekday in parentheses,
     * using the default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd(E)")
    private val timestamp = MutableLiveData<Long>()
    private val title = MutableLiveData<String>()
    /**
     * Starts false so bindings have a value before the repository callback answers.
     */
    private val hasCameraFilter = MutableLiveData<Boolean>().apply {
        setValue(false)
    }
    /**
     * Request values exist only to be observed by the Activity; datePickerRequest carries the day
     * the picker should open on.
     */
    private val datePickerRequest = MutableLiveData<Long>()
    private val filterRequest = MutableLiveData<Unit>()

    private var shopId: String? = null
    private var isShared: Boolean? = null

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat
    }

    fun getHasCameraFilter(): MutableLiveData<Boolean> {
        return hasCameraFilter
    }

    fun getShopId(): String? {
        return shopId
    }

    fun getDatePickerRequest(): MutableLiveData<Long> {
        return datePickerRequest
    }

    fun getFilterRequest(): MutableLiveData<Unit> {
        return filterRequest
    }

    fun getTimestamp(): MutableLiveData<Long> {
        return timestamp
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun isShared(): Boolean? {
        return isShared
    }

    fun load(
            shopId: String?,
            title: String?,
            isShared: Boolean) {
        this.shopId = shopId
        this.isShared = isShared

        this.title.setValue(title)

        // Resets to the current moment, so every load, including one after a filter change,
        // returns to today.
        timestamp.setValue(System.currentTimeMillis())

        // True while at least one id is selected
        AiFaceEventCameraRepository.instance
                .getSelectedIds { ids ->
                    hasCameraFilter.setValue(!ids.isNullOrEmpty())
                }
    }

    /**
     * Clearing the selection here means the camera filter lasts only as long as this ViewModel.
     */
    override fun onCleared() {
        AiFaceEventCameraRepository.instance.clearSelectedIds()
        super.onCleared()
    }

    fun requestDatePicker() {
        // Passes the shown day so the picker opens on it; before load this is null and the
        // Activity's let skips the dialog.
        datePickerRequest.setValue(timestamp.value)
    }

    fun requestFilter() {
        // Each set notifies observers even though the value is always Unit.
        filterRequest.setValue(Unit)
    }

    // Moves one day ahead, but never past today
    fun selectNextDay() {
        // Builds local midnight of today to find where tomorrow starts.
        val calendar = GregorianCalendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[GregorianCalendar.HOUR_OF_DAY] = 0
        calendar[GregorianCalendar.MINUTE] = 0
        calendar[GregorianCalendar.SECOND] = 0
        calendar[GregorianCalendar.MILLISECOND] = 0

        val todayTimeInMillis = calendar.timeInMillis
        val startOfTomorrow = todayTimeInMillis + (DateUtils.DAY_IN_MILLIS)

        // From 15:00 yesterday, adding a day gives 15:00 today, before tomorrow's midnight, so it
        // moves; from 15:00 today the sum passes that midnight and nothing changes.
        if (timestamp.value!! + DateUtils.DAY_IN_MILLIS < startOfTomorrow) {
            timestamp.setValue(timestamp.value!! + DateUtils.DAY_IN_MILLIS)
        }
    }

    fun selectPreviousDay() {
        // No lower bound, and the time of day is kept.
        timestamp.setValue(timestamp.value!! - DateUtils.DAY_IN_MILLIS)
    }
}
