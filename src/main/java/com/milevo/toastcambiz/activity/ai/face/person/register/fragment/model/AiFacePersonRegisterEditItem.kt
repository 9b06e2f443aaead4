/*
 * Edit-list row data holding one nullable image url; the annotation ties it to its layout
 * resource.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_register_edit_item)
data class AiFacePersonRegisterEditItem(val url: String?)
