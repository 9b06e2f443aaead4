/*
 * Holds shared helpers: a default diff callback that compares items by equality, and a lookup of
 * the BdapterViewHolderStrategy annotation on a class.
 */
package com.eltelin.bdapter

import androidx.recyclerview.widget.DiffUtil
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

object BdapterHelper {

    fun getStrategy(ownerClass: Class<*>): BdapterViewHolderStrategy = findStrategy(ownerClass)

    fun <M : Any> getDiffCallback(): DiffUtil.ItemCallback<M> {
        return defaultDiffCallback as DiffUtil.ItemCallback<M>
    }

    /**
     * One instance serves every item type. Both checks use equals, so two equal items count as the
     * same item with unchanged contents.
     */
    private val defaultDiffCallback = object : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ) = oldItem == newItem
    }

    private fun findStrategy(ownerClass: Class<*>): BdapterViewHolderStrategy {
        return try {
            // first throws when no annotation matches. The catch turns that into a message naming
            // the class.
            ownerClass.annotations.first { it is BdapterViewHolderStrategy } as BdapterViewHolderStrategy
        } catch (exception: Exception) {
            throw Exception("Declare the @BdapterViewHolderStrategy annotation in the ${ownerClass.canonicalName}.")
        }
    }

}
