package com.milevo.toastcamui.player

import android.content.Context
import android.content.Intent
import com.milevo.toastcamcore.net.model.Camera

/**
 * 클라우드 화면 진입 시 사용할 Intent 를 생성하는 함수
 *
 * 기본 구현은 아무 동작도 하지 않는다.
 */
internal object CloudIntentFactory {
    /**
     * The callback is never invoked here, so callers receive no Intent and start nothing.
     */
    fun createCloudIntent(context: Context, camera: Camera?, then: (Intent) -> Unit) {
    }
}
