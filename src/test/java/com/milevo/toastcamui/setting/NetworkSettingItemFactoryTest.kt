/*
 * Parses device networkConfig replies with the shared Jackson mapper and checks the rows that
 * NetworkSettingItemFactory.createItems builds for a given Network tab. With Network.NONE only the
 * button rows are compared, by id and order. With Network.WIFI rows are checked by position, by
 * title and as the last row. The Robolectric resources both build the rows and resolve the
 * expected strings.
 */
package com.milevo.toastcamui.setting

import android.app.Application
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamcore.util.JacksonHelper
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.setting.fragment.NetworkSettingItemFactory
import com.milevo.toastcamui.setting.model.NetworkSettingButtonItem
import com.milevo.toastcamui.setting.model.NetworkSettingItem
import com.milevo.toastcamui.setting.model.NetworkSettingItemHeader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The network tab's rows come from the device's networkConfig reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkSettingItemFactoryTest {
    private val res = RuntimeEnvironment.getApplication().resources

    /**
     * Returns only the inner networkConfig; the !! throws if the reply has none, so a bad fixture
     * fails loudly instead of handing null to the factory.
     */
    private fun item(json: String) = JacksonHelper.ObjectMapper.readValue(json, NetworkConfig::class.java).networkConfig!!

    @Test
    fun overviewOffersOnlyTheSupportedNetworks() {
        // Here lteSupport is 1 and wireSupport 0, and the expected buttons hold an LTE entry but
        // no wired one.
        val config = item("""{"code":"ok","networkConfig":{"networkActive":2,"networkAvailable":6,"lteSupport":1,"wireSupport":0}}""")
        val rows = NetworkSettingItemFactory.createItems(res, config, Network.NONE)
        // Keeping only buttons lets headers and plain rows vary without shifting the expected
        // order.
        val buttons = rows.filterIsInstance<NetworkSettingButtonItem>()
        assertEquals(listOf(ToastCamResourceIds.currentNetwork, ToastCamResourceIds.lteSetup, ToastCamResourceIds.wifiSetup), buttons.map { it.id })
        assertEquals(res.getString(ToastCamResourceIds.installWifi), buttons[0].message)
    }

    @Test
    fun wifiTabShowsStateSignalAndAddress() {
        // trimMargin drops everything up to the leading | on the second line, so the split JSON
        // reads as one object.
        val config = item("""{"code":"ok","networkConfig":{"ssid":"shop","networkActive":2,"networkAvailable":2,
            |"controlStatus":"on","staticIpEditable":true,"localIp":"10.0.0.5","networkSignalStrength":0.75}}""".trimMargin())
        val rows = NetworkSettingItemFactory.createItems(res, config, Network.WIFI)
        assertEquals(NetworkSettingItemHeader(res.getString(ToastCamResourceIds.currentNetwork)), rows[0])
        assertEquals(res.getString(ToastCamResourceIds.networkStateOn), (rows[1] as NetworkSettingItem).message.toString())
        // The 0.75 signal strength traces to the descSpeed075 drawable on the fourth row, titled
        // with the ssid and with a null message.
        assertEquals(NetworkSettingItem("shop", null, DrawableIds.descSpeed075), rows[3])
        assertEquals("10.0.0.5", rows.filterIsInstance<NetworkSettingItem>().first { it.title == res.getString(ToastCamResourceIds.networkIp) }.message)
        assertEquals(ToastCamResourceIds.wifiActionBottom, (rows.last() as NetworkSettingButtonItem).id)
    }
}
