package com.milevo.toastcambiz.activity.main.group.model

object CameraGridPadder {

    /** Fills up the last grid row with blank cameras so that it has [spanCount] items. */
    fun padWithBlankCameras(
        depths: MutableList<Depth>,
        spanCount: Int,
        groupId: String?,
        permitAction: Boolean
    ) {
        // An empty list stays empty. A spanCount of 0 with items present throws
        // ArithmeticException.
        if (depths.isNotEmpty() && depths.size % spanCount != 0) {
            // With 7 items and 3 columns, 7 % 3 = 1, so 2 blanks are added to make 9.
            val fixCount = spanCount - (depths.size % spanCount)
            for (i in 1..fixCount) {
                depths.add(BlankCamera(groupId!!, i, permitAction))
            }
        }
    }
}
