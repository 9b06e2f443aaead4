/*
 * Provides a TextureView that acts as a render target: it wraps its SurfaceTexture in a Surface
 * when one becomes available, hands that Surface to a callback, and releases it when the texture
 * is destroyed.
 */
package com.nhn.toastcamplayer.aop

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.nhn.toastcamplayer.rtmps.render.RenderTarget

class AopRenderView(context: Context) : TextureView(context), RenderTarget {

    override val brightness = 1f
    override val hasBrightness = true
    override var surface: Surface? = null
        private set

    fun setOnSurfaceAvailable(onAvailable: (Surface) -> Unit) {
        surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The Surface is stored before the callback runs, so reading surface inside the
                // callback already sees it.
                Surface(surface).also { this@AopRenderView.surface = it }
                    .let { onAvailable(it) }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                this@AopRenderView.surface?.release()
                this@AopRenderView.surface = null
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    override val view get() = this

    override fun setBrightness(brightness: Float) {}
}
