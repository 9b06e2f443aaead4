/*
 * Maps an API pool image to an unselected list item, turning a null id or URL into empty strings.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model

import com.milevo.toastcambiz.api.model.AIFacePoolImages

fun AIFacePoolImages.Item.toAiFacePoolItem(): AiFacePoolItem {

    return AiFacePoolItem(id.orEmpty(), imageUrl.orEmpty(), registed, isHighQuality, isRegistrable, false)
}
