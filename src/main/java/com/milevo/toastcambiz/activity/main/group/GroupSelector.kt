package com.milevo.toastcambiz.activity.main.group

import com.milevo.toastcambiz.api.model.Group

/**
 *  Marks each group and sub-group as selected when its id is one of the comma-separated [ids].
 */
fun applySelection(groups: List<Group>, ids: String): List<Group> {
    // Groups are changed in place, and the same list is returned.
    setSelectionByIds(groups, ids.split(","))
    return groups
}

private fun setSelectionByIds(groups: List<Group>, ids: List<String>) =
    groups.apply {
        forEach { group ->
            group.isSelected = ids.contains(group.groupId!!)
            group.subGroups?.forEach { subGroup -> subGroup.isSelected = ids.contains(subGroup.groupId!!) }
        }
    }
