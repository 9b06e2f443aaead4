/*
 * Lists the settings tabs, each carrying its title string resource; both ACTION tabs share one
 * title.
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamui.ToastCamResourceIds

enum class SettingTab(val title: Int) {
    GENERAL(ToastCamResourceIds.settingTabGeneral),
    NETWORK(ToastCamResourceIds.settingTabNetwork),
    ACTION_B2B(ToastCamResourceIds.settingTabAction),
    ACTION_B2C(ToastCamResourceIds.settingTabAction),
}
