/*
 * Maps an API face group to a list item, counting its person ids.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import com.milevo.toastcambiz.api.model.AIFaceGroup

internal fun AIFaceGroup.Group.toGroupItem(): AiFaceGroupItem {
    return AiFaceGroupItem(
        id = id,
        label = name,
        count = personIds.size,
        date = regDate
    )
}
