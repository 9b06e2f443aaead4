/*
 * Function object that returns the same wrapped fragment on every call.
 */
package com.milevo.toastcambiz.activity.main.shop

import androidx.fragment.app.Fragment

internal class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
