package com.milevo.toastcambiz.api.model

class ShopNameDescComparator<T> : Comparator<T> {

    /**
     * Swapping the arguments reverses the order, so a null shopName sorts last.
     */
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj2 as MainShop.Item).shopName, (obj1 as MainShop.Item).shopName)
    }
}
