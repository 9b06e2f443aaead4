/*
 * Wraps an API event as a list item tagged with its group header's timestamp.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import com.milevo.toastcambiz.api.model.AIFaceEvents

fun AIFaceEvents.Event.toEventItem(headerTimestamp: Long) = AiFaceEventItem(
    headerTimestamp = headerTimestamp,
    event = this,
)
