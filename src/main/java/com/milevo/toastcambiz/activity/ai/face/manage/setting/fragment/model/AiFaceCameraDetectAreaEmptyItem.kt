/*
 * Marker with no properties, tied by its annotation to the empty detect-area row layout; equality
 * is by instance.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_camera_detect_area_empty_item)
@Keep
class AiFaceCameraDetectAreaEmptyItem
