/*
 * Base for install screens. onCreateView inflates the layout id each subclass returns, and
 * navigateTo passes the next screen to DeviceInstallManager. Exit confirmation stays off unless a
 * subclass overrides isExitConfirmRequired and showExitDialog.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.milevo.toastcamui.install.DeviceInstallManager

abstract class BaseInstallFragment : Fragment() {
    fun navigateTo(fragment: BaseInstallFragment) {
        DeviceInstallManager.navigateToFragment(fragment)
    }

    open fun isExitConfirmRequired(): Boolean = false
    open fun showExitDialog() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getNextFragment(): BaseInstallFragment?
    abstract fun getLayoutId(): Int
}
