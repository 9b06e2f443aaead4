/*
 * Picks an EGLConfig for OpenGL ES 2 rendering that has colorSpec's channel sizes and a depth
 * buffer of at least 16 bits. The attribute list asks EGL for up to 32 candidates. Each candidate
 * is then checked for an exact red, green and blue match. The first one that passes is returned;
 * otherwise the first candidate is used.
 */
package com.nhn.toastcamplayer.rtmps.render.gl

import android.opengl.EGL14
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

class EglConfigChooser {

    private val colorSpec = ColorSpec.RGB565

    private fun getConfigAttrib(egl: EGL10, display: EGLDisplay, config: EGLConfig, attribute: Int): Int {
        // The value stays 0 when the query fails, because the result of eglGetConfigAttrib is not
        // checked.
        val values = IntArray(1)
        egl.eglGetConfigAttrib(display, config, attribute, values)
        return values[0]
    }

    private fun buildAttribList(): IntArray {
        val specs = mutableListOf<Int>()

        specs.also {
            it.add(EGL10.EGL_RENDERABLE_TYPE)
            it.add(EGL14.EGL_OPENGL_ES2_BIT)
            it.add(EGL10.EGL_RED_SIZE)
            it.add(colorSpec.redSize())
            it.add(EGL10.EGL_GREEN_SIZE)
            it.add(colorSpec.greenSize())
            it.add(EGL10.EGL_BLUE_SIZE)
            it.add(colorSpec.blueSize())
            it.add(EGL10.EGL_ALPHA_SIZE)
            it.add(colorSpec.alphaSize())
            it.add(EGL10.EGL_DEPTH_SIZE)
            it.add(16)
            it.add(EGL10.EGL_NONE)
        }

        // For RGB565 the list holds six key and value pairs plus EGL_NONE, which makes 13 ints in
        // all.
        return IntArray(specs.count()).let {
            (0 until specs.count()).forEach { index ->
                it[index] = specs[index]
            }
            return@let it
        }
    }

    fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig {
        val configs = arrayOfNulls<EGLConfig?>(32)
        val numConfig = IntArray(1)

        if (!egl.eglChooseConfig(display, buildAttribList(), configs, configs.size, numConfig)) {
            throw RuntimeException("eglChooseConfig")
        }

        (0 until numConfig[0]).forEach { index ->
            val config = configs[index]!!

            val r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE)
            val g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE)
            val b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE)
            val a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE)
            val d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE)
            val s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE)

            // Color sizes must match exactly, while alpha and depth may be larger; a 5/6/5 config
            // with 8 alpha and 24 depth passes, but an 8/8/8 one does not.
            if (r == colorSpec.redSize() && g == colorSpec.greenSize() && b == colorSpec.blueSize() && a >= colorSpec.alphaSize() && d >= 16 && s >= 0) {
                return config
            }
        }

        // If EGL reported no configs at all, slot 0 is null and this line throws.
        return configs[0]!!
    }
}
