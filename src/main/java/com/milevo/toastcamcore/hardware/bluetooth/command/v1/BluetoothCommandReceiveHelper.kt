/*
 * Turns a text response received over Bluetooth into a typed model object, or else into a known
 * status value. parseResponse walks modelMap in insertion order and checks for each class's
 * TagAnnotation value in the form "f":"<value>", ignoring case. The first class that matches
 * receives the whole string through Jackson. If nothing matches or Jackson throws, the raw string
 * is looked up in responses, and the string itself is returned when that lookup finds nothing.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command.v1

import androidx.annotation.Keep
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.TagAnnotation
import com.milevo.toastcamcore.hardware.bluetooth.model.responses
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ChangelResultModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.InstallResultModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.LanModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.WiFiModel
import com.milevo.toastcamcore.util.JacksonHelper

@Keep
private val modelMap = mapOf(
        getIdentifier(WiFiModel::class.java) to WiFiModel::class.java,
        getIdentifier(InstallResultModel::class.java) to InstallResultModel::class.java,
        getIdentifier(LanModel::class.java) to LanModel::class.java,
        getIdentifier(ChangelResultModel::class.java) to ChangelResultModel::class.java)

/**
 * Every class put into modelMap must carry a TagAnnotation; otherwise the cast fails and building
 * the map throws.
 */
private fun getIdentifier(clazz: Class<out BluetoothResponse>) =
        (clazz.annotations.firstOrNull { it is TagAnnotation } as TagAnnotation).value

fun String.parseResponse(): Any {
    try {
        modelMap.forEach { (identifier, clazz) ->
            if (contains("\"f\":\"$identifier\"", true))
                return JacksonHelper.ObjectMapper.readValue(this, clazz)
        }
    } catch (e: Exception) {
        // Unparsable payloads fall back to the status lookup below
    }
    return responses[this] ?: this
}
