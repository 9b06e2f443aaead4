/*
 * Maps an API event group to a header item with its timestamp and event count.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import com.milevo.toastcambiz.api.model.AIFaceEventGroups

fun AIFaceEventGroups.Group.toGroupItem() = AiFaceEventGroupItem(
    timestamp = timestamp,
    count = eventCount
)
