/*
 * Hands a click listener from data binding to the side navigation fragment hosted inside a
 * FrameLayout; the view's context must be an AppCompatActivity.
 */
package com.milevo.toastcambiz.activity.main.navigation

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter

object NavigationBindingAdapter {
    @JvmStatic
    @BindingAdapter("binding:onNavigationListener")
    fun bindNavigationListener(parentView: FrameLayout, listener: ((Int) -> Unit)?) {
        val fragmentManager = (parentView.context as AppCompatActivity).supportFragmentManager
        val childView = parentView.getChildAt(0)
        // The layout's first child must already exist and carry the id of a NavigationFragment, or
        // the cast throws.
        val fragment = fragmentManager.findFragmentById(childView.id) as NavigationFragment

        fragment.setNavigationListener(listener)
    }
}
