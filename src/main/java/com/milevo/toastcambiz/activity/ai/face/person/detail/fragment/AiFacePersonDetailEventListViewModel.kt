/*
 * Holds the rows of one day's event list and the most recently tapped event, which the fragment
 * acts on. The list starts as a single loading placeholder. loadEvents replaces it with either one
 * empty placeholder or one mapped item per fetched event, and selectEvent feeds the LiveData that
 * the fragment observes.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventEmpty
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventLoading
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventMapper
import com.milevo.toastcambiz.api.model.AIFaceEvents

class AiFacePersonDetailEventListViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * Typed List<Any> because it mixes placeholder objects with event items.
     */
    private val eventList = MutableLiveData<List<Any>>()
    private val selectedEvent = MutableLiveData<AiFacePersonEventItem?>()

    init {
        eventList.value = listOf(AiFacePersonEventLoading())
    }

    fun getSelectedEvent(): MutableLiveData<AiFacePersonEventItem?> {
        return selectedEvent
    }

    fun getItems(): LiveData<List<Any>> {
        return eventList
    }

    fun loadEvents(personId: String, timestamp: Long) {
        val startDate = timestamp
        // The window runs from timestamp to timestamp + 86,400,000 ms, so a midnight start covers
        // that whole day.
        val endDate = timestamp + 1000 * 60 * 60 * 24
        AiFaceEventsRepository.loadEvents(personId, startDate, endDate) { events: List<AIFaceEvents.Event>? ->
            val result: List<Any> = if (events == null || events.isEmpty()) {
                listOf(AiFacePersonEventEmpty())
            } else {
                events.map {
                    AiFacePersonEventMapper.toEventItem(it)
                }
            }

            eventList.value = result
        }
    }

    fun selectEvent(item: AiFacePersonEventItem) {
        selectedEvent.value = item
    }
}
