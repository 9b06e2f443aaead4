/*
 * Response model marked with tag RII whose only field, resultLazy, is filled by Jackson from the
 * JSON key "e" and overrides the BluetoothResponse property.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v1

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.TagAnnotation

@TagAnnotation("RII")
@Keep
class ChangelResultModel(@JsonProperty("e") override val resultLazy: String?) :
    BluetoothResponse()
