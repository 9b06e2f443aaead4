/*
 * Builds the EventListActivity intent, filling in defaults for absent optional arguments before
 * delegating.
 */
package com.milevo.toastcamui.player

import android.content.Context
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.event.list.EventListActivity
import java.util.TimeZone

/**
 * [EventListActivity]를 생성하는 intent를 생성하는 함수
 */

internal object EventListIntentFactory {
    /**
     * A null timeZoneId becomes the device default zone id, and a null isAggressiveDrivingDefense
     * becomes false; shopId passes through as given.
     */
    fun createEventListIntent(context: Context, camera: Camera, begin: Long, timeZoneId: String?, isAggressiveDrivingDefense : Boolean?,
                              shopId: String?) =
            EventListActivity.createIntent(context, camera, begin, timeZoneId ?: TimeZone.getDefault().id,
                    isAggressiveDrivingDefense ?: false, shopId)
}
