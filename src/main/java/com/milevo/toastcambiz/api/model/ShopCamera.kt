/*
 * Carries one shop camera record; every field is nullable, so missing values come in as null
 * instead of failing construction.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class ShopCamera(
        val id: String?,
        val shopId: String?,
        val accessCamera: String?,
        val thumbnailPath: String?,
        val shopName: String?,
        val labelName: String?,
        val recorderType: String?,
        val serialNo: String?,
        val regDate: Long?)
