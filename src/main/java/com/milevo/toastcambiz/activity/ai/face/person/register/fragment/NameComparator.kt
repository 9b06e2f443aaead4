/*
 * Orders person items by name with compareValues, so null names sort first.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem

internal class NameComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast, so any other element type throws.
     */
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
            (lhs as AiFacePersonRegisterPersonItem).name,
            (rhs as AiFacePersonRegisterPersonItem).name
        )
    }
}
