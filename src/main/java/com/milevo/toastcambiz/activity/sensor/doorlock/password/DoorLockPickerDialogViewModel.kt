/*
 * Holds the state of the time picker sheet: the chosen start and end times, which of them the
 * wheel picker is editing, and the rows shown in the list. setTimes builds the first three rows:
 * start title, picker, end title. A click on a title moves the single picker row under that title.
 * A picker change writes the matching time, refreshes its title row and reruns validate, which
 * publishes whether the pair may be confirmed; fireConfirm and fireDismiss raise events the dialog
 * observes.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.DateTimePickerItem
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleMsgArrowItem
import com.milevo.toastcambiz.common.DateFormats

class DoorLockPickerDialogViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * Each edit copies the list, changes the copy and sets it back, so observers always receive a
     * new list object.
     */
    private val _items = MutableLiveData<List<Any>>()
    /**
     * dismissEvent and confirmEvent carry only Unit; the dialog treats any non-null value as the
     * trigger.
     */
    val dismissEvent = MutableLiveData<Unit>()
    val validState = MutableLiveData<Boolean>()
    val confirmEvent = MutableLiveData<Any>()

    private val startTime = MutableLiveData<Long>()
    private val endTime = MutableLiveData<Long>()
    /**
     * 0 while the picker edits the start time, 1 while it edits the end time, null until setTimes
     * runs.
     */
    private var pickerType = MutableLiveData<Int>()

    init {
        _items.setValue(mutableListOf())
    }

    val items: LiveData<List<Any>>
        get() = _items

    /**
     * Reports 0 when no start time is set; endMillis does the same for the end time.
     */
    val startMillis: Long
        get() = startTime.value ?: 0

    val endMillis: Long
        get() = endTime.value ?: 0

    /**
     * A pickerType of 0 writes the start time; any other value, null included, writes the end
     * time.
     */
    val pickerListener = SingleDateAndTimePicker.OnDateChangedListener { displayed, selectedDate ->
        if (pickerType.value != null && (pickerType.value == 0)) {
            startTime.setValue(selectedDate.time)
            updateStartItem()
        } else {
            endTime.setValue(selectedDate.time)
            updateEndItem()
        }
        validate()
    }

    /**
     * Index 1 is the end title only while the picker sits below it, as in [start title, end title,
     * picker], which is the layout whenever pickerType is 1.
     */
    private fun updateEndItem() {
        val tempItems = _items.value!!.toMutableList()
        val endTimeMsg = DateFormats.dateTimeFormat.format(
            endTime.value)
        tempItems[1] = TitleMsgArrowItem(R.string.msg_clip_make_end, endTimeMsg)
        _items.setValue(tempItems)
    }

    /**
     * The start title stays at index 0 wherever the picker sits.
     */
    private fun updateStartItem() {
        val tempItems: MutableList<Any> = _items.value!!.toMutableList()
        val startTimeMsg = DateFormats.dateTimeFormat.format(
            startTime.value)
        tempItems[0] = TitleMsgArrowItem(R.string.msg_clip_make_start, startTimeMsg)
        _items.setValue(tempItems)
    }

    fun fireDismiss() {
        dismissEvent.setValue(Unit)
    }

    fun fireConfirm() {
        confirmEvent.setValue(Unit)
    }

    fun onDateItemClick(item: DateTimePickerItem?) {
    }

    /**
     * 啟動/結束 時間點區域
     */
    fun onArrowItemClick(item: TitleArrowItem) {
        //風車動起來：確認目前輸出類型，是否剛好點在同一類型，若是，不作動
        var current: Int? = null
        // Moves the picker under the start title: [start title, end title, picker] drops index 2
        // and gets a new picker at index 1, giving [start title, picker, end title].
        if (item.index == 0) {
            current = pickerType.value
            if (current != null && current == 0) {
                return
            }
            val tempItems = _items.value!!.toMutableList()
            tempItems.removeAt(2) //把舊的風車 & DateList 拔掉
            tempItems.add(1, DateTimePickerItem(startTime.value ?: System.currentTimeMillis()))
            _items.setValue(tempItems)
            pickerType.setValue(0)
        } else if (item.index == 1) { //類型不同，更換選擇器內容
            current = pickerType.value
            if (current != null) {
                if (current == 1) {
                    return
                }
            }
            val tempItems = _items.value!!.toMutableList()
            // The reverse move: [start title, picker, end title] drops the picker at index 1 and
            // appends a new one, giving [start title, end title, picker].
            tempItems.removeAt(1)
            tempItems.add(DateTimePickerItem(endTime.value ?: System.currentTimeMillis()))
            _items.setValue(tempItems)
            pickerType.setValue(1)
        }
    }

    /**
     * Makes the same moves as onArrowItemClick, but picks the branch by the row's title string
     * resource instead of its index.
     */
    fun onTitleItemClick(item: TitleMsgArrowItem) {
        //風車動起來
        var current: Int? = null
        if (item.title == R.string.msg_clip_make_start) {
            current = pickerType.value
            if (current != null && current == 0) {
                return
            }
            val tempItems = _items.value!!.toMutableList()
            tempItems.removeAt(2) //把舊的風車 & DateList 拔掉
            tempItems.add(1, DateTimePickerItem(startTime.value ?: System.currentTimeMillis()))
            _items.setValue(tempItems)
            pickerType.setValue(0)
        } else if (item.title == R.string.msg_clip_make_end) { //類型不同，更換選擇器內容
            current = pickerType.value
            if (current != null) {
                if (current == 1) {
                    return
                }
            }
            val tempItems = _items.value!!.toMutableList()
            tempItems.removeAt(1)
            tempItems.add(DateTimePickerItem(endTime.value ?: System.currentTimeMillis()))
            _items.setValue(tempItems)
            pickerType.setValue(1)
        }
    }

    /**
     * 結束 >
     * 結束 <= 啟動 or 結束 <= 現在
     * 啟動 null | 結束 null
     */
    fun validate() {
        // The pair is rejected when either time is missing or 0, when the end is not after the
        // start, or when the end is not in the future. For example, start 1000 and end 1000 fails
        // on end <= start.
        if (startTime.value == null || endTime.value == null) {
            validState.setValue(false)
        } else if ((startTime.value == 0L) || (endTime.value == 0L)) {
            validState.setValue(false)
        } else if (endTime.value!! <= startTime.value!!) {
            //結束時間比起始時間早，不合法
            validState.setValue(false)
        } else if (endTime.value!! <= System.currentTimeMillis()) {
            //結束時間比現在早，不合法
            validState.setValue(false)
        } else {
            //時間合法，可確認
            validState.setValue(true)
        }
    }

    fun setTimes(start: Long?, end: Long?) {
        // Missing or non-positive times become the current moment, so when both are missing they
        // end up equal and validate rejects them until one changes.
        startTime.setValue(if (start == null || (start <= 0)) System.currentTimeMillis() else start)
        endTime.setValue(if (end == null || (end <= 0)) System.currentTimeMillis() else end)

        // Rows are appended to the current list in the order start title, picker on the start
        // time, end title.
        val tempItems: MutableList<Any> = _items.value!!.toMutableList()
        val startTimeMsg = DateFormats.dateTimeFormat.format(
            startTime.value)
        tempItems.add(TitleMsgArrowItem(R.string.msg_clip_make_start, startTimeMsg))
        tempItems.add(DateTimePickerItem(startTime.value ?: System.currentTimeMillis()))
        val endTimeMsg = DateFormats.dateTimeFormat.format(
            endTime.value)
        tempItems.add(TitleMsgArrowItem(R.string.msg_clip_make_end, endTimeMsg))

        _items.setValue(tempItems)
        // The picker begins on the start time, and validState is set to false whatever times were
        // given.
        pickerType.setValue(0)
        validState.setValue(false)
    }

    /**
     * Runs on each ON_RESUME of the lifecycle this view model is registered on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }
}
