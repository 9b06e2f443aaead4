/*
 * Adds or replaces fragments in a container. The fragment's simple class name serves as both tag
 * and back-stack entry name, so a repeat of the top screen can be detected.
 */
package com.milevo.toastcamui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    fun showFragment(fragment: Fragment, resourceId: Int, fragmentManager: FragmentManager) {
        val namePrefix = fragment.javaClass.name.substring(fragment.javaClass.name.lastIndexOf('.') + 1)
        val fragmentName = namePrefix
        // Showing the same class that is already on top of the back stack does nothing.
        if (fragmentName == getTopBackStackName(fragmentManager)) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.add(resourceId, fragment, fragmentName)
        transaction.addToBackStack(fragmentName)
        transaction.commit()
    }

    fun replaceFragment(fragment: Fragment, resourceId: Int, fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        // This replace is not added to the back stack, so Back does not undo it.
        transaction.replace(resourceId, fragment)
        transaction.commit()
    }

    fun getTopBackStackName(fragmentManager: FragmentManager): String? {
        if (fragmentManager.backStackEntryCount == 0) {
            return null
        }
        return fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
    }
}
