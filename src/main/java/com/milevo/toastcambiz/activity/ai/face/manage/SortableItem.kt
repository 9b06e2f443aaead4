/*
 * Gives sortable rows a nullable label and a numeric date.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

interface SortableItem {
    val label: String?
    val date: Long
}
