/*
 * Builds AIZoneItem rows from face-camera detect areas and from shop cameras.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.list.model

import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaItem
import com.milevo.toastcambiz.api.model.AIShopSetting

fun AiFaceCameraDetectAreaItem.fromFaceCameraDetectAreaItem(): AIZoneItem = AIZoneItem(id, label, thumbnail, count)

fun AIShopSetting.Camera.fromShopCamera(count: Int): AIZoneItem =
    AIZoneItem(id, labelName, if(thumbnailPath?.contains("http") != false) thumbnailPath else "https://$thumbnailPath", count)
