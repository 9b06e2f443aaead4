/*
 * Product row data holding the iaBetaTester flag and a Long expirationDate; as a data class it
 * compares both fields.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_product_item)
@Keep
data class AiFaceProductItem(
    val iaBetaTester: Boolean,
    val expirationDate: Long
)
