/*
 * Stateless list item with no fields; the annotation binds it to SearchDividerViewHolder for
 * display.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.group.viewholder.SearchDividerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(SearchDividerViewHolder::class)
@Keep
class SearchDivider
