/*
 * Holds the share list and the events the fragment reacts to, reloading the list on ON_CREATE,
 * after a successful removal and after a successful add. API callbacks write LiveData with
 * setValue, which must run on the main thread.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingApi
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareAccountMapper
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareHeader
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareItem
import java.text.SimpleDateFormat

class AiFaceSettingShareFragmentViewModel(app: Application) : AndroidViewModel(app),
    LifecycleObserver {

    val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    /**
     * Starts empty rather than null, so the list has a value before the first fetch returns.
     */
    private val _items = MutableLiveData<List<Any>>().apply { value = mutableListOf() }
    val items: LiveData<List<Any>>
        get() = _items

    val addUserEvent = MutableLiveData<Unit>()
    val shareItemEvent = MutableLiveData<AiFaceShareItem>()
    val messageEvent = MutableLiveData<Int>()

    fun fetchList() {
        AiFaceSettingApi.fetchShareInfo {
            // The header always comes first; a null response or null accounts gives just the
            // header, and two accounts give three entries.
            _items.value = listOf(AiFaceShareHeader()) + (it?.accounts?.map { account ->
                AiFaceShareAccountMapper.toShareItem(
                    account
                )
            }
                ?: emptyList())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        fetchList()
    }

    /**
     * Only posts addUserEvent, which the fragment turns into opening the add-user screen; the
     * refresh follows when that screen returns RESULT_OK.
     */
    fun notifyRefresh() {
        addUserEvent.value = Unit
    }

    fun selectItem(item: AiFaceShareItem): Boolean {
        shareItemEvent.value = item
        return true
    }

    fun removeShareItem(item: AiFaceShareItem, userId: String) {
        // A null id is sent as an empty string; only a true result counts as success, while false
        // or null shows the retry message.
        AiFaceSettingApi.removeShare(item.id.orEmpty()) {
            if (it == true) {
                messageEvent.value = R.string.share_dialog_delete4
                fetchList()
            } else {
                messageEvent.value = R.string.tcui_msg_loading_wait_retry
            }
        }
    }
}
