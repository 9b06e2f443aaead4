/*
 * A row showing up to three thumbnails; every field defaults to null, so AiFacePersonPoolItem()
 * builds one with none set.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_pool_item)
@Keep
data class AiFacePersonPoolItem(
    val thumb1: String? = null,
    val thumb2: String? = null,
    val thumb3: String? = null
)
