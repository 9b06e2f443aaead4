package com.milevo.toastcambiz.activity_v5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.camera.settle
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.common.camera.CameraSourceWrapper
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowView
import stubs.server.StandInServer

/** Device install by the code on the device, read through the phone's camera (the barcode detector stand-in reads the frames). */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanInstallTest {
    @After
    fun stop() = StandInServer.stop()

    /** The camera shows the code: one preview frame (NV21, the grey plane first) holding it. */
    private fun showCode(preview: SurfaceView, source: CameraSourceWrapper, text: String) {
        // Each surface callback is called by hand, so code waiting on the preview surface runs
        // before the camera is read.
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        val cameraSource = source.javaClass.getDeclaredField("cameraSource").apply { isAccessible = true }.get(source)
        // The Camera is the first field of that type declared on the camera source's class.
        val camera = cameraSource.javaClass.declaredFields.first { it.type == Camera::class.java }.apply { isAccessible = true }.get(cameraSource) as Camera
        val size = camera.parameters.previewSize
        // The QR matrix is drawn at the preview size, so each module pixel maps to one luma byte.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
        // The frame is the first buffer the camera source registered, so its length is the one the
        // source allocated.
        val frame = shadowOf(camera).addedCallbackBuffers.first()
        // Only the first width × height bytes, the luma plane, are written: 0 is black for a set
        // module and -1, the byte 0xFF, is white; the chroma bytes are left as they were.
        for (y in 0 until size.height) for (x in 0 until size.width) frame[y * size.width + x] = if (code[x, y]) 0 else -1
        // The frame reaches the preview callback once, as a single camera frame.
        shadowOf(camera).invokePreviewCallback(frame)
    }

    @Before
    fun start() {
        AccountTest.login()
        // The permission and camera info are set before any screen is built, so the screen finds a
        // back camera it may open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /** The install screen opens on the phone's back camera, which is shown the device's code. */
    private fun <T : Activity> scan(screen: Class<T>, intent: Intent?, code: String): T {
        // intent may be null, since the DVR and dome tests pass none.
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        val preview = activity.findViewById<View>(R.id.preview) as android.view.ViewGroup
        // getDeclaredField looks only at the screen class itself, so cameraSource must be declared
        // there and not on a superclass.
        val source = screen.getDeclaredField("cameraSource").apply { isAccessible = true }.get(activity) as CameraSourceWrapper
        showCode(preview.getChildAt(0) as SurfaceView, source, code)
        settle()
        return activity
    }

    @Test
    fun dvrScannedByItsCodeIsRegistered() {
        val activity = scan(AddDvrActivity::class.java, null, "{\"mac\":\"00:11:22:33:44:66\"}")
        settle { activity.findViewById<View>(R.id.view_ok).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_ok).visibility)
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "00:11:22:33:44:66")[0].path("shopId").asText())
    }

    @Test
    fun dvrRegisteredShowsTheThirdStep() {
        ShadowView.setUseRealViewAnimations(true) // animations start only as a view is drawn: here never, as a GONE view's on a device
        try {
            val activity = scan(AddDvrActivity::class.java, null, "{\"mac\":\"00:11:22:33:44:77\"}")
            val third = activity.findViewById<View>(R.id.view_area3)
            // Settling stops on whichever of the third step or the OK view shows first; the
            // assertion then requires the third step.
            settle { third.visibility == View.VISIBLE || activity.findViewById<View>(R.id.view_ok).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, third.visibility) // before the link status comes
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
    }

    @Test
    fun domeCameraScannedByItsCodeIsRegistered() {
        // A dome code is JSON with model, vendor and sn, and the serial shown is the sn.
        val activity = scan(AddDomeBulletActivity::class.java, null, "{\"model\":\"TD-100\",\"vendor\":\"V\",\"sn\":\"DB0000000001\"}")
        assertEquals("DB0000000001", activity.findViewById<TextView>(R.id.tv_serial_no).text.toString())
        activity.findViewById<View>(R.id.bt_next3).performClick()
        settle { activity.findViewById<View>(R.id.view_ok).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_ok).visibility)
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "DB0000000001")[0].path("shopId").asText())
    }

    @Test
    fun gatewayScannedByItsCodeRegistersItsCameras() {
        // A gateway code lists its cameras under cameraSns, and the serial field shows each on its
        // own line, with a trailing newline.
        val activity = scan(AddDomeBulletActivity::class.java, null, "{\"gatewayId\":\"GW1\",\"installKey\":\"K1\",\"cameraSns\":[\"GC0000000001\",\"TC1000000101\"]}")
        assertEquals("GC0000000001\nTC1000000101\n", activity.findViewById<TextView>(R.id.tv_serial_no).text.toString())
        activity.findViewById<View>(R.id.bt_next3).performClick()
        settle { activity.findViewById<View>(R.id.view_ok).visibility == View.VISIBLE }
        // The first result row names the first listed serial.
        assertEquals("GC0000000001", activity.findViewById<TextView>(R.id.tv_cam1).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_fail_area).visibility) // the camera already installed elsewhere
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "GC0000000001")[0].path("shopId").asText())
    }

    @Test
    fun didScannedByItsCodeJoinsTheShopUnderItsName() {
        // As the DID list opens it for a shop (BaseActivity.createAddDidIntent with type "qr").
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDIDActivity::class.java).putExtra("shop_id", "S100").putExtra("shop_name", "Cafe").putExtra("type", "qr")
        // A DID code is the bare serial, not JSON.
        val activity = scan(AddDIDActivity::class.java, intent, "DID000000200")
        assertEquals("DID000000200", activity.findViewById<TextView>(R.id.tv_serial_no).text.toString())
        activity.findViewById<EditText>(R.id.edit_sensor_name).setText("Counter board")
        activity.findViewById<View>(R.id.bt_next2).performClick()
        settle { activity.findViewById<View>(R.id.view_area3).visibility == View.VISIBLE }
        // single() also fails if the serial was stored more than once or not at all.
        assertEquals("Counter board", StandInServer.store().where("dids", "serialNo", "DID000000200").single().path("labelName").asText())

        // A DID already in a shop: the server's message on the error screen.
        val again = scan(AddDIDActivity::class.java, intent, "DID000000100")
        again.findViewById<EditText>(R.id.edit_sensor_name).setText("Menu")
        again.findViewById<View>(R.id.bt_next2).performClick()
        settle { again.findViewById<View>(R.id.view_area_err).visibility == View.VISIBLE }
        assertEquals("This DID is already installed.", again.findViewById<TextView>(R.id.tv_error_message).text.toString())
    }
}
