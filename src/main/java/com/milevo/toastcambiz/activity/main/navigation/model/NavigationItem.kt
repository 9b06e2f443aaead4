/*
 * Holds one navigation row's optional icon and string-resource label for the data-binding list
 * adapter.
 */
package com.milevo.toastcambiz.activity.main.navigation.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.milevo.toastcambiz.activity.main.navigation.viewholder.NavigationViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

/**
 * The icon may be null, and equality compares both icon and label.
 */
@DataBindingItemModel(NavigationViewHolder::class)
@Keep
data class NavigationItem constructor(val icon: Int?, @StringRes val label: Int)
