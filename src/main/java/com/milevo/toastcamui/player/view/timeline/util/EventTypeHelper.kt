/*
 * Maps timeline event codes to icons and to marker placement. The predicates classify a raw code
 * string, and getIconResId runs them in a fixed order to pick an icon drawable. The Type enum ties
 * each code to a marker drawable, an Elevation band and a marker size. Elevation turns that band
 * into a y coordinate from a TimelineTheme. String lookups go through Type.find, which accepts an
 * enum name or an event code.
 */
package com.milevo.toastcamui.player.view.timeline.util

import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.player.view.timeline.TimelineTheme

object EventTypeHelper {

    private val DEFAULT_CODE = "0"
    /**
     * "0" is also DEFAULT_CODE, so sound mode matches everything the default check does, plus
     * "CAMERA_SOUND".
     */
    private val SOUND_CODES = arrayOf("0", "CAMERA_SOUND")
    /**
     * The eight sensor-style codes, doorlock included; access codes are left out.
     */
    private val SENSOR_CODES = listOf(
        Type.DOORLOCK_EVENT.EVENT_CODE,
        Type.SENSOR_GAS.EVENT_CODE,
        Type.SENSOR_HUMID.EVENT_CODE,
        Type.SENSOR_MAGNETIC.EVENT_CODE,
        Type.SENSOR_MOTION.EVENT_CODE,
        Type.SENSOR_PLUG.EVENT_CODE,
        Type.SENSOR_SMOKE.EVENT_CODE,
        Type.SENSOR_TEMP.EVENT_CODE
    )

    fun getDefaultCode(): String {
        return DEFAULT_CODE
    }

    fun getSoundCodes(): Array<String> {
        return SOUND_CODES
    }

    fun getSensorCodes(): List<String> {
        return SENSOR_CODES
    }

    fun getType(type: String?): Type? {
        return Type.find(type)
    }

    /**
     * The first match wins, so a sound or default code never reaches the sensor branches. Null or
     * unknown codes fall through to the default icon; only access exits return null, meaning no
     * icon.
     */
    fun getIconResId(type: String?, useSoundEventCodes: Boolean = false): Int? {
        if (isSoundOrDefault(type, useSoundEventCodes)) {
            return DrawableIds.ic_event_sound
        } else if (isAccessEnter(type)) {
            return DrawableIds.ic_event_access_enter
        } else if (isAccessExit(type)) {
            return null
        } else if (type == Type.SENSOR_HUMID.EVENT_CODE) {
            return DrawableIds.ic_event_humid
        } else if (type == Type.SENSOR_TEMP.EVENT_CODE) {
            return DrawableIds.ic_event_temp
        } else if (type == Type.DOORLOCK_EVENT.EVENT_CODE) {
            return DrawableIds.ic_event_doorlock
        } else if (type == Type.SENSOR_MAGNETIC.EVENT_CODE) {
            return DrawableIds.ic_event_magnetic
        } else if (type == Type.SENSOR_MOTION.EVENT_CODE) {
            return DrawableIds.ic_event_motion
        } else if (type == Type.SENSOR_SMOKE.EVENT_CODE) {
            return DrawableIds.ic_event_smoke
        } else if (type == Type.SENSOR_GAS.EVENT_CODE) {
            return DrawableIds.ic_event_gas
        } else if (type == Type.SENSOR_PLUG.EVENT_CODE) {
            return DrawableIds.ic_event_plug
        }

        return DrawableIds.ic_event_default
    }

    fun isAccessEvent(type: String?): Boolean {
        return isAccessEnter(type) || isAccessExit(type)
    }

    fun isAlarmCode(type: String?): Boolean {
        return "9" == type
    }

    /**
     * Accepts both the numeric and the text form of the enter code.
     */
    fun isAccessEnter(type: String?): Boolean {
        return Type.ACCESS_ENTER.EVENT_CODE == type || Type.ACCESS_ENTER_BIZ.EVENT_CODE == type
    }

    fun isAccessExit(type: String?): Boolean {
        return Type.ACCESS_EXIT.EVENT_CODE == type || Type.ACCESS_EXIT_BIZ.EVENT_CODE == type
    }

    /**
     * Null never matches, in either mode.
     */
    fun isSoundOrDefault(type: String?, useSoundEventCodes: Boolean = false): Boolean {
        return if (useSoundEventCodes) {
            SOUND_CODES.contains(type)
        } else DEFAULT_CODE == type
    }

    /**
     * Marker width and height default to 18 when not given; access markers are 30 wide and 16
     * high. Elevation.computeY subtracts these sizes from theme positions.
     */
    enum class Type(
        val resId: Int,
        val elevation: Elevation?,
        eventCode: String = "-1",
        width: Float = 18f,
        height: Float = 18f
    ) {
        ACCESS_ENTER(DrawableIds.ic_marker_access_enter, Elevation.TIME_MIDDLE, "10000", 30f, 16f),
        ACCESS_ENTER_BIZ(DrawableIds.ic_marker_access_enter, Elevation.TIME_MIDDLE, "ACCESS_ENTER", 30f, 16f),
        ACCESS_EXIT(DrawableIds.ic_marker_access_exit, Elevation.TIME_MIDDLE, "20000", 30f, 16f),
        ACCESS_EXIT_BIZ(DrawableIds.ic_marker_access_exit, Elevation.TIME_MIDDLE, "ACCESS_EXIT", 30f, 16f),
        SENSOR_HUMID(DrawableIds.ic_marker_humid, Elevation.EVENT_MIDDLE, "SENSOR_HUMID"),
        SENSOR_TEMP(DrawableIds.ic_marker_temp, Elevation.EVENT_MIDDLE, "SENSOR_TEMP"),
        DOORLOCK_EVENT(DrawableIds.ic_marker_doorlock, Elevation.EVENT_TOP, "DOORLOCK_EVENT"),
        SENSOR_MAGNETIC(DrawableIds.ic_marker_magnetic, Elevation.EVENT_TOP, "SENSOR_MAGNETIC"),
        SENSOR_MOTION(DrawableIds.ic_marker_motion, Elevation.EVENT_BOTTOM, "SENSOR_MOTION"),
        SENSOR_SMOKE(DrawableIds.ic_marker_smoke, Elevation.EVENT_MIDDLE, "SENSOR_SMOKE"),
        SENSOR_GAS(DrawableIds.ic_marker_gas, Elevation.EVENT_MIDDLE, "SENSOR_GAS"),
        SENSOR_PLUG(DrawableIds.ic_marker_plug, Elevation.EVENT_TOP, "SENSOR_PLUG");

        val EVENT_CODE: String
        val width: Float
        val height: Float

        init {
            this.EVENT_CODE = eventCode
            this.width = width
            this.height = height
        }

        companion object {
            //matches either the enum name or the event code
            fun find(type: String?): Type? {
                // Scans in declaration order and returns the first hit, so "ACCESS_ENTER" resolves
                // to ACCESS_ENTER by name before ACCESS_ENTER_BIZ could match it by code; null
                // finds nothing.
                for (t in Type.values()) {
                    if (t.name == type || t.EVENT_CODE == type) {
                        return t
                    }
                }
                return null
            }
        }
    }

    enum class Elevation {
        EVENT_TOP,
        EVENT_MIDDLE,
        EVENT_BOTTOM,
        TIME_MIDDLE;

        /**
         * Returns the marker's top edge. With eventPosition 40, eventHeight 30 and an 18-high
         * marker, EVENT_TOP gives 40, EVENT_MIDDLE gives 40 + 15 - 9 = 46 and EVENT_BOTTOM gives
         * 40 + 30 - 18 = 52; TIME_MIDDLE centers a 16-high marker on timePosition by subtracting
         * 8.
         */
        fun computeY(theme: TimelineTheme, type: Type): Float {
            return when (this) {
                EVENT_TOP -> theme.eventPosition
                EVENT_MIDDLE -> theme.eventPosition + theme.eventHeight / 2f - type.height / 2f
                EVENT_BOTTOM -> theme.eventPosition + theme.eventHeight - type.height
                TIME_MIDDLE -> theme.timePosition - type.height / 2f
            }
        }
    }
}
