package com.milevo.toastcambiz.activity.ai.face.accounts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

class AiFaceAccountsViewModel(app: Application) : AndroidViewModel(app), m {
    /**
     * items starts with an empty list, while currentItem and selectedItem are given no initial
     * value.
     */
    val items: u<List<AiFaceAccountItem>> = u<List<AiFaceAccountItem>>().apply { n(emptyList()) }
    val currentItem: u<AiFaceAccountItem?> = u()
    val selectedItem: u<AiFaceAccountItem?> = u()

    /**
     * The activity observes selectedItem to return this item and close.
     */
    fun selectItem(item: AiFaceAccountItem) {
        selectedItem.setValue(item)
    }
}
