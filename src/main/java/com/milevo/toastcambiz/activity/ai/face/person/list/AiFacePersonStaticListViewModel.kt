/*
 * Holds the person list and the last tapped row for the static list screen. The list is filled
 * from the account's manage data.
 */
package com.milevo.toastcambiz.activity.ai.face.person.list

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.api.model.AIFaceManage

import java.text.SimpleDateFormat

class AiFacePersonStaticListViewModel(
    app: Application
) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Starts as an empty list, so bound views have a value before the first load finishes.
     */
    private val _items: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>().apply { setValue(ArrayList()) }
    val items: LiveData<List<Any>> get() = _items
    /**
     * A public pattern of a four-digit year, two-digit month and two-digit day, separated by dots.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
    val clickedItem: MutableLiveData<AiFacePersonStaticListItem> = MutableLiveData()

    fun loadPersons(account: AiFaceAccountItem) {
        // A null account id is sent as an empty string. Only the persons without a group are
        // mapped into rows.
        AiFaceManagerRepository.getManage(account.id.orEmpty()) { manage: AIFaceManage? ->
            val persons: List<AiFacePersonStaticListItem>? = manage?.noGroupPersons?.map {
                AiFacePersonListItemMapper.toPersonItem(it)
            }

            // When manage or its noGroupPersons is null, items becomes null rather than an empty
            // list.
            _items.setValue(persons)
        }
    }

    fun selectItem(item: AiFacePersonStaticListItem) {
        // Setting the value triggers the activity's observer, which opens the detail screen and
        // clears the value again.
        clickedItem.setValue(item)
    }
}
