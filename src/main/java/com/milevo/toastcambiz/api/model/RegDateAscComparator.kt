package com.milevo.toastcambiz.api.model

class RegDateAscComparator<T> : Comparator<T> {

    /**
     * Throws ClassCastException for anything but MainShop.Item. A null regDate sorts first.
     */
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj1 as MainShop.Item).regDate, (obj2 as MainShop.Item).regDate)
    }
}
