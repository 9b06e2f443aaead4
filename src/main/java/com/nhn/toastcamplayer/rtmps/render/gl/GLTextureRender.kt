/*
 * Renders frames that arrive on a SurfaceTexture through GLProgram into a centered 16:9 viewport.
 * onSurfaceCreated must run while a GL context is current. It sets up the program before the lazy
 * SurfaceTexture is built from the program's texture id. It then wraps that texture in a Surface
 * and hands it to the callback, which is where the video is fed in.
 */
package com.nhn.toastcamplayer.rtmps.render.gl

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.view.Surface
import com.nhn.toastcamplayer.BrightnessControl
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GLTextureRender : GLSurfaceView.Renderer, BrightnessControl {

    private var callback: ((Surface) -> Unit)? = null

    private val program = GLProgram()

    private val surfaceTexture: SurfaceTexture by lazy {
        SurfaceTexture(program.textureId())
    }

    fun setOnSurfaceCreatedListener(callback: (Surface) -> Unit) {
        this.callback = callback
    }

    override fun onDrawFrame(gl: GL10?) {
        try {
            program.draw(surfaceTexture)
        } catch (e: Exception) {
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // Fit a 16:9 viewport centered inside the surface
        var _width = width
        // Fits by width first. For example, 2400x1080 gives a height of 1350, which is too tall,
        // so the size becomes 1920x1080 with an x offset of 240.
        var _height = (width * 9f / 16f).toInt()

        if (_height > height) {
            _width = (height * 16f / 9f).toInt()
            _height = height
        }
        val xo = ((width - _width) * 0.5f).toInt()
        val yo = ((height - _height) * 0.5f).toInt()
        GLES20.glViewport(xo, yo, _width, _height)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program.setup()
        val surface = Surface(surfaceTexture)
        callback?.invoke(surface)
        surface.release()
    }

    override fun setBrightness(value: Float) {
        // The brightness is baked into the shader source as a literal, so 0.5 gives
        // brightness=0.5, and it scales all four channels of the sampled color.
        val fragShader = "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "float brightness;\n" +
                "void main() {\n" +
                "  brightness=$value;\n" +
                "  vec4 color = texture2D(sTexture, vTextureCoord);\n" +
                "  gl_FragColor = brightness * color;\n" + "}\n"

        program.setFragmentShader(fragShader)
    }
}
