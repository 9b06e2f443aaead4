/*
 * Builds the rows of the doorlock face-recognition settings list from repository data and handles
 * the actions taken on them. fetchItems runs on ON_CREATE and again after the activity gets an OK
 * result. Each run replaces the whole list with an enable switch, a gap, a camera section and a
 * person section. toggleEnable flips the switch before the repository answers, publishes the row
 * position through checkedPositions, and flips it back if the update fails. Account lookups become
 * events that the activity turns into navigation, and use keeps the confirmed enabled state that
 * the activity reads when it finishes.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface

import android.app.Application
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingEnableItem
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingGapItem
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonAddItem
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItem
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingTitleItem
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingCameraItem
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItemMapper
import com.milevo.toastcamui.display.DensityCache

class DoorlockAiFaceSettingViewModel(
    application: Application,
    private val repository: DoorlockAiFaceRepository,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), LifecycleObserver {
    private val sensorId: String by lazy { savedStateHandle.get<String>("doorlockId")!! }
    /**
     * The list starts empty, so bound views get an empty list before the first load.
     */
    private val itemsLiveData = MutableLiveData<List<Any>>().apply { value = mutableListOf() }

    val items: LiveData<List<Any>> get() = itemsLiveData
    val checkedPositions = MutableLiveData<List<Int>>()
    /**
     * Returns the same LiveData object as checkedPositions.
     */
    val changedItemsPosition get() = checkedPositions
    val refreshEvent = MutableLiveData<Unit>()

    val personClickEvent = MutableLiveData<Pair<DoorlockAiFaceSettingPersonItem, AiFaceAccountItem>>()
    val accountIdEvent = MutableLiveData<String>()

    /**
     * Null until a load succeeds. After that it holds the last enabled state the repository
     * confirmed.
     */
    var use: Boolean? = null

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        fetchItems()
    }

    fun fetchItems() {
        val res = getApplication<Application>().resources
        // A null sensorInfo leaves both the rows and use unchanged.
        repository.loadDoorlockInfo { sensorInfo ->
            if (sensorInfo == null) {
                return@loadDoorlockInfo
            }

            use = sensorInfo.config!!.isUse

            // Row order: 0 switch, 1 gap, 2 camera title, 3 cameras, 4 person title, then the
            // person rows. For example, two persons give seven rows.
            itemsLiveData.value = mutableListOf<Any>().apply {
                add(DoorlockAiFaceSettingEnableItem(sensorInfo.config.isUse))
                add(
                    DoorlockAiFaceSettingGapItem(
                        DensityCache.dpToPx(6f, res),
                        Color.parseColor("#e0e0e0")
                    )
                )
                add(DoorlockAiFaceSettingTitleItem(res.getString(R.string.xgxxyjpg_01959)))
                add(
                    DoorlockAiFaceSettingCameraItem(
                        cameras = sensorInfo.config.cameraNames
                    )
                )

                val persons = sensorInfo.config.persons
                // With no persons, the title has no edit message and a single add row follows it.
                if (persons.isNullOrEmpty()) {
                    add(DoorlockAiFaceSettingTitleItem(res.getString(R.string.p4kDtnQN_02169)))
                    add(DoorlockAiFaceSettingPersonAddItem())
                } else {
                    add(
                        DoorlockAiFaceSettingTitleItem(
                            title = res.getString(R.string.p4kDtnQN_02169),
                            msg = res.getString(R.string.msg_edit)
                        )
                    )

                    val personItems = persons.map(DoorlockAiFaceSettingPersonItemMapper::toPersonItem)
                    addAll(personItems)
                }
            }
        }
    }

    fun requestRefresh() {
        refreshEvent.value = Unit
    }

    fun toggleEnable(item: DoorlockAiFaceSettingEnableItem) {
        val items = itemsLiveData.value ?: return
        // The item is changed in place, so the list keeps its identity. checkedPositions then
        // tells the view which row to redraw; after a load the switch sits at position 0.
        item.checked = !item.checked
        items.first { it is DoorlockAiFaceSettingEnableItem }.apply {
            val position = items.indexOf(this)
            if (position != -1) {
                checkedPositions.value = listOf(position)
            }
        }
        // A null callback value means failure. If the value is true, use takes the new state. If
        // it is false, the switch stays flipped but use is left unchanged.
        repository.updateEnabled(item.checked) { new ->
            if (new == null) {
                // The update failed: flip the switch back without sending it again
                item.checked = !item.checked
                // The position is looked up in the list captured when the toggle began, not in any
                // list loaded since.
                val position = items.indexOfFirst { it is DoorlockAiFaceSettingEnableItem }
                if (position != -1) {
                    checkedPositions.value = listOf(position)
                }
                return@updateEnabled
            }
            if (new) use = item.checked
        }
    }

    fun selectAccount() {
        // When no account is found, null is posted, and the activity ignores it.
        repository.loadAccount { account -> accountIdEvent.value = account?.id }
    }

    fun onPersonClick(item: DoorlockAiFaceSettingPersonItem) {
        // When no account is found, no event is posted.
        repository.loadAccount { account ->
            account ?: return@loadAccount
            personClickEvent.value = Pair(item, account)
        }

    }

    class Factory(
        private val activity: AppCompatActivity,
        private val repository: DoorlockAiFaceRepository
    ) : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The key and modelClass are not used, so this factory always builds this view model
            // type.
            return DoorlockAiFaceSettingViewModel(activity.application, repository, handle) as T
        }
    }
}
