/*
 * Passes a camera settings intent to the callback only for a non-null camera; a null camera leaves
 * the callback uncalled.
 */
package com.milevo.toastcamui.player

import android.content.Context
import android.content.Intent
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.setting.CameraSettingActivity

/**
 * 카메라 설정창 표시 시 사용할 [Intent]를 생성하는 함수
 */
internal object SettingIntentFactory {
    fun createSettingIntent(context: Context, camera: Camera?, then: (Intent) -> Unit) {
        camera?.let {
            then(CameraSettingActivity.create(context, it.id!!, it.isShared))
        }
    }
}
