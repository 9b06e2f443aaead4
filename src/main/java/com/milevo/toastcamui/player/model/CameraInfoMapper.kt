package com.milevo.toastcamui.player.model

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera

/**
 * Throws if id or labelName is null. Int flags map to true only when equal to 1, and AI support
 * also requires aiType 1.
 */
fun Camera.toCameraInfo() = CameraInfo.Info(
    id = this.id!!,
    labelName = this.labelName!!,
    timezone = this.timezone,
    thumbnailPath = this.thumbnailPath,
    cameraError = this.cameraError,
    cloudAvailable = this.isCloudAvailable,
    cloudLimitTime = this.cloudLimitTime,
    // Clip support on the camera is only required when the user config does not skip that check
    clipPermission = hasClipPermission == true && (UserConfig.isClipSupportIgnored() || this.isClipSupport == 1),
    configPermission = hasConfigPermission,
    shouldFirmwareUpgrade = shouldFirmwareUpgrade(),
    isShared = this.isShared,
    isDemo = this.isDemo,
    isDvr = this.isDvr,
    isAudioSupport = this.isAudioSupport == 1,
    isAiSupport = this.isAiSupport == 1 && this.aiType == 1,
    isAlarmZoneCfgSupport = this.isAlarmZoneCfgSupport == 1
)
