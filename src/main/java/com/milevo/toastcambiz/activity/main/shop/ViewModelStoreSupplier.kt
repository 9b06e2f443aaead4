/*
 * Function object that calls the owner producer on each invoke and returns that owner's
 * ViewModelStore.
 */
package com.milevo.toastcambiz.activity.main.shop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
