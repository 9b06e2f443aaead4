/*
 * Reverse case-sensitive shopName order; null names sort after every named shop.
 */
package com.milevo.toastcambiz.api.model

class ShopNameDescComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((b as MainShop.Item).shopName, (a as MainShop.Item).shopName)
    }
}
