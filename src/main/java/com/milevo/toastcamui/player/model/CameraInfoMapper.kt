/*
 * Converts a network Camera into the player's CameraInfo.Info, copying most fields directly and
 * turning integer flags into booleans, where only 1 counts as supported. The non-null assertions
 * on id and labelName make the conversion throw when either is null.
 */
package com.milevo.toastcamui.player.model

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera

/**
 * isRecordingSupport comes from shouldFirmwareUpgrade() rather than a camera flag, and people
 * counting needs both AI support and aiType 1.
 */
fun Camera.toCameraInfo() = CameraInfo.Info(
    id = this.id!!,
    labelName = this.labelName!!,
    timezone = this.timezone,
    thumbnailPath = this.thumbnailPath.orEmpty(),
    cameraError = this.cameraError,
    isCloudAvailable = this.isCloudAvailable,
    cloudLimitTime = this.cloudLimitTime,
    // Clip support on the camera is only required when the user config does not skip that check
    hasClipPermission = hasClipPermission == true && (UserConfig.isClipSupportIgnored() || this.isClipSupport == 1),
    hasConfigPermission = hasConfigPermission,
    isRecordingSupport = shouldFirmwareUpgrade(),
    isShared = this.isShared,
    isDemo = this.isDemo,
    isDvr = this.isDvr,
    isAudioSupport = this.isAudioSupport == 1,
    isPeopleCountSupport = this.isAiSupport == 1 && this.aiType == 1,
    isAlarmZoneCfgSupport = this.isAlarmZoneCfgSupport == 1
)
