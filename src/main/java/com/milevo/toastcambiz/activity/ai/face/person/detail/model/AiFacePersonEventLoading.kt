/*
 * Field-less marker for the loading row, linked by its annotation to the loading layout and kept
 * through code shrinking.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_event_loading)
@Keep
class AiFacePersonEventLoading
