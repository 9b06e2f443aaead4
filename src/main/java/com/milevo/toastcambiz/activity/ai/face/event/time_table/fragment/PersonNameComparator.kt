/*
 * Sorts rows by person name via compareValues, which puts null names first; other element types
 * fail the cast.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment

class PersonNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AiFaceEventTimeTableItem).personName, (o2 as AiFaceEventTimeTableItem).personName)
    }
}
