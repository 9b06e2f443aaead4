/*
 * Holds one shared-account row for the share list; the annotation links this type to its layout.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@Keep
@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_share_item)
data class AiFaceShareItem(
    val id: String?,
    val name: String?,
    val account: String?,
    val date: Long,
    val registered: Boolean
)
