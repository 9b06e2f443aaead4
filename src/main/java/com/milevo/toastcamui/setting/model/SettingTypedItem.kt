/*
 * Contract exposing a nullable SettingItemType, implemented by the item, seek and switch models.
 */
package com.milevo.toastcamui.setting.model

interface SettingTypedItem {
    val type: SettingItemType?
}
