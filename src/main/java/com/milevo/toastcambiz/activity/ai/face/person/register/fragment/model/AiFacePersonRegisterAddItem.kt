/*
 * Row data for the add list: one nullable image url, drawn with the layout its annotation names.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_register_add_item)
data class AiFacePersonRegisterAddItem(
        val url: String?
)
