/*
 * Leaf list item bound to GroupAddViewHolder that carries a mutable count.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.viewholder.GroupAddViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(GroupAddViewHolder::class)
data class GroupAdd(
        var count: Int,
        override val child: List<Depth>? = null,
        override val isLeaf: Boolean = true,
        override var selected: Boolean = false
) : Depth {

    override fun clone(): GroupAdd {
        return copy()
    }

    /**
     * Every GroupAdd equals every other, whatever its count or selection, and the class-based hash
     * agrees, so hash collections hold at most one.
     */
    override fun equals(other: Any?): Boolean {
        return other is GroupAdd
    }

    override fun hashCode(): Int {
        return GroupAdd::class.java.hashCode()
    }
}
