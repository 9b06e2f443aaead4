/*
 * Field-less item type whose only job is to select, through its annotation, the layout for its
 * row.
 */
package com.milevo.toastcambiz.activity.ai.face.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_group_person_add_item)
class AiFaceGroupPersonAddItem
