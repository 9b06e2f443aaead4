/*
 * Serves as the data item that a data-binding list adapter shows as a navigation divider row.
 */
package com.milevo.toastcambiz.activity.main.navigation.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.navigation.viewholder.NavigationDividerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

/**
 * Each default id comes from System.nanoTime(), so dividers created at different instants compare
 * unequal.
 */
@DataBindingItemModel(NavigationDividerViewHolder::class)
@Keep
data class NavigationDivider constructor(val id: Long = System.nanoTime())
