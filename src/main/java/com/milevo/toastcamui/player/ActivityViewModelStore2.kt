package com.milevo.toastcamui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Yields the same activity store as ActivityViewModelStore1 for the same fragment.
 */
class ActivityViewModelStore2(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
