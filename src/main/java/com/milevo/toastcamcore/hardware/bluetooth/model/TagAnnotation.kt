/*
 * Declares a string-valued annotation kept at runtime so reflection can read it.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class TagAnnotation (val value: String)
