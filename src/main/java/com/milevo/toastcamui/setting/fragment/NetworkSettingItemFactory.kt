/*
 * Builds the rows of a network settings screen and sends network setting requests for one camera.
 * loadNetworkConfig fetches the NetworkConfig.Item that createItems then turns into rows for the
 * chosen Network. Each row list is made of items, dividers, headers and buttons whose order the
 * adapter shows as given. Each request is enqueued on networkSettingService and reports back
 * through a small callback class, which hands the caller null on failure. The object holds no
 * state, so its calls can come in any order.
 */
package com.milevo.toastcamui.setting.fragment

import android.content.res.Resources
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamcore.net.networkSettingService
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.setting.model.NetworkSettingButtonItem
import com.milevo.toastcamui.setting.model.NetworkSettingDivideItem
import com.milevo.toastcamui.setting.model.NetworkSettingDivideItem2
import com.milevo.toastcamui.setting.model.NetworkSettingItem
import com.milevo.toastcamui.setting.model.NetworkSettingItemHeader

object NetworkSettingItemFactory {

    /**
     * Enqueues the request asynchronously. The callback gets the response body, or null when the
     * call fails.
     */
    fun changeNetwork(
        deviceType: DeviceType,
        cameraId: String,
        network: Network,
        callback: (Empty?) -> Unit
    ) {
        API.instance.networkSettingService.selectActiveNetwork(deviceType, cameraId, network)
            .enqueue(NetworkChangeCallback(callback))
    }

    /**
     * Sends a setDHCP request for the camera; DeviceRemoveCallback reports the body, or null.
     */
    fun deleteDevice(
        deviceType: DeviceType,
        cameraId: String,
        callback: (Empty?) -> Unit
    ) {
        API.instance.networkSettingService.setDHCP(deviceType, cameraId)
            .enqueue(DeviceRemoveCallback(callback))
    }

    /**
     * Forwards address, mask and gateway as given; this method does no format check.
     */
    fun setStaticIpConfig(
        deviceType: DeviceType,
        cameraId: String,
        address: String,
        mask: String,
        gateway: String,
        callback: (Empty?) -> Unit
    ) {
        API.instance.networkSettingService.setStaticIp(deviceType, cameraId, address, mask, gateway)
            .enqueue(StaticIpCallback(callback))
    }

    /**
     * The when has no else branch, so every Network value needs its own builder here.
     */
    fun createItems(
        resources: Resources,
        status: NetworkConfig.Item,
        currentNetwork: Network
    ): List<Any> = when (currentNetwork) {
        Network.NONE -> buildNoneItems(resources, status)
        Network.WIFI -> buildWifiItems(resources, status)
        Network.WIRE -> buildWireItems(resources, status)
        Network.LTE -> buildLteItems(resources, status)
    }

    private fun buildNoneItems(resources: Resources, status: NetworkConfig.Item): List<Any> = buildList {
        // The checks run in order LTE, Wi-Fi, wired. For example, with LTE and Wi-Fi both active,
        // the current network label reads installLte.
        val displayName = when {
            status.isLTEActive -> resources.getString(ToastCamResourceIds.installLte)
            status.isWiFiActive -> resources.getString(ToastCamResourceIds.installWifi)
            status.isWireActive -> resources.getString(ToastCamResourceIds.installWire)
            else -> resources.getString(ToastCamResourceIds.networkStateOff)
        }
        add(NetworkSettingButtonItem(ToastCamResourceIds.currentNetwork, displayName, DrawableIds.iconTint))
        // The spacer height is 8 dp converted to pixels with the current resources.
        add(NetworkSettingDivideItem2(DensityCache.dpToPx(8f, resources)))
        // Dividers only ever sit between two buttons. With LTE supported and wired not, the rows
        // are lteSetup, divider, wifiSetup. The Wi-Fi setup button is always present.
        if (status.isLTESupport) {
            add(NetworkSettingButtonItem(ToastCamResourceIds.lteSetup, null, DrawableIds.iconTint))
            add(NetworkSettingDivideItem())
        }
        add(NetworkSettingButtonItem(ToastCamResourceIds.wifiSetup, null, DrawableIds.iconTint))
        if (status.isWireSupport) {
            add(NetworkSettingDivideItem())
            add(NetworkSettingButtonItem(ToastCamResourceIds.wireSetup, null, DrawableIds.iconTint))
        }
    }

    private fun buildWifiItems(resources: Resources, status: NetworkConfig.Item): List<Any> = buildList {
        // The current-network header is added only for Wi-Fi-only devices.
        if (status.onlyWifi) {
            add(NetworkSettingItemHeader(resources.getString(ToastCamResourceIds.currentNetwork)))
        }
        val wifiStateStr = when {
            // The highlighted "on" label needs the link to be active and controlStatusOn to be
            // set. An active link with control off falls to the available check, so it shows
            // "off".
            status.isWiFiActive && status.controlStatusOn -> {
                PlaybackSpeedLabels.highlight(resources.getString(ToastCamResourceIds.networkStateOn))
            }
            status.isWiFiAvailable -> {
                resources.getString(ToastCamResourceIds.networkStateOff)
            }
            else -> {
                resources.getString(ToastCamResourceIds.networkStateUnavailable)
            }
        }
        add(
            NetworkSettingItem(
                resources.getString(ToastCamResourceIds.installWifi),
                wifiStateStr
            )
        )
        // The SSID row needs a non-blank SSID and Wi-Fi that is active or available. The
        // isNullOrBlank check above guarantees the non-null assertion holds.
        if (!status.ssid.isNullOrBlank() && (status.isWiFiActive || status.isWiFiAvailable)) {
            add(NetworkSettingDivideItem())
            val ssid = status.ssid!!
            // A signal level maps to an icon through getLevelDescRes only while Wi-Fi is active
            // and a strength is reported. Otherwise the row uses iconWifiNone.
            val signalIcon = status.networkSignalStrength.takeIf {
                status.isWiFiActive && it != null
            }?.let(PlaybackSpeedLabels::getLevelDescRes) ?: DrawableIds.iconWifiNone
            add(NetworkSettingItem(ssid, null, signalIcon))
        }
        // The IP address, subnet mask and gateway rows appear only when static IP is editable and
        // Wi-Fi is the active link.
        if (status.isStaticIpEditable && status.isWiFiActive) {
            add(NetworkSettingItemHeader(resources.getString(ToastCamResourceIds.ipSettingHeader)))
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkIp),
                    if (status.isWiFiActive) status.localIp else null
                )
            )
            add(NetworkSettingDivideItem())
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkSubnetmask),
                    if (status.isWiFiActive) status.subnetmask else null
                )
            )
            add(NetworkSettingDivideItem())
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkGateway),
                    if (status.isWiFiActive) status.gateway else null
                )
            )
        }
        // The Wi-Fi menu header and its two action buttons are always at the end of the list.
        add(NetworkSettingItemHeader(resources.getString(ToastCamResourceIds.wifiMenuHeader)))
        add(NetworkSettingButtonItem(ToastCamResourceIds.wifiActionTop, null, DrawableIds.iconTint))
        add(NetworkSettingDivideItem())
        add(NetworkSettingButtonItem(ToastCamResourceIds.wifiActionBottom, null, DrawableIds.iconTint))
    }

    private fun buildWireItems(resources: Resources, status: NetworkConfig.Item): List<Any> = buildList {
        val wireStateStr = when {
            status.isWireActive && status.controlStatusOn -> {
                PlaybackSpeedLabels.highlight(resources.getString(ToastCamResourceIds.networkStateOn))
            }
            status.isWireAvailable -> {
                resources.getString(ToastCamResourceIds.networkStateOff)
            }
            else -> {
                resources.getString(ToastCamResourceIds.networkStateUnavailable)
            }
        }
        add(
            NetworkSettingItem(
                resources.getString(ToastCamResourceIds.installWire),
                wireStateStr
            )
        )
        // Unlike the Wi-Fi and LTE builders, the IP section here depends only on
        // isStaticIpEditable. When the wire is not active, its three value rows are shown without
        // a value.
        if (status.isStaticIpEditable) {
            add(NetworkSettingItemHeader(resources.getString(ToastCamResourceIds.ipSettingHeader)))
            // The mode button shows DHCP or static from isDHCP, and no other mode exists.
            val modeRes = if (status.isDHCP) {
                ToastCamResourceIds.ipModeDhcp
            } else {
                ToastCamResourceIds.ipModeStatic
            }
            add(
                NetworkSettingButtonItem(
                    ToastCamResourceIds.ipMode,
                    resources.getString(modeRes),
                    DrawableIds.iconTint
                )
            )
            add(NetworkSettingDivideItem())
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkIp),
                    if (status.isWireActive) status.localIp else null
                )
            )
            add(NetworkSettingDivideItem())
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkSubnetmask),
                    if (status.isWireActive) status.subnetmask else null
                )
            )
            add(NetworkSettingDivideItem())
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkGateway),
                    if (status.isWireActive) status.gateway else null
                )
            )
        }
    }

    private fun buildLteItems(resources: Resources, status: NetworkConfig.Item): List<Any> = buildList {
        val lteStateStr = when {
            status.isLTEActive && status.controlStatusOn -> {
                PlaybackSpeedLabels.highlight(resources.getString(ToastCamResourceIds.networkStateOn))
            }
            status.isLTEAvailable -> {
                resources.getString(ToastCamResourceIds.networkStateOff)
            }
            else -> {
                resources.getString(ToastCamResourceIds.networkStateUnavailable)
            }
        }
        add(
            NetworkSettingItem(
                resources.getString(ToastCamResourceIds.installLte),
                lteStateStr
            )
        )
        // The vendor row is added only when networkVendor is non-blank, and its divider comes with
        // it.
        status.networkVendor?.takeIf { it.isNotBlank() }?.let {
            add(NetworkSettingDivideItem())
            // The level maps to an icon through getLevelTitleRes, not the getLevelDescRes used for
            // Wi-Fi. When LTE is inactive or no strength is reported, iconSignalNone is used.
            val signalIcon = status.networkSignalStrength.takeIf {
                status.isLTEActive && it != null
            }?.let(PlaybackSpeedLabels::getLevelTitleRes) ?: DrawableIds.iconSignalNone
            add(NetworkSettingItem(it, null, signalIcon))
        }
        // The IP rows need editable static IP and an active LTE link, the same rule as for Wi-Fi.
        if (status.isStaticIpEditable && status.isLTEActive) {
            add(NetworkSettingItemHeader(resources.getString(ToastCamResourceIds.ipSettingHeader)))
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkIp),
                    if (status.isLTEActive) status.localIp else null
                )
            )
            add(NetworkSettingDivideItem())
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkSubnetmask),
                    if (status.isLTEActive) status.subnetmask else null
                )
            )
            add(NetworkSettingDivideItem())
            add(
                NetworkSettingItem(
                    resources.getString(ToastCamResourceIds.networkGateway),
                    if (status.isLTEActive) status.gateway else null
                )
            )
        }
    }

    /**
     * The callback gets only the inner networkConfig item, which is the input createItems needs,
     * or null when the request or the body fails.
     */
    fun loadNetworkConfig(
        deviceType: DeviceType,
        cameraId: String,
        callback: (NetworkConfig.Item?) -> Unit
    ) {
        API.instance.networkSettingService.getNetworkConfig(deviceType, cameraId)
            .enqueue(NetworkConfigCallback(callback))
    }
}
