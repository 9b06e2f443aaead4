/*
 * Holds one YouTube broadcast row for the extra-stream history list, rendered by
 * ExtraStreamHistoryViewHolder.
 */
package com.milevo.toastcamui.player.extrastream.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.player.extrastream.viewholder.ExtraStreamHistoryViewHolder

@DataBindingItemModel(ExtraStreamHistoryViewHolder::class)
@Keep
data class ExtraStreamItem(
    val id: String?,
    val streamId: String?,
    val title: String?,
    val date: Long,
    val thumbnail: String?,
    val isLive: Boolean
) {
    /**
     * Derived once at construction from id. A null id is interpolated as the text null.
     */
    val youtubeUrl = buildYoutubeUrl(id)

    companion object {
        fun buildYoutubeUrl(id: String?): String = "https://youtu.be/$id"
    }
}
