/*
 * Turns a camera, its config and optional notification data into a flat list of row models for one
 * settings tab. Each branch appends headers, items, switches, a seek bar, buttons and divider rows
 * in display order, so the list order is the on-screen order. Which rows appear depends on camera
 * flags (cloud available, DVR, shared), on config strings compared against "on", and on the
 * `UserConfig` enabled and Japan-region checks. The geofence argument is never read, and the
 * NETWORK tab yields an empty list.
 */
package com.milevo.toastcamui.setting.fragment

import android.content.Context
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.setting.SettingTab
import com.milevo.toastcamui.setting.model.SettingButtonItem
import com.milevo.toastcamui.setting.model.SettingDivideItem
import com.milevo.toastcamui.setting.model.SettingFirmwareUpgradeItem
import com.milevo.toastcamui.setting.model.SettingItem
import com.milevo.toastcamui.setting.model.SettingItemHeader
import com.milevo.toastcamui.setting.model.SettingItemType
import com.milevo.toastcamui.setting.model.SettingSeekItem
import com.milevo.toastcamui.setting.model.SettingStorageItem
import com.milevo.toastcamui.setting.model.SettingSwitchItem

/**
 * Holds no state. Every call builds a new list, so callers rebuild the rows after any camera or
 * config change.
 */
object SettingItemBuilder {

    // Builds the rows (headers, items, dividers) shown for the given settings tab.
    fun buildSettingItems(
        tab: SettingTab,
        camera: Camera,
        config: CameraConfig,
        geofence: CameraGeofence?,
        notify: CameraNotify?,
        context: Context
    ): List<Any> {
        // The `when` is used as the return value and has no `else`, so it must cover every
        // `SettingTab` value. A new tab will not compile until it gets a branch here.
        return when (tab) {
            SettingTab.GENERAL -> {
                // `UserConfig` is queried on each use rather than cached, so `getEnabled()` and
                // `isJapanCountry()` are each read several times during one build.
                val uc = UserConfig
                val items = mutableListOf<Any>()
                items.add(SettingItemHeader(ToastCamResourceIds.cloudHeader))
                // `labelName!!` throws a NullPointerException when the camera has no label name.
                // The NAME row further down passes `labelName` without `!!`.
                items.add(SettingItem(
                    SettingItemType.CLOUD, camera.labelName!!,
                    camera.cloudStatusText(context.resources), DrawableIds.iconTint)
                )
                // The storage section appears only for cameras that have cloud access and are not
                // DVRs.
                if (camera.isCloudAvailable && !camera.isDvr) {
                    items.add(SettingItemHeader(ToastCamResourceIds.storageHeader))
                    // `usageRate` is read as a percentage and scaled to a 0–1 fraction. For
                    // example, 45 becomes 0.45f, and a null rate becomes 0f.
                    val usage = config.usageRate?.toFloat()?.div(100f) ?: 0f
                    items.add(SettingStorageItem(usage, config.usageTimeText(context.resources)))
                }
                // DVR cameras skip the entire function section, including the mic and detect rows
                // nested inside it.
                if (!camera.isDvr) {
                    items.add(SettingItemHeader(ToastCamResourceIds.functionHeader))
                    // The resolution row and its trailing divider are added only when `UserConfig`
                    // reports enabled.
                    if (uc.getEnabled()) {
                        items.add(SettingItem(
                            SettingItemType.RESOLUTION,
                            context.resources.getString(ToastCamResourceIds.cameraSettingResolution),
                            config.resolutionLabel, DrawableIds.iconTint)
                        )
                        items.add(SettingDivideItem())
                    }
                    items.add(SettingItem(
                        SettingItemType.NIGHT_VISITON,
                        context.resources.getString(ToastCamResourceIds.settingFunctionNight),
                        config.nightVisionLabel(context.resources), DrawableIds.iconTint)
                    )
                    items.add(SettingDivideItem())
                    items.add(SettingItem(
                        SettingItemType.RATE,
                        context.resources.getString(ToastCamResourceIds.settingFunctionHz),
                        config.exposureModeLabel(context.resources), DrawableIds.iconTint)
                    )
                    items.add(SettingDivideItem())
                    // Each switch state comes from a case-insensitive comparison with "on".
                    // Kotlin's nullable `String.equals` returns false for a null receiver here, so
                    // a missing value shows the switch off.
                    items.add(SettingSwitchItem(
                        SettingItemType.LED,
                        context.resources.getString(ToastCamResourceIds.settingFunctionLed),
                        config.ledLight.equals("on", ignoreCase = true))
                    )
                    items.add(SettingDivideItem())
                    items.add(SettingSwitchItem(
                        SettingItemType.MIRROR,
                        context.resources.getString(ToastCamResourceIds.settingFunctionVertical),
                        config.rotation.equals("on", ignoreCase = true))
                    )
                    // The mic switch appears in the Japan region or when enabled. Its divider
                    // comes first, so it separates the mic switch from the mirror switch above.
                    if (uc.isJapanCountry(context) || uc.getEnabled()) {
                        items.add(SettingDivideItem())
                        items.add(SettingSwitchItem(
                            SettingItemType.MIC,
                            context.resources.getString(ToastCamResourceIds.settingFunctionMic),
                            config.mic.equals("on", ignoreCase = true))
                        )
                        // The volume slider follows the mic switch with no divider, and only while
                        // the mic is on. A null `micVolume` starts the slider at 0.
                        if (config.mic.equals("on", ignoreCase = true)) {
                            items.add(SettingSeekItem(SettingItemType.MIC_VOLUME,
                                context.resources.getString(ToastCamResourceIds.settingVersion),
                                config.micVolume?.toInt() ?: 0))
                        }
                    }
                    if (uc.getEnabled()) {
                        val motionOn = config.motionDetect.equals("on", ignoreCase = true)
                        val audioOn = config.audioDetect.equals("on", ignoreCase = true)
                        // Branch order matters. With both detections on, the combined label wins.
                        // Sound alone gives the sound label. With motion off and sound off, the
                        // label is "-". Otherwise (motion on, sound off) the label is the motion
                        // text. For example, `motionOn=false` and `audioOn=true` stops at the
                        // second branch.
                        val detectLabel = when {
                            motionOn && audioOn -> context.getString(ToastCamResourceIds.detectMotionAndSound)
                            audioOn -> context.getString(ToastCamResourceIds.detectSound)
                            !motionOn -> "-"
                            else -> context.getString(ToastCamResourceIds.detectMotion)
                        }
                        items.add(SettingDivideItem())
                        items.add(SettingItem(SettingItemType.DETECT_TYPE,
                            context.resources.getString(ToastCamResourceIds.cameraSettingDetectType),
                            detectLabel, DrawableIds.iconTint)
                        )
                    }
                }
                // The camera info section is added for every camera, DVR or not.
                items.add(SettingItemHeader(ToastCamResourceIds.cameraInfoHeader))
                items.add(SettingItem(SettingItemType.NAME,
                    context.resources.getString(ToastCamResourceIds.settingCamName),
                    camera.labelName, DrawableIds.iconTint)
                )
                items.add(SettingDivideItem())
                items.add(SettingItem(SettingItemType.TIMEZONE,
                    context.resources.getString(ToastCamResourceIds.settingCamTime),
                    config.timezoneLabel(), DrawableIds.iconTint)
                )
                items.add(SettingDivideItem())
                // The model and serial rows pass no icon argument. They use `toString()`, so a
                // null model name or serial number would display as the text "null".
                items.add(SettingItem(SettingItemType.NONE,
                    context.resources.getString(ToastCamResourceIds.msgModel),
                    camera.modelName.toString())
                )
                items.add(SettingDivideItem())
                items.add(SettingItem(SettingItemType.NONE,
                    context.resources.getString(ToastCamResourceIds.msgSerial),
                    camera.serialNo.toString())
                )
                // The firmware version row is skipped for DVR cameras, and the upgrade row is
                // skipped along with it.
                if (!camera.isDvr) {
                    items.add(SettingDivideItem())
                    items.add(SettingItem(SettingItemType.FIRMWARE_VERSION,
                        context.resources.getString(ToastCamResourceIds.settingVersion),
                        config.firmwareVersion)
                    )
                    // The upgrade row is placed directly under the firmware row, with no divider,
                    // only when `needUpgrade` is "yes" in any letter case.
                    if (camera.needUpgrade != null && camera.needUpgrade.equals("yes", ignoreCase = true)) {
                        items.add(SettingFirmwareUpgradeItem())
                    }
                }
                // The hub mode section requires both enabled and the Japan region. A null
                // `isBridgeModeEnabled` is shown as off, because only `== true` picks the on
                // label.
                if (uc.getEnabled() && uc.isJapanCountry(context)) {
                    items.add(SettingItemHeader(ToastCamResourceIds.hubModeHeader))
                    items.add(SettingItem(SettingItemType.DOORLOCK_HUB_MODE,
                        context.resources.getString(ToastCamResourceIds.hubModeTitle),
                        context.resources.getString(
                            if (config.isBridgeModeEnabled == true) ToastCamResourceIds.labelOn
                            else ToastCamResourceIds.labelOff),
                        DrawableIds.iconTint)
                    )
                }
                // The delete button is hidden for shared cameras and DVRs, and also in the Japan
                // region unless enabled. For example, a Japan-region user with `getEnabled()`
                // false sees no delete button.
                if (!camera.isShared && !camera.isDvr && (uc.getEnabled() || !uc.isJapanCountry(context))) {
                    items.add(SettingButtonItem(SettingItemType.CAMERA_DELETE,
                        context.resources.getString(ToastCamResourceIds.labelCamRemove)))
                }
                items
            }
            // As in the B2B tab, the security section is built only for cloud-available cameras.
            SettingTab.ACTION_B2C -> {
                val items = mutableListOf<Any>()
                if (camera.isCloudAvailable) {
                    val secureOn = config.secureMode.equals("on", ignoreCase = true)
                    items.add(SettingItemHeader(ToastCamResourceIds.securityHeader))
                    items.add(SettingSwitchItem(SettingItemType.SECURITY,
                        context.getString(ToastCamResourceIds.securitySettingMode), secureOn))
                    if (secureOn) {
                        items.add(SettingDivideItem())
                        // The password row title depends on the stored password length. Length 4
                        // or more selects the change text; null or up to 3 characters selects the
                        // set text. The value argument is null, so the row shows no right-hand
                        // text.
                        items.add(SettingItem(SettingItemType.SECURITY_PASSWORD,
                            context.resources.getString(
                                if ((config.securePassword?.length ?: 0) > 3) ToastCamResourceIds.securityPasswordChange
                                else ToastCamResourceIds.securityPasswordSet),
                            null, DrawableIds.iconTint)
                        )
                    }
                }
                // The notification section is always shown. These `alarmOn` checks use exact,
                // case-sensitive `==` against "on", unlike the `ignoreCase` checks elsewhere, so
                // "ON" displays as off. A null `notify` also gives off.
                items.add(SettingItemHeader(ToastCamResourceIds.notificationHeader))
                items.add(SettingItem(SettingItemType.PUSH_ALARM,
                    context.resources.getString(ToastCamResourceIds.settingNotiTypePush),
                    context.resources.getString(
                        if (notify?.notifySchedule?.alarmOn == "on") ToastCamResourceIds.labelOn
                        else ToastCamResourceIds.labelOff),
                    DrawableIds.iconTint)
                )
                items.add(SettingDivideItem())
                items.add(SettingItem(SettingItemType.SECURITY_ALARM,
                    context.resources.getString(ToastCamResourceIds.settingNotiTypeError),
                    context.resources.getString(
                        if (notify?.primeNotifySchedule?.alarmOn == "on") ToastCamResourceIds.labelOn
                        else ToastCamResourceIds.labelOff),
                    DrawableIds.iconTint)
                )
                items.add(SettingItemHeader(ToastCamResourceIds.cameraPowerHeader))
                // Elvis binds tighter than `==`, so this reads as `(scheduleOn ?: "off") == "on"`.
                // A null schedule or a null `scheduleOn` therefore shows off.
                items.add(SettingItem(SettingItemType.CAMERA_SCHEDULE,
                    context.resources.getString(ToastCamResourceIds.settingCamSleep),
                    context.resources.getString(
                        if (config.cameraSchedule?.scheduleOn ?: "off" == "on") ToastCamResourceIds.labelOn
                        else ToastCamResourceIds.labelOff),
                    DrawableIds.iconTint)
                )
                items.add(SettingDivideItem())
                items.add(SettingSwitchItem(SettingItemType.RETURN_TO_HOME,
                    context.resources.getString(ToastCamResourceIds.settingReturnBleOff),
                    config.recStopInHome.equals("on", ignoreCase = true))
                )
                items
            }
            // The security block below repeats the B2C one, so a change to either must be mirrored
            // in the other.
            SettingTab.ACTION_B2B -> {
                val items = mutableListOf<Any>()
                if (camera.isCloudAvailable) {
                    val secureOn = config.secureMode.equals("on", ignoreCase = true)
                    items.add(SettingItemHeader(ToastCamResourceIds.securityHeader))
                    items.add(SettingSwitchItem(SettingItemType.SECURITY,
                        context.getString(ToastCamResourceIds.securitySettingMode), secureOn))
                    if (secureOn) {
                        items.add(SettingDivideItem())
                        items.add(SettingItem(SettingItemType.SECURITY_PASSWORD,
                            context.resources.getString(
                                if ((config.securePassword?.length ?: 0) > 3) ToastCamResourceIds.securityPasswordChange
                                else ToastCamResourceIds.securityPasswordSet),
                            null, DrawableIds.iconTint)
                        )
                    }
                }
                // The power section, with the stream on/off switch and the schedule row, is
                // skipped for DVR cameras. A null `streamStatus` shows the switch off.
                if (!camera.isDvr) {
                    items.add(SettingItemHeader(ToastCamResourceIds.cameraPowerHeader))
                    items.add(SettingSwitchItem(SettingItemType.CAMERA_ON_OFF,
                        context.resources.getString(ToastCamResourceIds.settingOnOff),
                        config.streamStatus?.equals("on", ignoreCase = true) ?: false)
                    )
                    items.add(SettingDivideItem())
                    items.add(SettingItem(SettingItemType.CAMERA_SCHEDULE,
                        context.resources.getString(ToastCamResourceIds.settingCamSleep),
                        context.resources.getString(
                            if (config.cameraSchedule?.scheduleOn ?: "off" == "on") ToastCamResourceIds.labelOn
                            else ToastCamResourceIds.labelOff),
                        DrawableIds.iconTint)
                    )
                }
                // This header is added even for DVR cameras. For a DVR the motion switch and its
                // divider are skipped, so the push switch sits directly under the header.
                items.add(SettingItemHeader(ToastCamResourceIds.msgCheckEventMove))
                if (!camera.isDvr) {
                    items.add(SettingSwitchItem(SettingItemType.MOTION,
                        context.resources.getString(ToastCamResourceIds.msgCheckEventMove),
                        config.motionDetect?.equals("on", ignoreCase = true) ?: false)
                    )
                    items.add(SettingDivideItem())
                }
                // The fourth argument passes the result of `camera.canUsePush()` into the push
                // switch, alongside its on/off state from `notifyOn`.
                items.add(SettingSwitchItem(SettingItemType.PUSH,
                    context.resources.getString(ToastCamResourceIds.settingNotiTypePush),
                    config.notifyOn?.equals("on", ignoreCase = true) ?: false,
                    camera.canUsePush()))
                items
            }
            // The NETWORK tab builds no rows and returns the standard empty list.
            SettingTab.NETWORK -> emptyList()
        }
    }
}
