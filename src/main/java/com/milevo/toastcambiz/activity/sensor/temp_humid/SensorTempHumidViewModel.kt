/*
 * Holds the state for a temperature and humidity sensor chart screen as LiveData that the UI
 * observes. initValue must run first: it stores the identifiers, resets the range to DAY, then
 * asks SensorTempHumidRepository for the sensor detail and, inside that callback, for the last
 * event, so both results are handled together. The button handlers only set Unit on event LiveData
 * for the UI to act on. updateSensorInfo copies the fetched detail into sensorInfo, and
 * updateArrows derives the arrow visibility from a pager position.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import android.app.Application
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.sensor.temp_humid.Range.DAY
import com.milevo.toastcambiz.activity.sensor.temp_humid.Range.MONTH
import com.milevo.toastcambiz.activity.sensor.temp_humid.Range.WEEK
import com.milevo.toastcambiz.activity.sensor.temp_humid.Range.YEAR
import com.milevo.toastcambiz.api.model.SensorInfo

class SensorTempHumidViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Starts at DAY so observers have a range before initValue runs.
     */
    val range = MutableLiveData<Range>().apply { value = DAY }

    val title = MutableLiveData<String>()

    /**
     * One-shot signals: each handler sets Unit, so observers react to the update itself, not to a
     * value.
     */
    val closeEvent = MutableLiveData<Unit>()
    val reloadEvent = MutableLiveData<Unit>()
    val refreshEvent = MutableLiveData<Unit>()
    val nextEvent = MutableLiveData<Unit>()
    val prevEvent = MutableLiveData<Unit>()
    val shareEvent = MutableLiveData<Unit>()

    /**
     * Reference time for the charts; it starts at now and is replaced by either the sensor date or
     * the last event's registration date.
     */
    val currentTime = MutableLiveData<Long>().apply {
        value = System.currentTimeMillis()
    }
    val eventTime = MutableLiveData<Long>()

    val shopId = MutableLiveData<String>()
    val sensorDate = MutableLiveData<Long>()
    val sensorId = MutableLiveData<String>()

    val rangeSubtitle = MutableLiveData<String>()
    val rangeNote = MutableLiveData<String>()

    val statusHtml = MutableLiveData<Spanned>()
    val detectTimeHtml = MutableLiveData<Spanned>()
    val sensorInfo = MutableLiveData<SensorInfo.SensorInfoValue>()
    private val rangeLabel = MutableLiveData<String>()
    val hasPrevious = MutableLiveData<Boolean>()
    val hasNext = MutableLiveData<Boolean>()
    val sensorDetail = MutableLiveData<SensorInfo.SensorInfoValue>()
    fun refresh() {
        refreshEvent.value = Unit
    }
    fun initValue(shopId: String?, sensorDate:Long?, sensorId: String?, title: String?) {
        this.shopId.value = shopId
        this.sensorId.value = sensorId
        this.title.value = title ?: ""
        this.sensorDate.value = sensorDate

        setRange(DAY)

        // The last-event request starts only after the detail succeeds, so both info and it are in
        // scope; a failure at either step sets reloadEvent.
        SensorTempHumidRepository.getSensorDetail(
                this.shopId.value, this.sensorId.value, { info ->
            SensorTempHumidRepository.getSensorLastEvent(
                    this.shopId.value, this.sensorId.value, {
                // If the controller is off or the sensor is noBattery or disconnected, time is
                // pinned to the passed sensorDate and the detect time is wrapped in the
                // msg_font_red format. Otherwise time follows the event registration date and the
                // detect time is shown as plain text.
                if ("off" == it.controllerStatus || "noBattery" == info.sensor?.sensorStatus || "disconnected" == info.sensor?.sensorStatus) {
                    currentTime.value = this.sensorDate.value

                    // A null or blank status gives an empty span instead of being parsed as HTML.
                    statusHtml.value = if (it.status.isNullOrBlank()) {
                        SpannableString("")
                    } else {
                        Html.fromHtml(it.status)
                    }
                    detectTimeHtml.value = getApplication<Application>().run{
                        Html.fromHtml(String.format(
                                getString(R.string.msg_font_red)
                                , it.detectTime))
                    }
                } else {
                    currentTime.value = it.eventRegDate

                    statusHtml.value = Html.fromHtml(it.status)
                    detectTimeHtml.value = SpannableString(it.detectTime)
                }
                sensorDetail.value = info.sensor

            }, {

                reloadEvent.value = Unit
            })
        }, {
            reloadEvent.value = Unit
        }
        )


    }

    fun share() {
        shareEvent.value = Unit
    }

    fun prev() {
        prevEvent.value = Unit
    }

    fun next() {
        nextEvent.value = Unit
    }

    /**
     * Each Range maps to its own pair of string resources, one for the private label and one for
     * the visible subtitle.
     */
    fun setRange(r: Range) {
        range.value = r
        when (r) {
            DAY -> {
                rangeLabel.value = getApplication<Application>().getString(R.string.msg_sensor_charts_range_day)
                rangeSubtitle.value = getApplication<Application>().getString(R.string.msg_today_must)
            }
            WEEK -> {
                rangeLabel.value = getApplication<Application>().getString(R.string.msg_sensor_charts_range_week)
                rangeSubtitle.value = getApplication<Application>().getString(R.string.msg_sensor_charts_range_week_now)
            }
            MONTH -> {
                rangeLabel.value = getApplication<Application>().getString(R.string.msg_sensor_charts_range_month)
                rangeSubtitle.value = getApplication<Application>().getString(R.string.msg_sensor_charts_range_month_now)
            }
            YEAR -> {
                rangeLabel.value = getApplication<Application>().getString(R.string.msg_sensor_charts_range_year)
                rangeSubtitle.value = getApplication<Application>().getString(R.string.msg_sensor_charts_range_year_now)
            }
        }
    }
    fun updateSensorInfo() {
        sensorInfo.value = sensorDetail.value
    }

    /**
     * With count 3, position 0 shows only next, position 1 shows both, and position 2 shows only
     * previous. A single page is checked first, so position 0 of 1 hides both arrows.
     */
    fun updateArrows(position: Int, count: Int) {
        if (count == 1) {
            hasPrevious.value = false
            hasNext.value = false
        } else if (position == 0) {
            hasPrevious.value = false
            hasNext.value = true
        } else if (position == count - 1) {
            hasPrevious.value = true
            hasNext.value = false
        } else {
            hasPrevious.value = true
            hasNext.value = true
        }
    }
    fun close() {
        closeEvent.value = Unit
    }
}
