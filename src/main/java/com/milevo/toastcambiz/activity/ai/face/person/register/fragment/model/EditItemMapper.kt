/*
 * Turns a selected face into an edit item whose url is the face's thumbnail.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem

object EditItemMapper {
    @JvmStatic
    fun toEditItem(item: AiFaceSelectedItem) = AiFacePersonRegisterEditItem(url = item.thumbnail)
}
