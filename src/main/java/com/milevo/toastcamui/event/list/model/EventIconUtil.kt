/*
 * Builds the icon drawable for one event zone id. Access enter and exit icons are checked first,
 * and any other id gets its icon from EventTypeHelper. The drawable is then sized, and only the
 * tintable event icon is tinted with the given color.
 */
package com.milevo.toastcamui.event.list.model

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper

object EventIconUtil {

    fun createIconDrawable(context: Context, zoneId: String, color: Int): Drawable {
        return loadDrawable(context, zoneId, color)
    }

    private fun loadDrawable(context: Context, zoneId: String, color: Int): Drawable {
        // Both the resource id and the loaded drawable are force-unwrapped, so an id with no icon
        // throws NullPointerException.
        return getIconResId(zoneId)!!.let {
            AppCompatResources.getDrawable(context, it)!!.apply{
                
                // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic
                // size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                if (it == DrawableIds.icTintableEvent) {
                    // mutate gives this drawable its own state, so the color filter does not
                    // spread to other drawables loaded from the same resource.
                    mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    private fun getIconResId(zoneId: String) = when {
        EventTypeHelper.isAccessEnter(zoneId) -> {
            DrawableIds.icAccessEnter
        }
        EventTypeHelper.isAccessExit(zoneId) -> {
            DrawableIds.icAccessExit
        }
        else -> {
            EventTypeHelper.getIconResId(zoneId)
        }
    }
}
