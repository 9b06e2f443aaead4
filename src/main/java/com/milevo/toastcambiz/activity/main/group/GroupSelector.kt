package com.milevo.toastcambiz.activity.main.group

import com.milevo.toastcambiz.api.model.Group

/**
 *  Marks each group and sub-group as selected when its id occurs in [ids].
 */
fun applySelection(groups: List<Group>, ids: String): List<Group> {
    // Groups are changed in place, and the same list is returned.
    setSelectionByIds(groups, ids)
    return groups
}

private fun setSelectionByIds(groups: List<Group>, ids: String) =
    groups.apply {
        forEach { group ->
            group.isSelected = ids.contains(group.groupId!!)
            group.subGroups?.forEach { subGroup -> subGroup.isSelected = ids.contains(subGroup.groupId!!) }
        }
    }
