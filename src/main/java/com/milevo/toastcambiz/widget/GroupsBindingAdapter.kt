/*
 * Data-binding adapter that hands a list of group names to an AiFaceGroupsView, passing an empty
 * list when the bound value is null.
 */
package com.milevo.toastcambiz.widget

import androidx.databinding.BindingAdapter

object GroupsBindingAdapter {
    @JvmStatic
    @BindingAdapter("binding:setGroups")
    fun bindGroups(view: AiFaceGroupsView, groups: List<String>?) {
        view.groups = groups ?: emptyList()
    }
}
