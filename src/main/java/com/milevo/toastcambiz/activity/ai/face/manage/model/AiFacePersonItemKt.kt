/*
 * Maps an API face person to a list item, using its master image as thumbnail.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import com.milevo.toastcambiz.api.model.AIFaceManage

internal fun AIFaceManage.Person.toPersonItem(): AiFacePersonItem {
    return AiFacePersonItem(
        id = id,
        label = name,
        date = regDate,
        thumbnail = masterImageUrl
    )
}
