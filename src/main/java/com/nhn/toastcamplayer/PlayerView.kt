/*
 * Abstracts the view a player draws into: it supplies a Context, attaches or removes render
 * targets, reports the first frame and requests layout.
 */
package com.nhn.toastcamplayer

import android.content.Context

import com.nhn.toastcamplayer.rtmps.render.RenderTarget

interface PlayerView {
    val context: Context
    /**
     * rtmps 데이터 렌더링
     */
    fun setRenderer(renderer: RenderTarget?)
    fun addOnFirstFrameListener(onFirstFrame: () -> Unit)
    fun removeRenderer(renderer: RenderTarget?)
    fun requestLayout()
}
