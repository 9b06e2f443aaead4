/*
 * Describes one group row with a nullable id and label, a count and a date, and can be sorted
 * through SortableItem.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.SortableItem

@Keep
@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_group_item)
data class AiFaceGroupItem(
        val id: String?,
        override val label: String?,
        val count: Int,
        override val date: Long): SortableItem {

    companion object {
        /**
         * Compile-time constant that other code can compare against id.
         */
        const val NO_GROUP_ID = "nogroup"
    }
}
