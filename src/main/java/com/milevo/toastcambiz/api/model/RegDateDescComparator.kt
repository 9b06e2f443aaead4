/*
 * Orders shop items newest regDate first; null dates sort after all others.
 */
package com.milevo.toastcambiz.api.model

class RegDateDescComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((b as MainShop.Item).regDate, (a as MainShop.Item).regDate)
    }
}
