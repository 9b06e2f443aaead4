/*
 * Pairs each sort order with a string resource id and sorts SortableItem lists by label or date
 * through a matching comparator.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import com.milevo.toastcambiz.R

enum class SortType(val label: Int) {
    NAME_ASC(R.string.list_actionbar_sort_3),
    NAME_DESC(R.string.list_actionbar_sort_4),
    DATE_ASC(R.string.list_actionbar_sort_1),
    DATE_DESC(R.string.list_actionbar_sort_2);

    /**
     * Returns a new sorted list and leaves items untouched; sortedWith is stable, so items with
     * equal keys keep their input order.
     */
    fun sortItems(items: List<SortableItem>): List<SortableItem> {
        return when (this) {
            NAME_ASC -> items.sortedWith(NameAscComparator())
            NAME_DESC -> items.sortedWith(NameDescComparator())
            DATE_ASC -> items.sortedWith(DateAscComparator())
            DATE_DESC -> items.sortedWith(DateDescComparator())
        }
    }

    class NameAscComparator<T : SortableItem> : java.util.Comparator<T> {
        /**
         * compareValues ranks null below any string, so null labels come first here and last in
         * NameDescComparator.
         */
        override fun compare(a: T, b: T): Int = compareValues(a.label, b.label)
    }

    class NameDescComparator<T : SortableItem> : java.util.Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(b.label, a.label)
    }

    class DateDescComparator<T : SortableItem> : java.util.Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(b.date, a.date)
    }

    class DateAscComparator<T : SortableItem> : java.util.Comparator<T> {
        /**
         * For dates 5, 2, 9 this gives 2, 5, 9, while DateDescComparator gives 9, 5, 2.
         */
        override fun compare(a: T, b: T): Int = compareValues(a.date, b.date)
    }

}
