/*
 * Loads one chart page from AIChartRepository and exposes it to the layout through LiveData. It
 * holds the loading flag, the built AIChartItem, and pendingToggle, which the fragment copies into
 * the activity's hourly flag. Weekly pages use fetchPeopleArea, and other pages use
 * fetchPeopleAreaDetail with the hourly flag.
 */
package com.milevo.toastcambiz.activity.ai.chart

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.chart.model.AIChartItem
import com.milevo.toastcambiz.api.model.AIChart
import com.milevo.toastcambiz.api.model.ChartBuilder

class AIChartFragmentViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val item: MutableLiveData<AIChartItem> = MutableLiveData()
    val pendingToggle: MutableLiveData<Boolean> = MutableLiveData()

    init {
        loading.setValue(false)
    }

    /**
     * Loading stays true until the callback runs. A null response only clears loading and leaves
     * item unchanged.
     */
    fun init(shopId: String, timestamp: Long, isWeekly: Boolean, isHourly: Boolean) {
        loading.setValue(true)

        val callback = { response: AIChart? ->
            loading.setValue(false)

            if (response != null) {
                // The factor passed to ChartBuilder is 30 for weekly pages and 16 otherwise.
                val itemFactor = if (isWeekly) 30F else 16F
                item.setValue(
                    ChartBuilder.buildChart(response, itemFactor)
                )
            }

            Unit
        }

        // isHourly is used only on the non-weekly path.
        if (isWeekly) {
            AIChartRepository.fetchPeopleArea(
                shopId, timestamp,
                callback
            )
        } else {
            AIChartRepository.fetchPeopleAreaDetail(
                shopId, timestamp, isHourly,
                callback
            )
        }
    }
}
