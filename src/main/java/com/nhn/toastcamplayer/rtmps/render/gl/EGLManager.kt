/*
 * Owns one EGL display, context and window surface and binds them around each frame. initialize
 * must run first: it records the calling thread's current bindings, then creates the display,
 * config and context that createWindowSurface needs. Each frame runs makeCurrent, drawing,
 * swapBuffers and restorePreviousContext in that order, and release destroys the surface and
 * context. Most methods are synchronized on the instance, so calls from the UI thread and the
 * render thread never overlap.
 */
package com.nhn.toastcamplayer.rtmps.render.gl

import android.graphics.SurfaceTexture
import android.os.Looper
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface

class EGLManager {

    private var display: EGLDisplay? = null
    private var surface: EGLSurface? = null
    private var context: EGLContext? = null

    private var previousDisplay: EGLDisplay? = null
    private var previousDrawSurface: EGLSurface? = null
    private var previousReadSurface: EGLSurface? = null
    private var previousContext: EGLContext? = null

    private var config: EGLConfig? = null

    private val egl: EGL10 = EGLContext.getEGL() as EGL10

    private fun isMainThread() = Thread.currentThread() == Looper.getMainLooper().thread

    @Synchronized
    fun makeCurrent() {
        egl.eglMakeCurrent(display, surface, surface, context)
    }

    @Synchronized
    fun release() {
        // The display is kept; only the surface, context and config are dropped.
        surface?.also {
            egl.eglDestroySurface(display, it)
            surface = null
        }

        context?.also {
            egl.eglDestroyContext(display, it)
            context = null
        }

        config = null
    }

    fun getConfig() = config

    @Synchronized
    fun initialize() {
        // Saves the calling thread's bindings so that restorePreviousContext can put them back on
        // the main thread.
        previousDisplay = egl.eglGetCurrentDisplay()
        previousDrawSurface = egl.eglGetCurrentSurface(EGL10.EGL_DRAW)
        previousReadSurface = egl.eglGetCurrentSurface(EGL10.EGL_READ)
        previousContext = egl.eglGetCurrentContext()

        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY).also {
            if (it == EGL10.EGL_NO_DISPLAY) {
                throw RuntimeException("EGL_NO_DISPLAY")
            }
        }

        // The array receives the EGL major and minor version, which go unused.
        if (!egl.eglInitialize(display, IntArray(2))) {
            throw RuntimeException("eglInitialize")
        }

        config = EglConfigChooser().chooseConfig(egl, display!!).also {
            if (it == null) {
                throw RuntimeException("chooseConfig")
            }
        }

        context = egl.eglCreateContext(
            display,
            config,
            EGL10.EGL_NO_CONTEXT,
            intArrayOf(0x3098, 2, EGL10.EGL_NONE)
        ).also {
            if (it == EGL10.EGL_NO_CONTEXT) {
                throw RuntimeException("eglCreateContext")
            }
        }
    }

    @Synchronized
    fun createWindowSurface(texture: SurfaceTexture) {
        // Any existing surface is destroyed first, so calling this again after a resize replaces
        // it.
        surface?.also {
            egl.eglDestroySurface(display, it)
        }

        surface = egl.eglCreateWindowSurface(display, config, texture, null).also {
            if (it == EGL10.EGL_NO_SURFACE) {
                throw RuntimeException("eglCreateWindowSurface")
            }
        }
    }

    @Synchronized
    fun swapBuffers(): Boolean {
        return egl.eglSwapBuffers(display, surface)
    }

    @Synchronized
    fun restorePreviousContext() {
        // On the main thread the bindings saved by initialize are restored; on any other thread
        // the context is fully unbound, which leaves it free to be made current by the next
        // caller.
        if (isMainThread()) {
            egl.eglMakeCurrent(
                previousDisplay,
                previousDrawSurface,
                previousReadSurface,
                previousContext
            )
        } else {
            egl.eglMakeCurrent(
                display,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
        }
    }

}
