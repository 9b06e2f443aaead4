/*
 * Checks how the install screens' listener registries route parsed device replies.
 * BluetoothEventListenerFactory gives a registry per BLE protocol. Handlers are registered per
 * install step, and each returns the next command or null. Status replies are looked up with
 * getStatusHandler by status and other results with getResponseHandler by class. The v2 test
 * parses binary frames with toResponse; the v1 tests parse strings with parseResponse, and each
 * checks which handler a reply reaches by the command returned or a flag set.
 */
package com.milevo.toastcamui.install

import android.app.Application
import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.command.CommandFactoryProvider
import com.milevo.toastcamcore.hardware.bluetooth.command.v1.parseResponse
import com.milevo.toastcamcore.hardware.bluetooth.command.v2.toResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.LanModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The install screens answer the device's replies through the registry of its protocol: status
 * replies by status, results by class, as core parses them from the v1 strings and v2 frames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReplyDispatchTest {

    @Test
    fun v2RepliesReachTheStepRegisteredForThem() {
        val v2 = CommandFactoryProvider.forProtocol(BleProtocol.V2)
        val registry = BluetoothEventListenerFactory.createEventListener(BleProtocol.V2)
        // The setup and install handlers both answer with the v2 con-status command, which the
        // assertions compare by equality.
        registry.registerSetupResult { v2.buildConStatusCommand() }
        registry.registerInstallResult { v2.buildConStatusCommand() }
        var registered = false
        registry.registerDeviceInfo { registered = true; null }

        val connecting = toResponse(0x06, 0, byteArrayOf(2, 0x20)) as ConStatusResponse
        // Whichever handler the registry holds for the connecting status must return the
        // con-status command.
        assertEquals(v2.buildConStatusCommand(), registry.getStatusHandler(connecting.status)!!(connecting))
        val installed = toResponse(0x0a, 0, ByteArray(0)) as BluetoothResponse
        assertEquals(v2.buildConStatusCommand(), registry.getResponseHandler(installed.javaClass)!!(installed))
        val complete = toResponse(0x06, 0, byteArrayOf(2, 0x12)) as ConStatusResponse
        // This status's handler returns null, and registered turning true shows the device-info
        // handler is the one that ran.
        assertNull(registry.getStatusHandler(complete.status)!!(complete))
        assertEquals(true, registered)

        // Registering null removes the class entry, so the lookup then returns null.
        registry.registerInstallResult(null)
        assertNull(registry.getResponseHandler(installed.javaClass))
    }

    @Test
    fun v1WifiListAndStatusStringsUseTheV1Registry() {
        val v1 = CommandFactoryProvider.forProtocol(BleProtocol.V1)
        val registry = BluetoothEventListenerFactory.createEventListener(BleProtocol.V1)
        registry.registerWifiResult { v1.buildConStatusCommand() }
        registry.registerDeviceInfo { v1.buildWiFiListCommand() }

        val list = """{"f":"WL","e":"ok","t":"5","WL":[]}""".parseResponse() as BluetoothResponse
        // The wifi-list reply's class is routed to the wifi-result handler, which answers with the
        // v1 con-status command.
        assertEquals(v1.buildConStatusCommand(), registry.getResponseHandler(list.javaClass)!!(list))
        val complete = "CON_COMPLETE".parseResponse() as ConStatusResponse
        // "CON_COMPLETE" reaches the device-info handler, which answers with the wifi-list
        // command.
        assertEquals(v1.buildWiFiListCommand(), registry.getStatusHandler(complete.status)!!(complete))
    }

    @Test
    fun v1ConnectionInfoAndRegistrationReachTheirOwnSteps() {
        val registry = BluetoothEventListenerFactory.createEventListener(BleProtocol.V1)
        var info: BluetoothResponse? = null
        var registered = false
        registry.registerScanResult { info = it; null }
        registry.registerDeviceInfo { registered = true; null }

        // The connection-info reply parses to a LanModel, whose class leads to the scan-result
        // handler.
        val lan = """{"f":"CI","e":"ok","ip":"10.0.0.2"}""".parseResponse() as LanModel
        registry.getResponseHandler(lan.javaClass)!!(lan)
        val complete = "CON_COMPLETE:ETH".parseResponse() as ConStatusResponse
        registry.getStatusHandler(complete.status)!!(complete)
        // assertSame shows the handler receives the very object that was parsed.
        assertSame(lan, info)
        assertEquals(true, registered)
    }
}
