/*
 * Declares read-only extension properties on API that hand out shop-side service clients. Most are
 * built by API.createService, while the door-lock JSON and POS clients use
 * API.createServiceWithUrl with a path appended to API.Configuration.domain. Each lazy builds its
 * client on first read, under lazy's default synchronized mode, and returns that cached client
 * afterwards.
 */
@file:JvmName("APIKt")

package com.milevo.toastcambiz.api

import com.milevo.toastcambiz.api.shop.AIFaceService
import com.milevo.toastcambiz.api.shop.AIService
import com.milevo.toastcambiz.api.shop.AccessService
import com.milevo.toastcambiz.api.shop.DIDService
import com.milevo.toastcambiz.api.shop.DoorLockService
import com.milevo.toastcambiz.api.shop.DoorLockJsonService
import com.milevo.toastcambiz.api.shop.ETCService
import com.milevo.toastcambiz.api.shop.GEOService
import com.milevo.toastcambiz.api.shop.GroupService
import com.milevo.toastcambiz.api.shop.PosService
import com.milevo.toastcambiz.api.shop.SensorService
import com.milevo.toastcambiz.api.shop.ShareShopService
import com.milevo.toastcambiz.api.shop.ShopService
import com.milevo.toastcamcore.net.API

// Each service is created once and shared by every API receiver.
val API.accessService: AccessService by lazy { API.createService(AccessService::class) }

val API.didService: DIDService by lazy { API.createService(DIDService::class) }

val API.doorLockService: DoorLockService by lazy { API.createService(DoorLockService::class) }

/**
 * The base URL is worked out on first read only, so a domain D gives D + "json/", and a later
 * change to API.Configuration.domain does not reach the cached client.
 */
val API.doorLockJsonService: DoorLockJsonService by lazy {
    API.createServiceWithUrl(DoorLockJsonService::class, API.Configuration.domain + "json/")
}

val API.geoService: GEOService by lazy { API.createService(GEOService::class) }

val API.groupService: GroupService by lazy { API.createService(GroupService::class) }

/**
 * It has the same timing as doorLockJsonService: a domain D becomes D + "json/bizpos/", fixed when
 * the property is first read.
 */
val API.posService: PosService by lazy {
    API.createServiceWithUrl(PosService::class, API.Configuration.domain + "json/bizpos/")
}

val API.sensorService: SensorService by lazy { API.createService(SensorService::class) }

val API.shareShopService: ShareShopService by lazy { API.createService(ShareShopService::class) }

val API.shopService: ShopService by lazy { API.createService(ShopService::class) }

// The staff endpoints are in ShopService.
val API.staffService: ShopService get() = shopService

val API.aiService: AIService by lazy { API.createService(AIService::class) }

val API.aiFaceService: AIFaceService by lazy { API.createService(AIFaceService::class) }

val API.etcService: ETCService by lazy { API.createService(ETCService::class) }
