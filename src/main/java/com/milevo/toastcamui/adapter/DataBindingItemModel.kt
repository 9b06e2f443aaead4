package com.milevo.toastcamui.adapter

import kotlin.reflect.KClass

/**
 * Names the view holder that shows a list item model in a [DataBindingAdapter].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DataBindingItemModel(val value: KClass<out DataBindingViewHolder<*, *>>)
