package com.milevo.toastcambiz.activity.camera

import android.app.AlertDialog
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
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
        base = StandInServer.start("stubs/seed.json")
        CookieStore.init(RuntimeEnvironment.getApplication())
        // Signs in as the seeded owner; the app's client keeps the session cookies.
        val http = API.createHttpClient()
        fun call(request: Request) = http.newCall(request).execute().use { it.header("Location") ?: it.body!!.string() }
        val form = FormBody.Builder().add("redirect_uri", "payco://login").add("id", "owner@example.com").add("password", "shop1234").build()
        val code = call(Request.Builder().url("$base/oauth2.0/authorize").post(form).build()).substringAfter("code=")
        val token = JSONObject(call(Request.Builder().url("$base/oauth2.0/token?grant_type=authorization_code&id_yn=Y&client_id=c&client_secret=s&code=$code")
            .post(FormBody.Builder().build()).build())).getString("access_token")
        call(Request.Builder().url("$base/json/biz/handyLogin/cookie?deviceType=phone&accessToken=$token").build())
    }

    @After
    fun stop() = StandInServer.stop()

    private fun settle(until: () -> Boolean = { false }) {
        for (i in 1..100) {
            if (until()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun FragmentActivity.tap(id: Int) {
        settle()
        findViewById<View>(id)!!.performClick()
        settle()
    }

    @Test
    fun qrCodeWiredInstallRegistersTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.barcode_sound}"), ShadowMediaPlayer.MediaInfo(500, 0))
        val activity = Robolectric.buildActivity(AddCameraActivity::class.java).setup().get()
        activity.tap(R.id.ly_barcode)
        activity.tap(R.id.nextButton)
        activity.tap(R.id.ly_v3_lite)
        activity.tap(R.id.btn_wire)
        activity.tap(R.id.btn_next) // the cabling guide
        activity.tap(R.id.btn_next) // DHCP
        activity.tap(R.id.btn_next) // show the code, after the confirmation
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()

        // The camera reads the code and, once online, registers with its key.
        val qr = (activity.findViewById<ImageView>(R.id.iv_qr_code)!!.drawable as BitmapDrawable).bitmap
        val settings = StandInCamera.readQrCode(qr)
        assertEquals("II", settings.path("f").asText())
        StandInCamera("TC9000000001").register(base, StandInCamera.installKey(settings))
        activity.tap(R.id.btn_next)

        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals(activity.getString(R.string.networkTypeWire), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "TC9000000001")[0].path("shopId").asText())
    }
}
