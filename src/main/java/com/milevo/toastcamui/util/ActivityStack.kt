/*
 * push and remove keep a list of weak references to activities. The keyboard calls use only the
 * Activity or View passed in, not that list.
 */
package com.milevo.toastcamui.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference

/**
 * The camera UI's open activities, and the keyboard helper its screens share
 * ([KeyboardHelper] and [KeyboardUtil] are this object).
 */
object ActivityStack {

    /**
     * Weak references do not keep an activity alive, so an entry can read back null once its
     * activity is collected.
     */
    private val activities = mutableListOf<WeakReference<Activity>>()

    /**
     * Lets Java callers write ActivityStack.getInstance().
     */
    @JvmStatic
    val instance: ActivityStack
        get() = this

    fun push(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    /**
     * Drops every entry for this activity, including one pushed twice, and also prunes entries
     * already collected. Returns true if at least one entry was removed.
     */
    fun remove(activity: Activity): Boolean = activities.removeAll { it.get() == null || it.get() === activity }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Falls back to a new View when nothing has focus, so there is always a view to take a
        // window token from.
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus is requested first so the input method has this view as its target. SHOW_IMPLICIT
        // marks the request as not made directly by the user, so the system may leave the keyboard
        // hidden.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

typealias KeyboardHelper = ActivityStack

typealias KeyboardUtil = ActivityStack
