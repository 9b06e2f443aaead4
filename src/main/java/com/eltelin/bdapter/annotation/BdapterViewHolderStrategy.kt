package com.eltelin.bdapter.annotation

/**
 * Put on a list item's class: the row layout it is shown with. Its holder is the class named
 * `<item class>BdapterViewHolder`, built from that layout's binding.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BdapterViewHolderStrategy(val layout: Int)
