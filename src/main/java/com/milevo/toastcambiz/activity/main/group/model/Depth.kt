/*
 * Tree-node contract for group list items; childCount and hasChild treat a null child list as zero
 * children and false.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep

/**
 * Depth를 표현하기 위한 interface
 */
@Keep
interface Depth {

    var selected: Boolean

    val isLeaf: Boolean

    val child: List<Depth>?

    val childCount: Int
        get() = child?.size ?: 0

    val hasChild: Boolean
        get() = childCount > 0

    fun clone(): Depth
}
