package com.milevo.toastcambiz.activity.camera

import android.Manifest
import android.content.Intent
import android.net.wifi.WifiManager
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcamui.R
import com.milevo.toastcambiz.activity.device.DeviceWifiChangeActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.common.AppStateManager
import androidx.viewpager.widget.ViewPager
import start.StartApp
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.DoneFragment
import com.milevo.toastcamui.install.fragment.model.ConnectType
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcambiz.activity.iothub.add.IotHubAddActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.StandInBleCamera
import stubs.device.StandInBleCameraV2
import stubs.server.StandInServer
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Camera and IoT hub install over Bluetooth (v1 and v2), the stand-in device answering on the phone's BLE radio. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BluetoothInstallTest.Radio::class])
class BluetoothInstallTest {
    /** The phone's GATT link: writes reach the camera and its replies come back on the radio's own thread, as a device's do. */
    @Implements(BluetoothGatt::class)
    class Radio : ShadowBluetoothGatt() {
        @RealObject lateinit var gatt: BluetoothGatt

        @Implementation
        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
            camera.write(characteristic.value)
            thread.execute { gattCallback.onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS) }
            thread.schedule({ notifyPhone(characteristic) }, 100, TimeUnit.MILLISECONDS) // a link's latency, before the screen that asked listens
            return true
        }

        /** A v2 camera's frames, as notifications of the characteristic once the phone turned them on by its descriptor. */
        private fun notifyPhone(characteristic: BluetoothGattCharacteristic) {
            val pieces = (camera as? StandInBleCameraV2)?.notifications ?: return
            if (!characteristic.getDescriptor(StandInBleCameraV2.CLIENT_CONFIG).value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return
            while (!isClosed) {
                val piece = pieces.poll() ?: return
                gattCallback.onCharacteristicChanged(gatt, BluetoothGattCharacteristic(characteristic.uuid, characteristic.properties, characteristic.permissions).apply { value = piece }, piece)
            }
        }

        @Implementation
        override fun writeDescriptor(descriptor: BluetoothGattDescriptor): Boolean {
            thread.execute { gattCallback.onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS) }
            return true
        }

        @Implementation
        override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
            thread.schedule({
                try { if (!isClosed) gattCallback.onCharacteristicRead(gatt, characteristic.apply { value = camera.read() }, BluetoothGatt.GATT_SUCCESS) } finally { reads.incrementAndGet() }
            }, 20, TimeUnit.MILLISECONDS)
            return true
        }

        /** The reads this link delivered. */
        val reads = AtomicInteger()

        companion object {
            lateinit var camera: StandInBleCamera
            val thread = Executors.newSingleThreadScheduledExecutor()
        }
    }

    private lateinit var camera: StandInBleCamera
    private lateinit var server: String
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = app.getSystemService(BluetoothManager::class.java).adapter

    @Before
    fun start() {
        server = AccountTest.login()
        camera = StandInBleCamera("TC9000000002", server, "ShopWiFi", "secret99")
        Radio.camera = camera
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        adapter.enable()
    }

    @After
    fun stop() = StandInServer.stop()

    private fun openList(): FragmentActivity {
        if (camera.hub) return Robolectric.buildActivity(IotHubAddActivity::class.java).setup().get().apply { tap(R.id.nextButton) }
        val activity = Robolectric.buildActivity(AddCameraActivity::class.java).setup().get()
        activity.tap(R.id.ly_bluetooth)
        activity.tap(R.id.nextButton)
        return activity
    }

    private fun message() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message).text.toString()

    /** The camera is in reach and advertising: the phone's scans find it; `answers`: it takes the connection; `atOnce`: its
     *  state (two reads: the reply, then NOTREADY) is read and handled before the phone's main thread goes on from the connect. */
    private fun advertise(answers: Boolean = true, atOnce: Boolean = false) {
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName(camera.name())
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val radio = Shadow.extract<Radio>(gatt)
            radio.addDiscoverableService(camera.service())
            if (answers) Radio.thread.execute { radio.notifyConnection(device.address) }
            val end = System.currentTimeMillis() + 5_000
            while (atOnce && radio.reads.get() < 2 && System.currentTimeMillis() < end) Thread.sleep(5)
        }
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanCallback.SCAN_FAILED_ALREADY_STARTED, ScanResult(device, null, -40, 0)) }
        settle()
    }

    /** Type select, Bluetooth, the prepare screen; the camera is found by the scan and tapped; `answers`: it takes the connection. */
    private fun connect(answers: Boolean = true, atOnce: Boolean = false): FragmentActivity {
        val activity = openList()
        advertise(answers, atOnce)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        return activity
    }

    /** From the beep (the hub's LED; the change button) to the chosen network's password and its confirmation. */
    private fun FragmentActivity.chooseWifi(password: String, first: () -> Unit = { tap(if (camera.hub) R.id.btn_led_next else R.id.btn_next) }) {
        first() // it beeped (its LED is on)
        settle { findViewById<ListView>(R.id.listView)?.count == 1 }
        findViewById<ListView>(R.id.listView)!!.performItemClick(null, 0, 0)
        settle()
        findViewById<EditText>(R.id.et_password)!!.setText(password)
        tap(R.id.btn_next) // the password
        tap(R.id.btn_next) // confirmed
    }

    /** Installed, the camera is on its shop's dashboard page (Riverside Cafe, the second): its camera header counts three. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun wifiInstallRegistersTheCamera() {
        AppStateManager.getInstance().noticeId = "1"
        val activity = connect()
        settle { camera.received.contains("{\"f\":\"SOUNDSTART\"}") }
        assertTrue(camera.received.contains("{\"f\":\"SOUNDSTART\"}"))
        activity.chooseWifi("secret99")
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "TC9000000002")[0].path("shopId").asText())
        assertEquals(activity.getString(R.string.networkTypeWifi), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
        activity.tap(R.id.btnConfirm)
        assertTrue(activity.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle()
        main.findViewById<ViewPager>(com.milevo.toastcambiz.R.id.viewPager).currentItem = 1
        StartApp.settle()
        val shown = StartApp.texts(main.window.decorView)
        assertTrue(shown, shown.contains("[Riverside Cafe]") && shown.contains("[(3)]")) // the two seeded cameras and the new one
    }

    /** A v2 camera: the phone answers its AES challenge, then the Wi-Fi install runs over notified frames. */
    @Test
    fun wifiInstallOverTheV2ProtocolRegistersTheCamera() {
        camera = StandInBleCameraV2("TC9000000002", server, "ShopWiFi", "secret99").also { Radio.camera = it }
        val activity = connect()
        activity.chooseWifi("secret99")
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals(listOf("01", "22", "05", "03"), camera.received.take(4)) // start, answer, state, beep
        assertEquals("09", camera.received.last())
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "TC9000000002")[0].path("shopId").asText())
    }

    @Test
    fun errorsOfTheV2Wizard() {
        // A wrong Wi-Fi password: the camera tells it cannot join, and the wizard says so.
        camera = StandInBleCameraV2("TC9000000002", server, "ShopWiFi", "secret99").also { Radio.camera = it }
        val activity = connect()
        activity.chooseWifi("wrong")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.bluetoothConnectingMessage), message())
        assertTrue(StandInServer.store().where("cameras", "serialNo", "TC9000000002").isEmpty())

        // A camera whose challenge the phone cannot read (keyed with another serial): no answer, and the wizard times out.
        camera = StandInBleCameraV2("TC9000000002", server, "ShopWiFi", "secret99").also { it.keySerial = "TC9000000003"; Radio.camera = it }
        connect()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(activity.getString(R.string.connect_timeout_message), message())
        assertEquals(listOf("01"), camera.received)
    }

    /** The camera answers at once: its state reaches the connecting screen before that screen has set its timeout. */
    @Test
    fun wiredInstallWithAStaticAddressRegistersTheCamera() {
        camera.state = "CON_IDLE:ETH"
        val activity = connect(atOnce = true)
        activity.tap(R.id.btn_next) // it beeped
        activity.tap(R.id.nextButton) // the cable is in
        activity.tap(R.id.tv_static)
        mapOf(R.id.et_ip to "192.168.0.50", R.id.et_subnetmask to "255.255.255.0", R.id.et_gateway to "192.168.0.1")
            .forEach { (id, text) -> activity.findViewById<EditText>(id)!!.setText(text) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.tap(R.id.btn_next)
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertTrue(camera.received.any { it.contains("\"ip\":\"192.168.0.50:255.255.255.0:192.168.0.1\"") })
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "TC9000000002")[0].path("shopId").asText())
        assertEquals(activity.getString(R.string.networkTypeWire), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
    }

    /** A wired camera set up again (not added): its done screen lists the address its controller reports, there being no Wi-Fi to match. */
    @Test
    fun wiredDoneScreenListsTheReportedAddress() {
        StandInServer.store().add("cameras", StandInServer.store().find("cameras", "C101")!!.deepCopy().put("id", "bySerialNo")) // answers bySerialNo/networkConfig
        val activity = Robolectric.buildActivity(AddCameraActivity::class.java).setup().get()
        DeviceInstallManager.navigateToFragment(DoneFragment.newInstance(DeviceType.CAMERA, NetworkType.WIRE, false, "TC1000000101"))
        settle { StartApp.texts(activity.window.decorView).contains("[192.168.0.20]") }
        assertTrue(StartApp.texts(activity.window.decorView).contains("[192.168.0.20]"))
    }

    @Test
    fun lteInstallRegistersTheCamera() {
        camera.state = "CON_IDLE:LTE"
        val activity = connect()
        activity.tap(R.id.btn_next) // it beeped
        activity.tap(R.id.nextButton) // LTE confirmed
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "TC9000000002")[0].path("shopId").asText())
        assertEquals(activity.getString(R.string.networkTypeLte), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
    }

    @Test
    fun lteInstallInJapanCarriesTheApnChosenFromThePresets() {
        val country = UserConfig.getCountry(app)
        UserConfig.setCountry(app, "jp")
        try {
            camera.state = "CON_IDLE:LTE"
            val activity = connect()
            activity.tap(R.id.btn_next) // it beeped
            settle { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 } // the preset, and manual entry
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle()
            assertEquals("lte.carrier.example", activity.findViewById<EditText>(R.id.editApn)!!.text.toString())
            activity.tap(R.id.btnNext) // the APN as preset
            activity.tap(R.id.nextButton) // LTE confirmed
            settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
            assertTrue(camera.received.toString(), camera.received.any { it.contains("\"lte\":\"Carrier JP:lte.carrier.example:user:pass:") })
            assertEquals("S100", StandInServer.store().where("cameras", "serialNo", "TC9000000002")[0].path("shopId").asText())
        } finally {
            UserConfig.setCountry(app, country)
        }
    }

    /** The Wi-Fi change screen of an installed device, opened as its settings open it. */
    private fun openWifiChange(generation: GenerationType, type: DeviceType, id: String, serial: String, connect: ConnectType) =
        Robolectric.buildActivity(DeviceWifiChangeActivity::class.java, DeviceWifiChangeActivity.createIntent(Robolectric.buildActivity(Activity::class.java).get(),
            generation, type, id, serial, connect)).setup().get()

    /** Over Bluetooth: the device is found by its serial number, shows its network, and moves to the new one. */
    private fun changeWifiOverBluetooth(generation: GenerationType, type: DeviceType, id: String, serial: String, devices: String, v2: Boolean = false) {
        StandInServer.store().find(devices, id).put("ssid", "OldWiFi")
        camera = (if (v2) StandInBleCameraV2(serial, server, "NewWiFi", "secret99") else StandInBleCamera(serial, server, "NewWiFi", "secret99")).also { it.hub = type == DeviceType.IOT_HUB; Radio.camera = it }
        val activity = openWifiChange(generation, type, id, serial, ConnectType.BLUETOOTH)
        settle { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() }
        advertise()
        settle { activity.findViewById<TextView>(R.id.tv_ssid) != null }
        assertEquals("OldWiFi", activity.findViewById<TextView>(R.id.tv_ssid)!!.text.toString())
        activity.chooseWifi("secret99") { activity.tap(R.id.btn_change) }
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("NewWiFi", StandInServer.store().where(devices, "serialNo", serial).single().path("ssid").asText())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun wifiChangeOverBluetoothMovesTheCameraToTheNewNetwork() = changeWifiOverBluetooth(GenerationType.V2, DeviceType.CAMERA, "C101", "TC1000000101", "cameras")

    @Test
    fun wifiChangeOverBluetoothMovesTheHubToTheNewNetwork() = changeWifiOverBluetooth(GenerationType.IOT_HUB, DeviceType.IOT_HUB, "H100", "IH1000000100", "iotHubs")

    /** The server can't be reached for the device list: the screen says so and closes, and does not wait on "connecting". */
    @Test
    fun wifiChangeOverBluetoothWithNoServerSaysSoAndCloses() {
        val url = System.getProperty("app.server")
        StandInServer.stop()
        System.setProperty("app.server", url) // the stand-in's address, now closed
        try {
            val activity = openWifiChange(GenerationType.V2, DeviceType.CAMERA, "C101", "TC1000000101", ConnectType.BLUETOOTH)
            settle { activity.isFinishing }
            assertTrue(activity.isFinishing)
            assertEquals(app.getString(R.string.lanChangeLoadFailed), ShadowToast.getTextOfLatestToast())
        } finally {
            System.clearProperty("app.server")
        }
    }

    /** Over v2 the change (0x0B) carries no install key: the device, on the new Wi-Fi, tells the server it is online by its serial number. */
    @Test
    fun wifiChangeOverTheV2ProtocolMovesTheCameraAndTheHub() {
        changeWifiOverBluetooth(GenerationType.V2, DeviceType.CAMERA, "C101", "TC1000000101", "cameras", v2 = true)
        assertEquals("0b", camera.received.last())
        changeWifiOverBluetooth(GenerationType.IOT_HUB, DeviceType.IOT_HUB, "H100", "IH1000000100", "iotHubs", v2 = true)
    }

    /** Over LAN: the server tells the device (on the shop's network) to join the Wi-Fi the phone sees, and it comes back online on it. */
    private fun changeWifiOverLan(generation: GenerationType, type: DeviceType, id: String, serial: String, devices: String) {
        StandInServer.store().find(devices, id).put("ssid", "OldWiFi")
        app.getSystemService(WifiManager::class.java).let { shadowOf(it).setScanResults(listOf(android.net.wifi.ScanResult().apply { SSID = "NewWiFi"; capabilities = "[WPA2-PSK-CCMP]"; level = -40 })) }
        val activity = openWifiChange(generation, type, id, serial, ConnectType.LAN)
        settle { activity.findViewById<TextView>(R.id.tvSsid) != null }
        assertEquals("OldWiFi", activity.findViewById<TextView>(R.id.tvSsid)!!.text.toString())
        activity.tap(R.id.btnWifiChange)
        activity.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        activity.chooseWifi("secret99") { settle() }
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("NewWiFi", StandInServer.store().find(devices, id).path("ssid").asText())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    @Config(shadows = [CameraInstallTest.TestWifiRadio::class])
    fun wifiChangeOverLanMovesTheHubToTheNewNetwork() = changeWifiOverLan(GenerationType.IOT_HUB, DeviceType.IOT_HUB, "H100", "IH1000000100", "iotHubs")

    @Test
    @Config(shadows = [CameraInstallTest.TestWifiRadio::class])
    fun wifiChangeOverLanMovesTheCameraToTheNewNetwork() = changeWifiOverLan(GenerationType.V2, DeviceType.CAMERA, "C101", "TC1000000101", "cameras")

    @Test
    fun iotHubWifiInstallRegistersTheHub() {
        camera.hub = true
        val activity = connect()
        activity.chooseWifi("secret99")
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("S100", StandInServer.store().where("iotHubs", "serialNo", "TC9000000002")[0].path("shopId").asText())
    }

    /** A v2 hub over Wi-Fi, then one on its cable (type LAN: the wizard takes the LAN branch). */
    @Test
    fun iotHubInstallOverTheV2ProtocolRegistersTheHub() {
        camera = StandInBleCameraV2("TC9000000002", server, "ShopWiFi", "secret99").also { it.hub = true; Radio.camera = it }
        var activity = connect()
        activity.chooseWifi("secret99")
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("S100", StandInServer.store().where("iotHubs", "serialNo", "TC9000000002")[0].path("shopId").asText())

        camera = StandInBleCameraV2("TC9000000003", server, "ShopWiFi", "secret99").also { it.hub = true; it.type = StandInBleCameraV2.LAN; Radio.camera = it }
        activity = connect()
        activity.tap(R.id.btn_led_next) // its LED is on
        activity.tap(R.id.nextButton) // the cable is in
        activity.tap(R.id.btn_next) // DHCP
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("S100", StandInServer.store().where("iotHubs", "serialNo", "TC9000000003")[0].path("shopId").asText())
        assertEquals(activity.getString(R.string.networkTypeWire), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
    }

    @Test
    fun iotHubLanInstallRegistersTheHub() {
        camera.hub = true
        camera.state = "CON_IDLE:ETH"
        val activity = connect()
        activity.tap(R.id.btn_led_next) // its LED is on
        activity.tap(R.id.nextButton) // the cable is in
        activity.tap(R.id.btn_next) // DHCP
        settle { activity.findViewById<TextView>(R.id.tvNetworkType) != null }
        assertEquals("S100", StandInServer.store().where("iotHubs", "serialNo", "TC9000000002")[0].path("shopId").asText())
        assertEquals(activity.getString(R.string.networkTypeWire), activity.findViewById<TextView>(R.id.tvNetworkType)!!.text.toString())
    }

    @Test
    fun errorsOfTheWizard() {
        // A wrong Wi-Fi password: the camera cannot join, and the wizard says so.
        val activity = connect()
        activity.chooseWifi("wrong")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.bluetoothConnectingMessage), message())
        assertTrue(StandInServer.store().where("cameras", "serialNo", "TC9000000002").isEmpty())

        // A camera that does not take the connection: after 30 s the wizard offers to retry.
        connect(answers = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(activity.getString(R.string.connect_timeout_message), message())

        // A scan that finds nothing: after 30 s the wizard says so.
        openList()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(activity.getString(R.string.scanTimeOutMessage), message())
    }
}
