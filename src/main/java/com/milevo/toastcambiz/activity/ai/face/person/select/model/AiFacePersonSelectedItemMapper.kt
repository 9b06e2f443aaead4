/*
 * Copies id, label and thumbnail; date, groups and flags are dropped.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select.model

fun toSelectedItem(item: AiFacePersonSelectItem): AiFacePersonSelectedItem {
    return AiFacePersonSelectedItem(
        item.id,
        item.label,
        item.thumbnail
    )
}
