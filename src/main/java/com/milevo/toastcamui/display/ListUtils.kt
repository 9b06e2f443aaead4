package com.milevo.toastcamui.display

/**
 * Swaps the first element equal to old for new. If old is absent, indexOf gives -1 and the set
 * throws.
 */
fun <T> MutableList<T>.replaceElement(old: T, new: T): T {
    val index = indexOf(old)
    this[index] = new
    return new
}
