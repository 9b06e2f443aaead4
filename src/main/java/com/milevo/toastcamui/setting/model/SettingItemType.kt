/*
 * Enum of setting kinds, each with an Int code, plus a lookup from code to kind that falls back to
 * NONE.
 */
package com.milevo.toastcamui.setting.model

enum class SettingItemType(code: Int) {
    CLOUD(0x0400),
    NIGHT_VISITON(0x0401),
    RATE(0x0402),
    LED(0x0403),
    MIRROR(0x0404),
    MIC(0x0405),
    MIC_VOLUME(0x0406),
    NAME(0x0407),
    TIMEZONE(0x0408),
    FIRMWARE_VERSION(0x0409),
    SECURITY(0x040A),
    SECURITY_PASSWORD(0x040B),
    CAMERA_ON_OFF(0x040C),
    CAMERA_SCHEDULE(0x040D),
    MOTION(0x040E),
    PUSH(0x040F),
    CAMERA_DELETE(0x0410),
    RESOLUTION(0x0411),
    RETURN_TO_HOME(0x0412),
    PUSH_ALARM(0x0413),
    SECURITY_ALARM(0x0414),
    DOORLOCK_HUB_MODE(0x0415),
    DETECT_TYPE(0x0416),
    NONE(-0x01);

    val code: Int

    init {
        this.code = code
    }

    companion object Lookup {
        /**
         * Built once from every value, so each lookup is a map read; the codes here are all
         * distinct.
         */
        private val codeMap: Map<Int, SettingItemType> = values().associateBy { it.code }

        fun fromCode(code: Int): SettingItemType {
            // For example, 0x0403 gives LED, and 0x0500, which matches nothing, gives NONE.
            return codeMap[code] ?: NONE
        }
    }
}
