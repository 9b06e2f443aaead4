/*
 * Field-less marker class whose annotation names the empty-event layout; @Keep retains it through
 * code shrinking.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_event_empty)
@Keep
class AiFacePersonEventEmpty
