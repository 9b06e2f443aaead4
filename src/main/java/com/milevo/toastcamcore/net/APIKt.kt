/*
 * Exposes each network service interface as an extension property on API, backed by a private
 * top-level lazy that builds the client through API.instance on first read. The getters ignore
 * their receiver, so every API value yields the same object for a given service for the life of
 * the process. Most services are built with createService. The Google login, YouTube live and LTE
 * APN preset services use createServiceWithUrl with an explicit base address instead. Kotlin's
 * default lazy is synchronized, so concurrent first reads still create a single instance.
 */
@file:JvmName("APIKt")

package com.milevo.toastcamcore.net

import com.milevo.toastcamcore.net.service.AccountService
import com.milevo.toastcamcore.net.service.CameraApi
import com.milevo.toastcamcore.net.service.CameraConfigApi
import com.milevo.toastcamcore.net.service.CameraService
import com.milevo.toastcamcore.net.service.ClipApi
import com.milevo.toastcamcore.net.service.ControllerApi
import com.milevo.toastcamcore.net.service.DemoCameraApi
import com.milevo.toastcamcore.net.service.DeviceApi
import com.milevo.toastcamcore.net.service.DeviceNetworkApi
import com.milevo.toastcamcore.net.service.GoogleAuthApi
import com.milevo.toastcamcore.net.service.InstallApi
import com.milevo.toastcamcore.net.service.LteApnPresetApi
import com.milevo.toastcamcore.net.service.NoticeApi
import com.milevo.toastcamcore.net.service.NotifyConfigApi
import com.milevo.toastcamcore.net.service.ShareCameraService
import com.milevo.toastcamcore.net.service.YouTubeLiveService

/**
 * The receiver is unused, and the value comes from cameraServiceLazy. The first read on any thread
 * creates the service, and later reads return that same object.
 */
val API.cameraService: CameraApi
    get() = cameraServiceLazy.value

/**
 * CameraService is a different interface from CameraApi above, with its own lazy holder and its
 * own created client.
 */
val API.prefixCameraService: CameraService
    get() = prefixCameraServiceLazy.value

val API.sharedCameraService: ShareCameraService
    get() = sharedCameraServiceLazy.value

val API.demoCameraService: DemoCameraApi
    get() = demoCameraServiceLazy.value

val API.cameraNotifyService: NotifyConfigApi
    get() = cameraNotifyServiceLazy.value

val API.cameraClipService: ClipApi
    get() = cameraClipServiceLazy.value

val API.cameraConfigService: CameraConfigApi
    get() = cameraConfigServiceLazy.value

val API.noticeService: NoticeApi
    get() = noticeServiceLazy.value

val API.installService: InstallApi
    get() = installServiceLazy.value

val API.userService: AccountService
    get() = userServiceLazy.value

val API.controllerService: ControllerApi
    get() = controllerServiceLazy.value

val API.deviceService: DeviceApi
    get() = deviceServiceLazy.value

val API.networkSettingService: DeviceNetworkApi
    get() = networkSettingServiceLazy.value

val API.googleLoginService: GoogleAuthApi
    get() = googleLoginServiceLazy.value

val API.youTubeLiveStreamService: YouTubeLiveService
    get() = youTubeLiveStreamServiceLazy.value

val API.lteApnPresetService: LteApnPresetApi
    get() = lteApnPresetServiceLazy.value

/**
 * Each holder reads API.instance when it is first evaluated, not when this file loads. If creation
 * throws, the lazy stays uninitialized and the next read tries again.
 */
private val cameraServiceLazy = lazy { API.instance.createService(CameraApi::class) }

private val prefixCameraServiceLazy = lazy { API.instance.createService(CameraService::class) }

private val sharedCameraServiceLazy = lazy { API.instance.createService(ShareCameraService::class) }

private val demoCameraServiceLazy = lazy { API.instance.createService(DemoCameraApi::class) }

private val cameraNotifyServiceLazy = lazy { API.instance.createService(NotifyConfigApi::class) }

private val cameraClipServiceLazy = lazy { API.instance.createService(ClipApi::class) }

private val cameraConfigServiceLazy = lazy { API.instance.createService(CameraConfigApi::class) }

private val noticeServiceLazy = lazy { API.instance.createService(NoticeApi::class) }

private val installServiceLazy = lazy { API.instance.createService(InstallApi::class) }

private val userServiceLazy = lazy { API.instance.createService(AccountService::class) }

private val controllerServiceLazy = lazy { API.instance.createService(ControllerApi::class) }

private val deviceServiceLazy = lazy { API.instance.createService(DeviceApi::class) }

private val networkSettingServiceLazy = lazy { API.instance.createService(DeviceNetworkApi::class) }

/**
 * This holder and the next pin their service to a literal host through API.Configuration.server,
 * so they never follow API.Configuration.instance.webDomain.
 */
private val googleLoginServiceLazy = lazy { API.instance.createServiceWithUrl(GoogleAuthApi::class, API.Configuration.server("https://accounts.google.com/")) }

private val youTubeLiveStreamServiceLazy = lazy { API.instance.createServiceWithUrl(YouTubeLiveService::class, API.Configuration.server("https://www.googleapis.com/")) }

/**
 * webDomain is read only once, on first access. A later configuration change does not rebind this
 * service.
 */
private val lteApnPresetServiceLazy = lazy { API.instance.createServiceWithUrl(LteApnPresetApi::class, API.Configuration.instance.webDomain) }
