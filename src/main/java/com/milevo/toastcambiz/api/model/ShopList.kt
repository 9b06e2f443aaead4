/*
 * Holds a shop-list response that Jackson maps from JSON, with the shops array and the shopId,
 * shopName and cameraIds keys landing under renamed properties. Callers read the outcome through
 * isSuccessful, since the raw code stays private.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ShopList(
    private val code:String?,
    val errorCode:String?,
    val type: String?,
    val msg:String?,
    @JsonProperty("shops")val items: List<Shop>?
){
    @Keep
    data class Shop(
        @JsonProperty("shopId")val id:String?,
        @JsonProperty("shopName")val name:String?,
        val ownerId: String?,
        @JsonProperty("cameraIds") val cameras: List<String>?,
        val sensorExists: Boolean,
        val doorLockExists: Boolean,
        val posExists: Boolean,
        val staffExists: Boolean,
        val myShop: Boolean,
        val shareCameraAndEvent: Boolean,
        val shareClip: Boolean,
        val shareAccess: Boolean,
        val sharePos: Boolean,
        val didExists: Boolean,
        val shareDid: Boolean,
        val regDate: Long
    )

    @get:JvmName("isSuccessful")
    val isSuccessful by lazy{
        /**
         * A null code counts as failure, and because case is ignored, both "OK" and "ok" count as
         * success.
         */
        code?.equals("ok",true) ?: false
    }
}
