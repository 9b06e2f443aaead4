/*
 * Models a camera as the service reports it, read and written by Jackson, with getters that turn
 * raw status strings and numbers into flags and time spans. The constructor parameters come from
 * the JSON. The body vars (shared, shopName, isDemo and the two extra-stream fields) sit outside
 * what the data class compares and copies. The secondary constructor attaches a fetched config and
 * carries those vars across by hand. A parcel holds the camera as one JSON string, which CREATOR
 * parses back.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcamcore.util.JacksonHelper

/**
 * A camera as the cloud service sends it (`cameras/{id}`), with its config once fetched.
 * Parcelled as its own JSON.
 */
@Keep
data class Camera(
    val code: String? = null,
    val id: String? = null,
    val labelName: String? = null,
    val timezone: String? = null,
    @JsonProperty("thumbnailPath") private val _thumbnailPath: String? = null,
    val serialNo: String? = null,
    val modelName: String? = null,
    val shopId: String? = null,
    val serviceType: String? = null,
    val controlStatus: String? = null,
    val recordType: String? = null,
    val recorderType: String? = null,
    val streamStatus: String? = null,
    val streamStatusConfig: String? = null,
    val cloud: Boolean? = null,
    val saveEndDate: Long? = null,
    val installDate: Long? = null,
    val lastAgingDate: Long? = null,
    val needUpgrade: String? = null,
    val firmwareStatus: String? = null,
    val mediaStreamURL: String? = null,
    val extraStreamStatus: String? = null,
    val hasClipPermission: Boolean? = null,
    val hasConfigPermission: Boolean? = null,
    @get:JsonProperty("isClipSupport") val isClipSupport: Int? = null,
    @get:JsonProperty("isAudioSupport") val isAudioSupport: Int? = null,
    @get:JsonProperty("isAiSupport") val isAiSupport: Int? = null,
    @get:JsonProperty("isAlarmZoneCfgSupport") val isAlarmZoneCfgSupport: Int? = null,
    @get:JsonProperty("isPTSupport") val isPTSupport: Int? = null,
    @get:JsonProperty("isZoomSupport") val isZoomSupport: Int? = null,
    @get:JsonProperty("isPushSupport") val isPushSupport: Int? = null,
    val aiType: Int? = null,
    val config: CameraConfig? = null
) : Parcelable {
    // Declared in the body, so equals, hashCode and copy leave it out; the secondary constructor
    // copies it explicitly.
    var shared: Boolean = false
    var shopName: String? = null
    // The annotation keeps the JSON name isDemo, which Jackson would otherwise shorten to demo for
    // a Boolean is-getter.
    @get:JsonProperty("isDemo") var isDemo: Boolean = false
    var hasExtraStreamPermission: Boolean = false
    var mediaExtraBroadcastId: String? = null

    // Copies every constructor field from camera but puts config in place of camera.config, then
    // carries over the five body vars that copy(config = config) would drop.
    constructor(camera: Camera, config: CameraConfig) : this(camera.code, camera.id, camera.labelName,
        camera.timezone, camera._thumbnailPath, camera.serialNo, camera.modelName, camera.shopId, camera.serviceType,
        camera.controlStatus, camera.recordType, camera.recorderType, camera.streamStatus, camera.streamStatusConfig,
        camera.cloud, camera.saveEndDate, camera.installDate, camera.lastAgingDate, camera.needUpgrade,
        camera.firmwareStatus, camera.mediaStreamURL, camera.extraStreamStatus, camera.hasClipPermission,
        camera.hasConfigPermission, camera.isClipSupport, camera.isAudioSupport, camera.isAiSupport,
        camera.isAlarmZoneCfgSupport, camera.isPTSupport, camera.isZoomSupport, camera.isPushSupport, camera.aiType, config) {
        // These assignments run after the primary constructor, so they overwrite the defaults of
        // false and null.
        shared = camera.shared
        isDemo = camera.isDemo
        hasExtraStreamPermission = camera.hasExtraStreamPermission
        mediaExtraBroadcastId = camera.mediaExtraBroadcastId
        shopName = camera.shopName
    }

    // A missing code counts as success; otherwise only "ok" in any letter case succeeds, such as
    // "OK".
    @get:JsonIgnore val isSuccessful: Boolean get() = code == null || code.equals("ok", true)
    @get:JsonIgnore val isShared: Boolean get() = shared

    val thumbnailPath: String? get() = _thumbnailPath?.let { if (it.contains("http")) it else "https://$it" }

    // A null recorderType gives false.
    @get:JsonIgnore val isDvr: Boolean get() = recorderType?.equals("recorder", ignoreCase = true) ?: false

    // Built anew on each read from the current status fields.
    @get:JsonIgnore val cameraError: CameraError
        get() = CameraError(controlStatus, recordType, recorderType, streamStatus, streamStatusConfig, saveEndDate)

    /** Same rule as [Shop.Camera.isCloudAvailable]. */
    @get:JsonIgnore val isCloudAvailable: Boolean
        get() = cloud == true && (saveEndDate ?: Long.MAX_VALUE) > System.currentTimeMillis() && recordType != "na"

    /** How far back the cloud keeps video, from the service type ("30d", "2w", "1m", "1y", "24h"); one day without. */
    @get:JsonIgnore val cloudLimitTime: Long
        get() {
            // One day in milliseconds: 86,400,000.
            val day = 24L * 60 * 60 * 1000
            // Falls back to one day when cloud storage is unavailable, the service type is null,
            // or the type is shorter than two characters.
            val type = serviceType?.takeIf { isCloudAvailable && it.length > 1 } ?: return day
            // Everything before the last character must be a whole number: "30d" gives 30, while
            // "xd" falls back to one day.
            val count = type.dropLast(1).toLongOrNull() ?: return day
            // The last character picks the unit: "24h" gives 24 × 86,400,000 / 24, one day; "2w"
            // gives 14 days; "1m" 30 days; "1y" 365 days. Any other letter, such as 'd', counts
            // days, so "30d" is 2,592,000,000 ms.
            return when (type.last()) { 'h' -> count * day / 24; 'w' -> count * 7 * day; 'm' -> count * 30 * day; 'y' -> count * 365 * day; else -> count * day }
        }

    // The same value as saveEndDate, and null when the service sent none.
    @get:JsonIgnore val cloudEndTime: Long? get() = saveEndDate

    // Returns cloudLimitTime unchanged, a span in milliseconds.
    fun minCvrTimestamp(): Long = cloudLimitTime

    // A null needUpgrade compares unequal, so the result is false.
    fun shouldFirmwareUpgrade(): Boolean = needUpgrade.equals("yes", true)

    // Complete when no upgrade is pending and the status is not "upgrading" in any case; a null
    // status counts as not upgrading.
    fun isFirmwareUpdateComplete(): Boolean = !shouldFirmwareUpgrade() && !firmwareStatus.equals("upgrading", true)

    // A null isPushSupport differs from 0, so an unreported value allows push; only an explicit 0
    // turns it off.
    fun canUsePush(): Boolean = isPushSupport != 0

    // Only "on" in any letter case counts; null gives false.
    fun hasExtraStream(): Boolean = extraStreamStatus.equals("on", true)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole camera goes in as one JSON string, so the parcel holds whatever Jackson
        // serializes.
        dest.writeString(JacksonHelper.ObjectMapper.writeValueAsString(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Camera> {
            // Reads the single string that writeToParcel wrote and parses it with the same mapper.
            override fun createFromParcel(source: Parcel): Camera =
                JacksonHelper.ObjectMapper.readValue(source.readString(), Camera::class.java)

            override fun newArray(size: Int): Array<Camera?> = arrayOfNulls(size)
        }
    }
}
