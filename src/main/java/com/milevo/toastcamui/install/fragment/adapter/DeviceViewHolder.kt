package com.milevo.toastcamui.install.fragment.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.util.GlideHelper

/**
 * ViewHolder for the [DeviceAdapter].
 */
class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binding of the message view by the [item].
     */
    fun bind(item: DeviceItem) {
        // The title shows either the label or the device name with its prefixes stripped, as set
        // by DeviceItem.name.
        itemView.findViewById<TextView>(ViewIds.tv_title).text = item.name

        itemView.findViewById<TextView>(ViewIds.tv_message).text = item.message(itemView.context)
        // A Glide load starts only when thumbUrl is non-null. With no url, any pending load is
        // cleared and the default thumbnail is shown.
        item.thumbUrl?.let {
            val thumbnail = itemView.findViewById<ImageView>(ViewIds.iv_thumbnail)
            GlideHelper.getRequestManager(thumbnail)
                .asDrawable().placeholder(DrawableIds.default_thumbnail).load(it).into(thumbnail)

        } ?: run {
            val thumbnail = itemView.findViewById<ImageView>(ViewIds.iv_thumbnail)
            GlideHelper.getRequestManager(thumbnail).clear(thumbnail)
            thumbnail.setImageResource(DrawableIds.default_thumbnail)
        }
    }
}
