/*
 * Each constant carries a label string and its own sort of a group list, and fromLabel maps a
 * stored label back to its constant.
 */
package com.milevo.toastcambiz.activity.main.group

import com.milevo.toastcambiz.api.model.Group

enum class SortType(val label: String) {
    REG_DATE_AES("regDateAes") { override fun sortGroups(list: List<Group>) = list.sortedWith(RegDateAscComparator()) },
    REG_DATE_DES("regDatDes") { override fun sortGroups(list: List<Group>) = list.sortedWith(RegDateDescComparator()) },
    NAME_AES("nameAes") { override fun sortGroups(list: List<Group>) = list.sortedWith(GroupNameAscComparator()) },
    NAME_DES("nameDes") { override fun sortGroups(list: List<Group>) = list.sortedWith(GroupNameDescComparator()) };

    companion object {
        /**
         * An unknown label throws NoSuchElementException instead of falling back to a default.
         */
        fun fromLabel(label: String) = values().first { it.label == label }
    }
    /**
     * Returns a new sorted list and leaves the input as it is.
     */
    abstract fun sortGroups(list: List<Group>): List<Group>

    private class RegDateAscComparator : Comparator<Group> {
        override fun compare(a: Group, b: Group) = compareValues(a.regDate, b.regDate)
    }

    private class RegDateDescComparator : Comparator<Group> {
        /**
         * A null regDate sorts last here and first in the ascending order.
         */
        override fun compare(a: Group, b: Group) = compareValues(b.regDate, a.regDate)
    }

    private class GroupNameAscComparator : Comparator<Group> {
        /**
         * Case-sensitive, so "B" sorts before "a".
         */
        override fun compare(a: Group, b: Group) = compareValues(a.groupName, b.groupName)
    }

    private class GroupNameDescComparator : Comparator<Group> {
        override fun compare(a: Group, b: Group) = compareValues(b.groupName, a.groupName)
    }
}
