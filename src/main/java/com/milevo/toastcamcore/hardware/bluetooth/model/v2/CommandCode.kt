/*
 * Tags response classes with a one-byte code kept for runtime reflection.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

@Retention(AnnotationRetention.RUNTIME)
annotation class CommandCode(val value: Byte)
