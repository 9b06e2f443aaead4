package com.milevo.toastcamui.display

object ListUtils {
    /** Puts [newElement] where [oldElement] is in [list]; nothing when [oldElement] is absent. */
    fun <T> replaceElement(list: MutableList<T>, oldElement: T, newElement: T) {
        val index = list.indexOf(oldElement)
        if (index >= 0) list[index] = newElement
    }
}
