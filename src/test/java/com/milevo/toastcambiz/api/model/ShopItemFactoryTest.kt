/*
 * Parses small JSON dashboard replies into MainShopDetail with JacksonHelper's mapper and checks,
 * in order, the classes of the rows that ShopItemFactory.getShopItems returns for them. The tests
 * vary only the controller list, the sensor list and the admin flag. The other getShopItems
 * arguments stay fixed inside rows, so every case runs with the same flags.
 */
package com.milevo.toastcambiz.api.model

import android.app.Application
import com.milevo.toastcambiz.activity.main.shop.model.*
import com.milevo.toastcambiz.activity.main.shop.model.ShopCamera
import com.milevo.toastcamcore.util.JacksonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rows of a shop's dashboard, as ShopItemFactory builds them from dashboard/v5/shops/{id}. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopItemFactoryTest {
    /**
     * Device fragments are spliced into the controllerList or shopEventByDevices arrays by detail.
     * The sensor fragment carries no deviceId, only the id inside its sensorInfo.
     */
    private val camera = """{"deviceType":"CAMERA","deviceId":"c1","cameraInfo":{"id":"c1","labelName":"Door","isShared":false}}"""
    private val hub = """{"deviceType":"IOTHUB","deviceId":"h1","iotHubInfo":{"id":"h1","controlStatus":"on"}}"""
    private val magnet = """{"deviceType":"SENSOR","sensorInfo":{"id":"s1","sensorType":"MAGNETIC","sensorStatus":"connected"}}"""

    /**
     * Either argument may be an empty string, which leaves that JSON array empty, as the
     * device-less test does with both.
     */
    private fun detail(controllers: String, sensors: String) = JacksonHelper.ObjectMapper.readValue(
        """{"code":"ok","shop":{"shopId":"7","shopName":"Cafe","controllerList":[$controllers]},"shopEventByDevices":[$sensors]}""",
        MainShopDetail::class.java)

    private fun rows(detail: MainShopDetail, isAdmin: Boolean) =
        ShopItemFactory.getShopItems(detail, 7L, isAdmin, false, true, false, false, false)

    @Test
    fun ownerShopWithCameraAndSensorListsSectionsThenGuides() {
        val rows = rows(detail(camera, magnet), isAdmin = false)
        assertEquals(listOf(ShopPadding::class, ShopCameraHeader::class, ShopCamera::class,
            ShopDivider::class, ShopSensorHeader::class, ShopSensor::class, ShopBlank::class,
            // no doorlock yet: its guide, whose header owns the card
            ShopDivider::class, ShopEmptySensorHeader::class, ShopEmptySensor::class,
            ShopDivider::class, ShopAddDevice::class, ShopDivider::class), rows.map { it::class })
        // The empty-sensor header must hold the very card object that follows it in the list; this
        // is checked by identity, not equality.
        assertSame(rows[9], (rows[8] as ShopEmptySensorHeader).child)
        assertEquals(1, (rows[1] as ShopCameraHeader).count)
    }

    @Test
    fun adminShopWithOnlyAHubGetsTheCameraBanner() {
        assertEquals(listOf(ShopPadding::class, ShopDivider::class, ShopBannerCamera::class),
            rows(detail(hub, ""), isAdmin = true).map { it::class })
    }

    @Test
    fun shopWithoutDevicesOffersCameraAndHub() {
        val rows = rows(detail("", ""), isAdmin = false)
        // Only the first three rows are compared, so the rows after the add-camera-and-hub card
        // are free to change without breaking this test.
        assertEquals(listOf(ShopPadding::class, ShopCameraAndIotHubHeader::class, ShopAddCameraAndIotHub::class),
            rows.take(3).map { it::class })
    }
}
