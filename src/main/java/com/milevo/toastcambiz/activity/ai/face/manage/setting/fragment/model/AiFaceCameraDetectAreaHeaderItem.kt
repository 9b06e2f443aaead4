/*
 * Property-less marker for the detect-area header row layout; two instances never compare equal
 * because equality is by identity.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_camera_detect_area_header_item)
@Keep
class AiFaceCameraDetectAreaHeaderItem
