@file:JvmName("b")

package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Creating a new instance of [ObjectMapper] and registering [KotlinModule] on it.
 */
fun a(): ObjectMapper =
    ObjectMapper().b()

/**
 * Registering [KotlinModule] on an existing [ObjectMapper]. Returns the mapper too.
 */
fun ObjectMapper.b(): ObjectMapper =
    this.apply { registerModule(KotlinModule()) }

/**
 * Adds value and fieldName as a path reference on this exception, so the error shows where in the
 * input it happened.
 */
internal fun JsonMappingException.c(value: Any, fieldName: String): JsonMappingException =
    JsonMappingException.wrapWithPath(this, value, fieldName)
