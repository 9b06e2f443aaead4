/*
 * Holds the LiveData that a face management screen observes. loadAccounts fills the account list,
 * the current account and the empty flag from AiFaceManagerRepository. The click handlers only
 * post Unit or true signals for the view to act on. Every output is handed out as the mutable
 * object itself rather than a read-only view. onCleared clears the repository before the base
 * class finishes.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.accounts.toAccountItem

class AiFaceManageViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /* region Output livedata */
    private val searchResult = MutableLiveData<Pair<String?, String?>>()
    /**
     * Starts as an empty list, so observers read a non-null list before loadAccounts delivers
     * anything.
     */
    private val receivedAccount: MutableLiveData<List<AiFaceAccountItem>> = MutableLiveData<List<AiFaceAccountItem>>().apply {
        value = listOf()
    }
    private val currentAccount = MutableLiveData<AiFaceAccountItem>()
    private val emptyState = MutableLiveData<Boolean>()
    private val accountPickerEvent = MutableLiveData<Unit>()
    private val addRequest = MutableLiveData<Boolean>()
    private val searchEvent = MutableLiveData<Unit>()
    private val settingsEvent = MutableLiveData<Unit>()
    /* endregion Output livedata */

    /* region ViewModel */
    override fun onCleared() {
        AiFaceManagerRepository.clear()

        super.onCleared()
    }
    /* endregion ViewModel */

    /* region Public methods */
    fun loadAccounts(userId: String, userEmail: String) {
        // A null or empty result only sets emptyState to true; the previous account list and
        // current account keep their old values.
        AiFaceManagerRepository.fetchAccounts { accounts ->
            if (accounts.isNullOrEmpty()) {
                emptyState.value = true
            } else {
                val items = accounts.map {
                    it.toAccountItem()
                }
                receivedAccount.value = items
                emptyState.value = false
                // items is non-empty in this branch, so items[0] cannot fail: for ids [a, b],
                // userId b selects b and userId c falls back to a.
                currentAccount.value = items.firstOrNull { it.id == userId } ?: items[0]
            }
        }
    }
    /* endregion Public methods */

    /* region Output functions */
    fun getSearchResult(): MutableLiveData<Pair<String?, String?>> = searchResult

    fun getReceivedAccount(): MutableLiveData<List<AiFaceAccountItem>> = receivedAccount

    fun getCurrentAccount(): MutableLiveData<AiFaceAccountItem> = currentAccount

    fun getEmptyState(): MutableLiveData<Boolean> = emptyState

    fun getAccountPickerEvent(): MutableLiveData<Unit> = accountPickerEvent

    fun getAddRequest(): MutableLiveData<Boolean> = addRequest

    fun getSearchEvent(): MutableLiveData<Unit> = searchEvent

    fun getSettingsEvent(): MutableLiveData<Unit> = settingsEvent


    fun onTitleClick() {
        accountPickerEvent.value = Unit
    }

    /**
     * Each click sets the same value again, and LiveData still notifies active observers on every
     * set.
     */
    fun onFabClick() {
        addRequest.value = true
    }

    fun onToolbarIconClick() {
        searchEvent.value = Unit
    }

    fun onOwnAccountActionClick() {
        settingsEvent.value = Unit
    }
    /* endregion Output functions */

}
