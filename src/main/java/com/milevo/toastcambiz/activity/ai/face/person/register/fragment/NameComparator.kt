package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem

/**
 * Sorts by name, ascending. It casts both arguments, so any other element type throws
 * ClassCastException.
 */
internal class NameComparator<T> : Comparator<T> {
    override fun compare(rhs: T, lhs: T): Int {
        return compareValues(
            (rhs as AiFacePersonRegisterPersonItem).name,
            (lhs as AiFacePersonRegisterPersonItem).name
        )
    }
}
