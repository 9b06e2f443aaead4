package com.milevo.toastcambiz.activity_v5

import android.Manifest
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.camera.settle
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.common.camera.CameraSourceWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import stubs.server.StandInServer

/** Device install by the code on the device, read through the phone's camera (the barcode detector stand-in reads the frames). */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanInstallTest {
    @After
    fun stop() = StandInServer.stop()

    /** The camera shows the code: one preview frame (NV21, the grey plane first) holding it. */
    private fun showCode(preview: SurfaceView, source: CameraSourceWrapper, text: String) {
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        val cameraSource = source.javaClass.getDeclaredField("cameraSource").apply { isAccessible = true }.get(source)
        val camera = cameraSource.javaClass.declaredFields.first { it.type == Camera::class.java }.apply { isAccessible = true }.get(cameraSource) as Camera
        val size = camera.parameters.previewSize
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
        val frame = shadowOf(camera).addedCallbackBuffers.first()
        for (y in 0 until size.height) for (x in 0 until size.width) frame[y * size.width + x] = if (code[x, y]) 0 else -1
        shadowOf(camera).invokePreviewCallback(frame)
    }

    @Test
    fun dvrScannedByItsCodeIsRegistered() {
        AccountTest.login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val activity = Robolectric.buildActivity(AddDvrActivity::class.java).setup().get()
        val preview = activity.findViewById<View>(R.id.preview) as android.view.ViewGroup
        val source = AddDvrActivity::class.java.getDeclaredField("cameraSource").apply { isAccessible = true }.get(activity) as CameraSourceWrapper
        showCode(preview.getChildAt(0) as SurfaceView, source, "{\"mac\":\"00:11:22:33:44:66\"}")
        settle { activity.findViewById<View>(R.id.view_ok).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_ok).visibility)
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "00:11:22:33:44:66")[0].path("shopId").asText())
    }
}
