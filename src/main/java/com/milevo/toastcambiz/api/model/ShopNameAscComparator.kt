package com.milevo.toastcambiz.api.model

class ShopNameAscComparator<T> : Comparator<T> {

    /**
     * Throws ClassCastException for non-Item values. A null shopName sorts first.
     */
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj1 as MainShop.Item).shopName, (obj2 as MainShop.Item).shopName)
    }
}
