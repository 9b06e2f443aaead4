package com.milevo.toastcamui.install.fragment.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcamui.ViewIds

/**
 * ViewHolder for the [ApnAdapter].
 */
class ApnViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Binding of the message view by the [item].
     */
    fun bind(item: ApnItem) {
        (itemView.findViewById<View>(ViewIds.tv_title) as TextView).text = item.label
    }
}
