/*
 * Orders shop items by case-sensitive shopName; null names come first.
 */
package com.milevo.toastcambiz.api.model

class ShopNameAscComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((a as MainShop.Item).shopName, (b as MainShop.Item).shopName)
    }
}
