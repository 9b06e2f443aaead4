package com.milevo.toastcambiz.api.model

class MyShopDescComparator<T> : Comparator<T> {

    /**
     * Swapped arguments put true before false, and null last.
     */
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj2 as MainShop.Item).myShop, (obj1 as MainShop.Item).myShop)
    }
}
