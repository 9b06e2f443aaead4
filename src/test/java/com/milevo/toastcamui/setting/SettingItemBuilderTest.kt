/*
 * Builds the rows of camera setting tabs with SettingItemBuilder.buildSettingItems from a Camera
 * and a CameraConfig parsed from JSON, then compares the whole row sequence as a list of codes
 * before spot-checking values. Each call gets the same all-null geofence, a null argument after it
 * and the Robolectric application. The general tab is checked for a cloud camera, the B2B action
 * tab for a recorder, and the network tab for a bare camera.
 */
package com.milevo.toastcamui.setting

import android.app.Application
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.util.JacksonHelper
import com.milevo.toastcamui.setting.fragment.SettingItemBuilder
import com.milevo.toastcamui.setting.model.SettingItem
import com.milevo.toastcamui.setting.model.SettingStorageItem
import com.milevo.toastcamui.setting.model.SettingSwitchItem
import com.milevo.toastcamui.setting.model.SettingTypedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rows of the camera settings tabs, built from a camera and its config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingItemBuilderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val geofence = CameraGeofence(null, null, null, null)

    private fun camera(json: String) = JacksonHelper.ObjectMapper.readValue(json, Camera::class.java)
    private fun config(json: String) = JacksonHelper.ObjectMapper.readValue(json, CameraConfig::class.java)
    /**
     * A typed row with a type reads as its type name, e.g. NAME; any other row, or one whose type
     * is null, reads as its class name, e.g. SettingItemHeader.
     */
    private fun codes(rows: List<Any>) = rows.map { (it as? SettingTypedItem)?.type?.name ?: it.javaClass.simpleName }

    @Test
    fun generalTabOfACloudCamera() {
        UserConfig.setEnabled(true)
        val rows = SettingItemBuilder.buildSettingItems(SettingTab.GENERAL,
            camera("""{"id":"c1","labelName":"Front","cloud":true,"recordType":"event","needUpgrade":"YES"}"""),
            config("""{"usageRate":45,"ledLight":"on","rotation":"off","mic":"on","micVolume":"7","motionDetect":"on","audioDetect":"on","timezone":"9, Asia/Seoul"}"""),
            geofence, null, context)
        // With needUpgrade YES, a SettingFirmwareUpgradeItem sits between FIRMWARE_VERSION and
        // CAMERA_DELETE, and MIC_VOLUME follows MIC with no divider between them.
        assertEquals(listOf("SettingItemHeader", "CLOUD", "SettingItemHeader", "SettingStorageItem", "SettingItemHeader",
            "RESOLUTION", "SettingDivideItem", "NIGHT_VISITON", "SettingDivideItem", "RATE", "SettingDivideItem", "LED",
            "SettingDivideItem", "MIRROR", "SettingDivideItem", "MIC", "MIC_VOLUME", "SettingDivideItem", "DETECT_TYPE",
            "SettingItemHeader", "NAME", "SettingDivideItem", "TIMEZONE", "SettingDivideItem", "NONE", "SettingDivideItem", "NONE",
            "SettingDivideItem", "FIRMWARE_VERSION", "SettingFirmwareUpgradeItem", "CAMERA_DELETE"), codes(rows))
        // usageRate 45 becomes progress 0.45, and the zero delta demands an exact float.
        assertEquals(0.45f, rows.filterIsInstance<SettingStorageItem>().single().progress, 0f)
        // Three switch rows, read in order as true, false, true, matching ledLight on, rotation
        // off and mic on.
        assertEquals(listOf(true, false, true), rows.filterIsInstance<SettingSwitchItem>().map { it.isChecked })
        // Finds the first SettingItem of the given type; it throws if there is none.
        val message = { type: String -> rows.filterIsInstance<SettingItem>().first { it.type?.name == type }.message.toString() }
        // The timezone value "9, Asia/Seoul" is shown as just the zone after the comma.
        assertEquals("Asia/Seoul", message("TIMEZONE"))
        // The config has no resolution key, yet the row reads HD.
        assertEquals("HD", message("RESOLUTION"))
        // With motionDetect and audioDetect both on, the row shows the combined motion-and-sound
        // text.
        assertEquals(context.getString(com.milevo.toastcamui.ToastCamResourceIds.detectMotionAndSound), message("DETECT_TYPE"))
    }

    @Test
    fun actionTabOfARecorderWithSecureMode() {
        val rows = SettingItemBuilder.buildSettingItems(SettingTab.ACTION_B2B,
            camera("""{"id":"c2","labelName":"NVR","cloud":true,"recorderType":"recorder"}"""),
            config("""{"secureMode":"on","securePassword":"1234","notifyOn":"on"}"""), geofence, null, context)
        assertEquals(listOf("SettingItemHeader", "SECURITY", "SettingDivideItem", "SECURITY_PASSWORD", "SettingItemHeader", "PUSH"),
            codes(rows))
        // The only SettingItem is the password row; with securePassword set, its title is the
        // change text.
        assertEquals(context.getString(com.milevo.toastcamui.ToastCamResourceIds.securityPasswordChange),
            rows.filterIsInstance<SettingItem>().single().title)
        // The network tab yields no rows from this builder.
        assertEquals(emptyList<Any>(), SettingItemBuilder.buildSettingItems(SettingTab.NETWORK,
            camera("""{"id":"c3"}"""), config("{}"), geofence, null, context))
    }
}
