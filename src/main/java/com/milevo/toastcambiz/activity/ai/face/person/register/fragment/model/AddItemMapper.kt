/*
 * Turns a selected face into an add item whose url is the face's thumbnail.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem

object AddItemMapper {
    @JvmStatic
    fun toAddItem(item: AiFaceSelectedItem) = AiFacePersonRegisterAddItem(url = item.thumbnail)
}
