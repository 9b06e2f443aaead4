/*
 * Adds a lazily built, cached AIZoneService client as an extension on API.
 */
@file:JvmName("ApiCommonKt")

package com.milevo.toastcambiz.api

import com.milevo.toastcambiz.api.shop.AIZoneService
import com.milevo.toastcamcore.net.API

val API.aiZoneService: AIZoneService by lazy { API.createService(AIZoneService::class) }
