package com.milevo.toastcambiz.activity.ai.setting.zone.list

/**
 * title is a fixed string per type, separate from the constant name.
 */
enum class AIZoneType(val title: String) {
    PEOPLE("PEOPLE_COUNT_ZONE"),
    TABLE("TABLE_ZONE"),
    FACE("FACE_ZONE");
}
