@file:JvmName("d")

package com.fasterxml.jackson.module.kotlin

private val a = "kotlin.Metadata"

/**
 * Whether the class carries exactly one kotlin.Metadata annotation.
 */
fun a(c: Class<*>): Boolean {
    // Zero matches and more than one match both give null from singleOrNull, so both return false.
    return c.declaredAnnotations
        .filter { it.annotationClass.java.name == a }
        .singleOrNull() != null
}
