/*
 * Keeps the screen's state in LiveData: the full list, the account marked current and the one the
 * user picks. Setting selectedItem is what makes the activity return a result.
 */
package com.milevo.toastcambiz.activity.ai.face.accounts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

class AiFaceAccountsViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * Starts as an empty list so observers never get null before the activity fills it.
     */
    val items: MutableLiveData<List<AiFaceAccountItem>> = MutableLiveData<List<AiFaceAccountItem>>().apply { setValue(emptyList()) }
    val currentItem: MutableLiveData<AiFaceAccountItem?> = MutableLiveData()
    val selectedItem: MutableLiveData<AiFaceAccountItem?> = MutableLiveData()

    fun selectItem(item: AiFaceAccountItem) {
        // setValue must be called on the main thread.
        selectedItem.setValue(item)
    }
}
