package com.milevo.toastcambiz.api.model

class RegDateDescComparator<T> : Comparator<T> {

    /**
     * Swapping the arguments reverses the order, so a null regDate sorts last.
     */
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj2 as MainShop.Item).regDate, (obj1 as MainShop.Item).regDate)
    }
}
