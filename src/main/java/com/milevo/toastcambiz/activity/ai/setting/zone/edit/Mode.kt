/*
 * Screen states of the zone editor, stepped back through by handleBack.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit

enum class Mode {
    ADD_TIP,
    IDEL,
    EDIT_TIP,
    EDIT,
    CAMERA_LIST,
}
