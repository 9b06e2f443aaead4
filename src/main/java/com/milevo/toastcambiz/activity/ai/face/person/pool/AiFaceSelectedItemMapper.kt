/*
 * Copies a pool item's id and thumbnail into a new AiFaceSelectedItem.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem

object AiFaceSelectedItemMapper {

    fun toSelectedItem(item: AiFacePoolItem): AiFaceSelectedItem {
        return AiFaceSelectedItem(item.id, item.thumbnail)
    }
}
