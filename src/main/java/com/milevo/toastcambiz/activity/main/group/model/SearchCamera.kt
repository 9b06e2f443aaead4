/*
 * Wraps an API camera as a search result whose title and message are the camera's label name and
 * serial number. The first case-insensitive match of the current query is coloured in each.
 */
package com.milevo.toastcambiz.activity.main.group.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.group.viewholder.SearchCameraViewHolder
import com.milevo.toastcambiz.api.model.Group
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(SearchCameraViewHolder::class)
@Keep
data class SearchCamera(
    internal val camera: Group.Camera
) {

    companion object {
        /**
         * A single span instance is shared by every SearchCamera.
         */
        val COLOR_SPAN = ForegroundColorSpan(Color.parseColor("#ff4b96e6"))
    }

    val name = camera.labelName

    val serialNo = camera.serialNo

    val thumbnailPath = camera.thumbnailPath

    /**
     * Setting query rebuilds both title and message, and a blank query leaves them unstyled. For
     * name "Front Door" and query "door", indexOf ignoring case gives 6, so characters 6 to 10 are
     * coloured.
     */
    var query: String = ""
        set(value) {
            field = value

            title = SpannableString(name).apply {
                if (query.isNotBlank()) {
                    // Throws NullPointerException if labelName is null while the query is not
                    // blank. Only the first match is styled.
                    val start = name!!.indexOf(query, 0, true)
                    if (start != -1) {
                        val end = start + query.length

                        setSpan(
                            COLOR_SPAN,
                            start,
                            end,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            message = SpannableString(serialNo).apply {
                if (query.isNotBlank()) {
                    val start = serialNo!!.indexOf(query, 0, true)
                    if (start != -1) {
                        val end = start + query.length

                        setSpan(
                            COLOR_SPAN,
                            start,
                            end,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

    var title: CharSequence = SpannableString(name)
        private set

    var message: CharSequence = SpannableString(serialNo)
        private set

}
