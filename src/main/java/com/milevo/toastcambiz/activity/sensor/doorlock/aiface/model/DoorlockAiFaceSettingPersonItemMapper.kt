/*
 * Converts an API person record into a list row, copying name into label and masterImageUrl into
 * thumbnail.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import com.milevo.toastcambiz.api.model.AIFaceDoorlockInfo

object DoorlockAiFaceSettingPersonItemMapper {
    @JvmStatic
    fun toPersonItem(source: AIFaceDoorlockInfo.Person) = DoorlockAiFaceSettingPersonItem(
        id = source.id,
        label = source.name,
        groups = source.groups?.map { it.name } ?: emptyList(),
        thumbnail = source.masterImageUrl
    )
}
