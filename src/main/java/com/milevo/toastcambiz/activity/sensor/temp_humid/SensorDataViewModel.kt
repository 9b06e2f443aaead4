/*
 * Holds the temperature and humidity chart state for one sensor as LiveData, and refreshes it from
 * SensorDataRepository. fetchItem turns date and the chosen Range into a request period and picks
 * the matching x axis. It passes the repository a success callback and a failure callback. On
 * success, bindChartData publishes the x axis, the temperature and humidity axes and the value
 * lists, and then the title is set. Both callbacks set loading back to false. date must hold a
 * value before a WEEK or MONTH fetch, because those branches unwrap it with !!.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.TempHumid
import com.milevo.toastcambiz.widget.Chart.MinMaxAxis
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

class SensorDataViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    private val loading = MutableLiveData<Boolean>().apply { value = false }
    private val date = MutableLiveData<Long>().apply { value = System.currentTimeMillis() }
    private val xAxis = MutableLiveData<MinMaxAxis>()
    private val title = MutableLiveData<String>()
    private val tempAxis = MutableLiveData<MinMaxAxis>()
    private val humidAxis = MutableLiveData<MinMaxAxis>()
    private val tempList = MutableLiveData<List<String>?>()
    private val humidList = MutableLiveData<List<String>?>()
    /**
     * Short weekday labels in Monday-to-Sunday order; weekAxis uses the axis value directly as an
     * index into this array.
     */
    private val weeklyString = arrayOf(
        getApplication<Application>().getString(R.string.msg_mon_short),
        getApplication<Application>().getString(R.string.msg_tue_short),
        getApplication<Application>().getString(R.string.msg_wed_short),
        getApplication<Application>().getString(R.string.msg_thu_short),
        getApplication<Application>().getString(R.string.msg_fri_short),
        getApplication<Application>().getString(R.string.msg_sat_short),
        getApplication<Application>().getString(R.string.msg_sun_short)
    )
    private val dayAxis: MinMaxAxis = MinMaxAxis(0f, 24f, 9)

    private val weekAxis: MinMaxAxis =
        MinMaxAxis(0f, 6f, 7).apply {
            // The axis value is cast to Float and truncated, so value 0 is labelled with the
            // Monday string and value 6 with the Sunday string.
            formatter = { value -> weeklyString[(value as Float).toInt()] }
        }

    private val yearAxis: MinMaxAxis = MinMaxAxis(1f, 12f, 12)


    /**
     * A new axis is built for every MONTH result because month length varies; dayOfMonth is the
     * number of days in that month.
     */
    private fun monthlyAxis(dayOfMonth: Int): MinMaxAxis {
        val chartMinMaxAxis = MinMaxAxis(1f, dayOfMonth.toFloat(), dayOfMonth)
        // 첫날, 마지막 날, 8 의 배수인 날만 표시
        chartMinMaxAxis.formatter =
            { value ->
                if (value is Float) {
                    // index is 0 at day 1. Example for a 30-day month: values 1, 8, 16, 24 and 30
                    // get the labels "1", "8", "16", "24" and "30", while 5 gets an empty label.
                    // Non-Float values also get an empty label.
                    val index = value - 1
                    if (index == 0f || chartMinMaxAxis.min + index == chartMinMaxAxis.max || ((chartMinMaxAxis.min + index).toInt() % 8) == 0) {
                        "${(index + chartMinMaxAxis.min).toInt()}"
                    } else ""
                } else ""
            }

        return chartMinMaxAxis
    }

    /**
     * Publishes the chosen x axis first, then builds the value axes from tempHumid.graph and takes
     * the series from tempHumid.data.
     */
    private fun bindChartData(xAxis: MinMaxAxis, tempHumid: TempHumid) {
        this.xAxis.value = xAxis

        // A missing graph or a missing bound falls back to 0f, so with no graph both value axes
        // span 0 to 0.
        val minTemp = tempHumid.graph?.minTemp?.toFloat() ?: 0f
        val maxTemp = tempHumid.graph?.maxTemp?.toFloat() ?: 0f
        tempAxis.value = MinMaxAxis(minTemp, maxTemp, 5)

        val minHumid = tempHumid.graph?.minHumid?.toFloat() ?: 0f
        val maxHumid = tempHumid.graph?.maxHumid?.toFloat() ?: 0f
        humidAxis.value = MinMaxAxis(minHumid, maxHumid, 5)

        // These are set to null when tempHumid.data, or the list inside it, is absent.
        tempList.value = tempHumid.data?.temp
        humidList.value = tempHumid.data?.humid
    }

    fun getXAxis(): MutableLiveData<MinMaxAxis> {
        return xAxis
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun fetchItem(shopId: String?, sensorId: String?, range: Range?) {
        // Without both ids no request is sent and no LiveData changes, loading included.
        if (shopId == null || sensorId == null) {
            return
        }

        when (range) {
            Range.DAY -> {
                // The hourly data is requested for the instant held in date, and dayAxis spans 0
                // to 24.
                SensorDataRepository.getSensorChartsTimeData(
                    shopId,
                    sensorId,
                    date.value,
                    { tempHumid: TempHumid ->
                        bindChartData(dayAxis, tempHumid)
                        title.value = "(${getApplication<Application>().getString(R.string.msg_picker_time_hour)})"
                        loading.value = false
                    },
                    { loading.value = false }
                )
            }
            Range.WEEK -> {
                // The period runs from date to six days later, seven days in all, which matches
                // the seven labels of weekAxis.
                val endAt = date.value!! + TimeUnit.DAYS.toMillis(6)
                SensorDataRepository.getSensorChartsDayData(
                    shopId,
                    sensorId,
                    date.value,
                    endAt,
                    { tempHumid: TempHumid ->
                        bindChartData(weekAxis, tempHumid)
                        title.value = ""
                        loading.value = false
                    },
                    { loading.value = false }
                )
            }
            Range.MONTH -> {
                // Despite its name, this calendar first yields the start: day 1 of date's month
                // with date's time of day kept. It is then moved to the last day of that month for
                // endMillis.
                val endDate = GregorianCalendar.getInstance()
                endDate.timeInMillis = date.value!!
                endDate.set(Calendar.DATE, 1)
                val startMillis = endDate.timeInMillis
                endDate.set(
                    Calendar.DATE,
                    endDate.getActualMaximum(Calendar.DATE)
                )
                val endMillis = endDate.timeInMillis

                SensorDataRepository.getSensorChartsDayData(
                    shopId,
                    sensorId,
                    startMillis,
                    endMillis,
                    { tempHumid: TempHumid ->
                        val actualMaximum = endDate.getActualMaximum(Calendar.DATE)
                        bindChartData(monthlyAxis(actualMaximum), tempHumid)
                        title.value = "(" + getApplication<Application>().getString(R.string.msg_enter_date_day) + ")"
                        loading.value = false
                    },
                    { loading.value = false }
                )
            }
            // The monthly data is requested from date alone, and yearAxis spans months 1 to 12.
            Range.YEAR -> SensorDataRepository.getSensorChartsMonthData(
                shopId,
                sensorId,
                date.value,
                { tempHumid: TempHumid ->
                    bindChartData(yearAxis, tempHumid)
                    title.value = "(${getApplication<Application>().getString(R.string.msg_enter_date_month)})"
                    loading.value = false
                },
                { loading.value = false }
            )
            else -> {}
        }
    }

    fun getHumidList(): MutableLiveData<List<String>?> {
        return humidList
    }

    fun getHumidAxis(): MutableLiveData<MinMaxAxis> {
        return humidAxis
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getDate(): MutableLiveData<Long> {
        return date
    }

    fun getTempList(): MutableLiveData<List<String>?> {
        return tempList
    }

    fun getTempAxis(): MutableLiveData<MinMaxAxis> {
        return tempAxis
    }

}
