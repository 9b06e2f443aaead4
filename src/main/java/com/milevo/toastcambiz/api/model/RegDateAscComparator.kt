/*
 * Orders shop items oldest regDate first; null dates sort first.
 */
package com.milevo.toastcambiz.api.model

class RegDateAscComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((a as MainShop.Item).regDate, (b as MainShop.Item).regDate)
    }
}
