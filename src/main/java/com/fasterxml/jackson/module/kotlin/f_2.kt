/*
 * Memoizes reflection lookups in four bounded LRU maps, keyed by class, constructor, method and
 * annotated constructor. Each map is sized by the constructor argument.
 */
package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.databind.introspect.AnnotatedConstructor
import com.fasterxml.jackson.databind.util.LRUMap

import java.lang.reflect.Constructor
import java.lang.reflect.Method

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.kotlinFunction

internal class f_2(size: Int) {
    private val a = LRUMap<Class<Any>, KClass<Any>>(size, size)
    private val b = LRUMap<Constructor<Any>, KFunction<Any>>(size, size)
    private val c = LRUMap<Method, KFunction<*>>(size, size)
    private val d = LRUMap<AnnotatedConstructor, Boolean>(size, size)

    /**
     * On a miss the predicate runs once and its result goes through d, and any non-null result of
     * d is returned in place of the fresh value.
     */
    fun a(constructor: AnnotatedConstructor, predicate: (AnnotatedConstructor) -> Boolean): Boolean =
        d.get(constructor) ?: predicate(constructor).let {
            d.d(constructor, it) ?: it
        }

    fun b(c: Class<Any>): KClass<Any> =
        a.get(c) ?: c.kotlin.let {
            a.d(c, it) ?: it
        }

    /**
     * Returns null when the constructor has no Kotlin function. Such misses are never stored, so
     * each later call repeats the lookup.
     */
    fun c(constructor: Constructor<Any>): KFunction<Any>? =
        b.get(constructor) ?: constructor.kotlinFunction?.let {
            b.d(constructor, it) ?: it
        }

    fun d(method: Method): KFunction<*>? =
        c.get(method) ?: method.kotlinFunction?.let {
            c.d(method, it) ?: it
        }
}
