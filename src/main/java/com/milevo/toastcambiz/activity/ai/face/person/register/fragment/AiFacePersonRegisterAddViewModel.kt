/*
 * Holds the add-screen item list for the layout, exposed read-only and filled from the pool's
 * current selection when init is called.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolRepository
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AddItemMapper
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterAddItem

class AiFacePersonRegisterAddViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    private val _items: MutableLiveData<List<AiFacePersonRegisterAddItem>> = MutableLiveData()

    init {
        // Starts empty rather than null, so bindings read a list before init runs.
        _items.value = emptyList()
    }

    val items: LiveData<List<AiFacePersonRegisterAddItem>>
        get() = _items

    fun init() {
        // One item per selected entry, in the same order; no selection gives an empty list.
        _items.value = AiFacePoolRepository.selectedItems.map { AddItemMapper.toAddItem(it) }
    }
}
