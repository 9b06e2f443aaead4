/*
 * Returns the ViewModelStore of whatever owner the producer yields, calling the producer again on
 * each invoke.
 */
package com.milevo.toastcamui.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
