/*
 * Names the steps and outcomes of the extra-stream flow, including the STOP_UPLOAD and
 * UNBIND_SUCCESS tags passed to stopUpload.
 */
package com.milevo.toastcamui.player.extrastream

enum class ExtraStreamState {
    REQUEST_START,
    RECEIVED_TOKEN,
    NO_PERMISSION,
    USER_BLOCKED,
    SHOW_HISTORY,
    CREATE_NEW_ONE,
    BIND_SUCCESS,
    BIND_FAILURE,
    STOP_UPLOAD,
    UNBIND_SUCCESS,
    LIVE_SUCCESS,
    LIVE_FAILURE,
    CHECK_STREAM_STATUS,
    SHOW_INFO,
    BROKEN_BROADCAST_ID
}
