/*
 * Orders rows by label, with null labels first as compareValues does. Non-AiFacePoolCameraItem
 * elements throw on the cast.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.camera

import kotlin.comparisons.compareValues

class LabelComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as AiFacePoolCameraItem).label,
        (o2 as AiFacePoolCameraItem).label,
    )
}
