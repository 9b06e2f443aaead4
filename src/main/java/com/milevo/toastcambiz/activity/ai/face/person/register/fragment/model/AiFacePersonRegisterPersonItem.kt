/*
 * Person row data; selected is the only mutable field and, as part of the data class, changes
 * equals and hashCode when toggled.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_register_person_item)
data class AiFacePersonRegisterPersonItem(
        val id: String?,
        val name: String?,
        val thumbnail: String?,
        var selected: Boolean = false
)
