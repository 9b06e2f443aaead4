/*
 * Orders shop items by myShop descending: true, false, then null.
 */
package com.milevo.toastcambiz.api.model

class MyShopDescComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((b as MainShop.Item).myShop, (a as MainShop.Item).myShop)
    }
}
