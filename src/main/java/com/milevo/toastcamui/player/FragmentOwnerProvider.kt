/*
 * Wraps a fragment as a producer that always returns that same fragment.
 */
package com.milevo.toastcamui.player

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
