/*
 * Returns the host activity's ViewModelStore on each call; it throws while the fragment is
 * detached.
 */
package com.milevo.toastcamui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
