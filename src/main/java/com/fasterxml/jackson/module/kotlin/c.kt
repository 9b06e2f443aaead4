/*
 * Supplies Jackson with a value instantiator for each bean type. Classes that carry exactly one
 * kotlin.Metadata annotation get a KotlinValueInstantiator built on the default one, sharing the
 * f_2 passed in at construction. Every other class keeps the default.
 */
package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.databind.BeanDescription
import com.fasterxml.jackson.databind.DeserializationConfig
import com.fasterxml.jackson.databind.deser.ValueInstantiator
import com.fasterxml.jackson.databind.deser.ValueInstantiators
import com.fasterxml.jackson.databind.deser.std.StdValueInstantiator

internal class c(private val c: f_2) : ValueInstantiators {
    override fun findValueInstantiator(config: DeserializationConfig, valueType: BeanDescription, defaultInstantiator: ValueInstantiator): ValueInstantiator {
        val valueClass = valueType.beanClass

        if (a(valueClass)) {
            // The Kotlin instantiator is built only on a StdValueInstantiator, so any other
            // default type fails here with IllegalStateException.
            if (defaultInstantiator !is StdValueInstantiator) {
                throw IllegalStateException("KotlinValueInstantiator requires that the default ValueInstantiator is StdValueInstantiator")
            }

            return KotlinValueInstantiator(defaultInstantiator, c)
        }

        return defaultInstantiator
    }
}
