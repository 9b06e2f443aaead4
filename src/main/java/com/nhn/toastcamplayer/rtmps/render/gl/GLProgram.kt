/*
 * setup must run on the GL thread with a current context; it creates the external texture that
 * draw binds. draw runs once per frame on that thread: it links the shaders whenever the dirty
 * flag is set, latches the SurfaceTexture's newest frame, and draws a full-viewport quad through
 * the frame's transform matrix. textureId exposes the texture that setup made, and the
 * SurfaceTexture passed to draw has to be the one attached to it. setFragmentShader may run on
 * another thread and only flags the change.
 */
package com.nhn.toastcamplayer.rtmps.render.gl

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws the decoder's external (OES) texture over the whole viewport; the fragment shader can be
 * swapped (brightness) and is rebuilt on the next frame.
 */
class GLProgram {
    private val vertexShader = "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "}\n"
    @Volatile private var fragmentShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n"
    /**
     * Starts true, so the first draw links the program.
     */
    @Volatile private var dirty = true
    /**
     * Zero means no program has been linked yet.
     */
    private var program = 0
    private var texture = 0
    /**
     * Refilled each frame with the SurfaceTexture's texture transform.
     */
    private val matrix = FloatArray(16)
    // x, y, u, v for a strip of four corners
    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        .put(floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f))

    fun textureId(): Int = texture

    /**
     * Linear filtering for both minifying and magnifying, set on the external-texture target, not
     * on GL_TEXTURE_2D.
     */
    fun setup() {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    }

    /**
     * Only stores the source, because GL calls need the context's thread. The next draw compiles
     * and links it there.
     */
    fun setFragmentShader(source: String) {
        fragmentShader = source
        dirty = true
    }

    fun draw(surfaceTexture: SurfaceTexture) {
        if (dirty) {
            // The old program is deleted before relinking, so swapping shaders doesn't pile up
            // programs.
            if (program != 0) GLES20.glDeleteProgram(program)
            // Cleared before link() reads the source, so a shader set while linking raises the
            // flag again and takes effect on the next frame.
            dirty = false
            program = link()
        }
        // updateTexImage latches the newest decoded frame into the texture. Reading the matrix
        // after it gives that frame's transform.
        surfaceTexture.updateTexImage()
        surfaceTexture.getTransformMatrix(matrix)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        attribute("aPosition", 0)
        attribute("aTextureCoord", 2)
        // uSTMatrix maps the quad's fixed 0..1 coordinates onto the part of the frame the decoder
        // reports.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, matrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
        // The four vertices form two triangles covering clip space from -1 to 1, which is the
        // whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /**
     * offset is counted in floats: 0 reads x,y and 2 reads u,v. The 16-byte stride skips one
     * 4-float vertex, so vertex 2 reads (1, -1) and (1, 0).
     */
    private fun attribute(name: String, offset: Int) {
        val location = GLES20.glGetAttribLocation(program, name)
        vertices.position(offset)
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(location)
    }

    /**
     * Shaders are deleted right after linking; GL keeps them while they stay attached, and frees
     * them along with the program.
     */
    private fun link(): Int = GLES20.glCreateProgram().also {
        val vertex = compile(GLES20.GL_VERTEX_SHADER, vertexShader)
        val fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
        GLES20.glAttachShader(it, vertex)
        GLES20.glAttachShader(it, fragment)
        GLES20.glLinkProgram(it)
        GLES20.glDeleteShader(vertex)
        GLES20.glDeleteShader(fragment)
    }

    private fun compile(type: Int, source: String): Int = GLES20.glCreateShader(type).also {
        GLES20.glShaderSource(it, source)
        GLES20.glCompileShader(it)
    }
}
