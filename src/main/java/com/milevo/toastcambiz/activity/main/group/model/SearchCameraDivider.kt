/*
 * Stateless list item with no fields; the annotation binds it to SearchCameraDividerViewHolder for
 * display.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.group.viewholder.SearchCameraDividerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(SearchCameraDividerViewHolder::class)
@Keep
class SearchCameraDivider
