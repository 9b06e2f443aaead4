/*
 * Runs getCameraInfoWithConfig against a local HttpServer that serves one shared camera and its
 * config, and answers every other path with 404. fetch waits for the callback's camera and config
 * while idling the main looper, because the callback arrives there. The tests then check how the
 * two replies combine into a Camera, that the Camera survives a Parcel round trip, and that a
 * missing camera yields nulls.
 */
package com.milevo.toastcamcore.net.service

import android.app.Application
import android.os.Looper
import android.os.Parcel
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraInfoTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/share/cameras/c1" -> """{"code":"ok","id":"c1","labelName":"Door","thumbnailPath":"img.example/t.jpg","isClipSupport":1,"recorderType":"cvr"}"""
                "/share/cameras/c1/config" -> """{"timezone":"268,Asia/Seoul,Asia/Seoul,+09:00","eventStatus":"on"}"""
                else -> null
            }
            // A 404 is sent with -1, meaning no body. Using the character count as the length is
            // right here because the bodies are ASCII.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.length?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it.toByteArray()) }
            exchange.close()
        }
        start()
    }
    private val service = API.createServiceWithUrl(CameraService::class, "http://127.0.0.1:${server.address.port}/")

    @After
    fun stop() = server.stop(0)

    private fun fetch(id: String): Pair<Camera?, CameraConfig?> {
        val done = CountDownLatch(1)
        // The pair stays null if the callback never runs, and the latch check catches that.
        var result: Pair<Camera?, CameraConfig?> = null to null
        getCameraInfoWithConfig(service, id, true, false) { camera, config -> result = camera to config; done.countDown() }
        // Replies come on the main thread, as on a device.
        for (i in 1..200) if (done.count > 0) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0L, done.count)
        return result
    }

    @Test
    fun sharedCameraComesWithItsConfigAndSurvivesAParcel() {
        val (camera, config) = fetch("c1")
        assertEquals("268,Asia/Seoul,Asia/Seoul,+09:00", config!!.timezone)
        // The config reply's eventStatus shows up on the camera's config as streamStatusConfig.
        assertEquals("on", camera!!.config!!.streamStatusConfig)
        // The camera comes back flagged as shared, with clip support 1, and not a DVR for the cvr
        // recorder type.
        assertTrue(camera.isShared && camera.isClipSupport == 1 && !camera.isDvr)
        assertEquals("https://img.example/t.jpg", camera.thumbnailPath)

        // Rewinding to position 0 is needed before createFromParcel, which reads from the current
        // position.
        val parcel = Parcel.obtain().apply { camera.writeToParcel(this, 0); setDataPosition(0) }
        val back = Camera.CREATOR.createFromParcel(parcel)
        assertEquals(camera.thumbnailPath, back.thumbnailPath)
        // The nested config must compare equal after the round trip, not only the top-level
        // fields.
        assertEquals(camera.config, back.config)
        assertTrue(back.isShared && back.isClipSupport == 1)
    }

    @Test
    fun aMissingCameraGivesNothing() {
        // c2 hits the 404 branch, and both values come back null.
        val (camera, config) = fetch("c2")
        assertNull(camera)
        assertNull(config)
    }
}
