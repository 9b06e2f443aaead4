/*
 * Shows incoming video in a TextureView by running GLTextureRender on a dedicated render thread.
 * setSurfaceCallback must be called first, because it installs this view as the surface texture
 * listener and passes the renderer's Surface on to the caller. When the texture becomes available,
 * EGL is set up on it once and the thread starts; the thread then draws and swaps frames until
 * onSurfaceTextureDestroyed sets stopRequested, joins the thread and releases EGL. The lock guards
 * width, height and each frame's EGL work, so resizes from the UI thread never interleave with a
 * frame.
 */
package com.nhn.toastcamplayer.rtmps.render

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.nhn.toastcamplayer.rtmps.render.gl.EGLManager
import com.nhn.toastcamplayer.rtmps.render.gl.GLTextureRender
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.opengles.GL11

class GLTextureRenderView(context: Context) : TextureView(context),
    TextureView.SurfaceTextureListener, RenderTarget {

    /**
     * Assigned by the renderer's callback, so it stays null until the render thread has run
     * onSurfaceCreated.
     */
    override var surface: Surface? = null
        private set
    private var width = 0
    private var height = 0

    private val renderer = GLTextureRender()

    override val hasBrightness = true
    private var brightnessValue = 1f
    override val brightness: Float
        get() = brightnessValue

    private val stopRequested = AtomicBoolean(false)
    private val renderThread: Thread by lazy { createRenderThread() }
    private val eglManager: EGLManager by lazy { EGLManager() }

    private val lock: Any = Any()
    private val started = AtomicBoolean(false)

    /**
     * While true the loop skips drawing and waits 10 ms per pass instead of 1 ms.
     */
    @Volatile
    var sleep = false

    private fun createRenderThread() = object : Thread() {
        private var gl: GL11? = null

        private var lastWidth = 0
        private var lastHeight = 0

        override fun run() {
            with(eglManager) {
                makeCurrent()
                renderer.onSurfaceCreated(gl, getConfig())
                restorePreviousContext()
            }

            while (!stopRequested.get()) {
                var duration: Long = 1

                if (!sleep) {
                    synchronized(lock) {
                        with(eglManager) {
                            makeCurrent()
                            // Only a size that differs from the last one seen on this thread
                            // reaches the renderer, so the viewport is recomputed once per resize
                            // rather than every frame.
                            if (lastWidth != width || lastHeight != height) {
                                lastWidth = width
                                lastHeight = height
                                renderer.onSurfaceChanged(gl, lastWidth, lastHeight)
                            }
                            renderer.onDrawFrame(gl)
                            // Skips presenting a frame once teardown has been requested during it.
                            if (!stopRequested.get()) {
                                swapBuffers()
                            }
                            restorePreviousContext()
                        }
                    }
                } else {
                    duration = 10
                }

                try {
                    sleep(duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setSurfaceCallback(onCallBack: (Surface) -> Unit) {
        renderer.setOnSurfaceCreatedListener {
            surface = it
            onCallBack(it)
        }
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        synchronized(lock) {
            // The started flag makes EGL setup and the thread start happen only once; a later
            // availability call changes nothing.
            if (!started.get()) {
                started.set(true)
                this.width = width
                this.height = height

                with(eglManager) {
                    initialize()
                    createWindowSurface(surface!!)
                }

                renderThread.start()
            }
        }
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stopRequested.set(true)
        // Waits for the loop to finish its current frame before EGL is released; if the thread
        // never started, join returns at once.
        try {
            renderThread.join()
        } catch (e: Exception) {
        }

        if (started.get()) {
            with(eglManager) {
                release()
            }
        }
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        synchronized(lock) {
            this.width = width
            this.height = height
            // Replaces the window surface for the new size while holding the lock, so no frame is
            // using the old one.
            eglManager.createWindowSurface(surface!!)
        }
    }

    override fun setBrightness(value: Float) {
        brightnessValue = value
        renderer.setBrightness(value)
    }

    override val view get() = this
}
