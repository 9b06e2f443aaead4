package com.milevo.toastcambiz.activity.camera

import android.app.AlertDialog
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.widget.EditText
import android.widget.ListView
import com.fasterxml.jackson.databind.JsonNode
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamui.R
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.device.StandInCamera
import stubs.server.StandInServer
import java.time.Duration

/** Camera install wizards, the stand-in camera playing the device's part. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraInstallTest {
    private lateinit var base: String

    @Before
    fun start() {
        base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
    }

    @After
    fun stop() = StandInServer.stop()

    /** Type select, "V3 Lite", the chosen branch, then Next on the QR screen and its confirmation. */
    private fun openQrCode(generation: Int = R.id.ly_v3_lite, branch: (FragmentActivity) -> Unit): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.barcode_sound}"), ShadowMediaPlayer.MediaInfo(500, 0))
        val activity = Robolectric.buildActivity(AddCameraActivity::class.java).setup().get()
        activity.tap(R.id.ly_barcode)
        activity.tap(R.id.nextButton)
        activity.tap(generation)
        branch(activity)
        activity.tap(R.id.btn_next)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        return activity
    }

    private val wired: (FragmentActivity) -> Unit = {
        it.tap(R.id.btn_wire)
        it.tap(R.id.btn_next) // the cabling guide
        it.tap(R.id.btn_next) // DHCP
    }

    /** The QR code shown; the camera reads it and registers, and the wizard ends on its done screen. */
    private fun qrInstall(generation: Int = R.id.ly_v3_lite, branch: (FragmentActivity) -> Unit): Pair<FragmentActivity, JsonNode> {
        val activity = openQrCode(generation, branch)
        val qr = (activity.findViewById<ImageView>(R.id.iv_qr_code)!!.drawable as BitmapDrawable).bitmap
        val settings = StandInCamera.readQrCode(qr)
        StandInCamera("TC9000000001").register(base, StandInCamera.installKey(settings))
        settle { activity.findViewById<View>(R.id.btn_next)!!.isEnabled } // Next waits five seconds for the camera
        activity.tap(R.id.btn_next)
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "TC9000000001")[0].path("shopId").asText())
        return activity to settings
    }

    @Test
    fun qrCodeWiredInstallRegistersTheCamera() {
        val (activity, settings) = qrInstall(branch = wired)
        assertEquals(false, settings.has("ip")) // DHCP: no static address
        assertEquals(activity.getString(R.string.networkTypeWire), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
    }

    /** A V4 camera on its LTE modem (outside Japan: no APN asked): the code is the LTE install (x=3). */
    @Test
    fun qrCodeLteInstallRegistersTheCamera() {
        val (activity, settings) = qrInstall(R.id.ly_v4) {
            it.tap(R.id.btn_lte)
            it.tap(R.id.btn_next) // the LTE guide
        }
        assertEquals("3", settings.path("x").asText())
        assertEquals(activity.getString(R.string.networkTypeLte), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
    }

    /** The phone's Wi-Fi radio: a scan's results come when the test broadcasts them (Robolectric's answers each scan at once, and the app scans again on each answer). */
    @Implements(WifiManager::class)
    class TestWifiRadio : ShadowWifiManager() {
        @Implementation
        public override fun startScan() = true
    }

    @Test
    @Config(shadows = [TestWifiRadio::class])
    fun qrCodeWiFiInstallCarriesTheChosenNetwork() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "ShopWiFi"; capabilities = "[WPA2-PSK-CCMP]"; level = -40 }))
        val (activity, settings) = qrInstall {
            it.tap(R.id.btn_wifi)
            it.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            settle()
            val list = it.findViewById<ListView>(R.id.listView)!!
            list.performItemClick(null, 0, 0)
            settle()
            it.findViewById<EditText>(R.id.et_password)!!.setText("secret99")
            it.tap(R.id.btn_next) // the password
            it.tap(R.id.btn_next) // confirmed
        }
        assertEquals(listOf("ShopWiFi", "secret99"), settings.path("argument").asText().split(":").let { listOf(it[0], it[2]) })
        assertEquals(activity.getString(R.string.networkTypeWifi), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
    }

    @Test
    fun noQrCodeWithoutAnInstallKey() {
        // Signed out, the server issues no key: the code is "not ready" and none is shown.
        API.createHttpClient().newCall(Request.Builder().url("$base/json/biz/logout").build()).execute().close()
        val activity = openQrCode(branch = wired)
        assertEquals(activity.getString(R.string.barcode_not_ready), ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<ImageView>(R.id.iv_qr_code)!!.drawable)
    }

    @Test
    fun qrCodeShownOnceAKeyCanBeHadAgain() {
        // The first key request fails signed out; signed in again, the next tap loads a key and the one after shows it.
        API.createHttpClient().newCall(Request.Builder().url("$base/json/biz/logout").build()).execute().close()
        val activity = openQrCode(branch = wired)
        AccountTest.login()
        val qr = activity.findViewById<ImageView>(R.id.iv_qr_code)!!
        for (i in 1..10) {
            if (qr.drawable != null) break
            activity.tap(R.id.btn_next)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle()
        }
        assertNotNull(qr.drawable)
    }
}
