/*
 * Leaf list item bound to GroupBottomViewHolder and keyed by group id; its equality and hash cover
 * every constructor field, the mutable selected flag included.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.group.viewholder.GroupBottomViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

/**
 * Bottom을 표현하기 위한 data class<br>
 * 최하단 group에 아이템이 추가될수 있는, Camera, Blank, Group Add 등의 아이템을 담는 뷰
 */
@Keep
@DataBindingItemModel(GroupBottomViewHolder::class)
data class GroupBottom(
        internal val groupId: String,
        override val child: List<Depth>? = null,
        override val isLeaf: Boolean = true,
        override var selected: Boolean = false
) : Depth {

    override fun clone(): GroupBottom {
        return copy()
    }

    /**
     * Compares all four fields, so two bottoms of the same group stop being equal once either
     * one's selected flag changes.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is GroupBottom -> false
            else -> {
                return groupId == other.groupId
                        && child == other.child
                        && isLeaf == other.isLeaf
                        && selected == other.selected
            }
        }
    }

    /**
     * Combines the fields with multiplier 31 and booleans as 1 or 0; for groupId hash h, no child,
     * leaf and unselected this gives ((h*31)*31+1)*31.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (child?.hashCode() ?: 0)
        result = 31 * result + (if (isLeaf) 1 else 0)
        result = 31 * result + (if (selected) 1 else 0)

        return result
    }
}
