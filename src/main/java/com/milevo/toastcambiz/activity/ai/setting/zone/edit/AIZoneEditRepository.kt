/*
 * Gives the AI zone editor its data in one singleton. It fetches the camera URI and existing
 * zones, and it creates, updates and deletes zones through Retrofit calls queued with enqueue.
 * Each network method reports its outcome only through its callback, passing null for a failed
 * request or an absent body. It also stores in private SharedPreferences which tip screens are to
 * be skipped, and it maps an editor Mode to the mode the editor actually starts in.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit

import android.content.Context
import android.content.SharedPreferences
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcambiz.api.aiService
import com.milevo.toastcambiz.api.aiZoneService
import com.milevo.toastcambiz.api.model.AIZone
import com.milevo.toastcambiz.api.model.AIZoneId
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.service.getCameraInfoWithConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AIZoneEditRepository {

    private object Host {
        /**
         * This is a getter, not a stored value, so each access reads API.aiService again.
         */
        val AI_SERVICE
            get() = API.aiService
    }

    /**
     * Only the camera is used to build the URI; the config returned alongside it is ignored, and a
     * null camera yields null.
     */
    fun fetchCameraUri(cameraId: String, callback: (ToastCamUri?) -> Unit) {
        getCameraInfoWithConfig(API.prefixCameraService, cameraId, false, false, callback = { camera, cameraConfig ->
            if (camera == null) {
                callback(null)
            } else {
                callback(ToastCamUri(camera))
            }
        })
    }

    fun fetchZones(type: AIZoneType, cameraId: String?, callback: (List<AreaView.Item>?) -> Unit) {
        // A null or blank id answers null at once without sending a request.
        if (cameraId == null || cameraId.isBlank()) {
            callback(null)
        } else {
            API.aiZoneService.getAlarmZone(cameraId, type.title).enqueue(object : Callback<AIZone> {
                override fun onFailure(call: Call<AIZone>, t: Throwable) {
                    callback(null)
                }

                override fun onResponse(call: Call<AIZone>, response: Response<AIZone>) {
                    val zone = response.body()
                    // An unsuccessful response has no body, so it yields null. Otherwise each zone
                    // becomes an item with its color defaulting to an empty string and its
                    // coordinates copied into a mutable list.
                    val areaItems = zone?.zones?.map {
                        AreaView.Item(it.color ?: "", it.zoneIndex, true, it.coordinate.toMutableList())
                    }
                    callback(areaItems)
                }
            })
        }
    }

    fun createZone(type: AIZoneType, cameraId: String, item: AreaView.Item, callback: (AIZoneId?) -> Unit) {
        // Coordinates are truncated to integers and joined with commas, e.g. data 10.7, 20.2,
        // 30.0, 40.9 is sent as "10,20,30,40".
        Host.AI_SERVICE
                .createAlarmZone(cameraId, type.title, item.color
                        , item.data.map { it.toInt().toString() }.reduce { acc: String, v: String -> acc + "," + v })
                .enqueue(object : Callback<AIZoneId> {
                    override fun onFailure(call: Call<AIZoneId>, t: Throwable) {
                        callback(null)
                    }

                    override fun onResponse(call: Call<AIZoneId>, response: Response<AIZoneId>) {
                        callback(response.body())
                    }
                })
    }

    fun deleteZone(type: AIZoneType, cameraId: String, item: AreaView.Item, callback: (Empty?) -> Unit) {
        // Without a zone index no request is sent; the callback instead receives a locally built
        // Empty carrying "nok".
        if (item.zoneIndex == null) {
            callback(Empty("nok", "result", null))
        } else {
            Host.AI_SERVICE
                    .deleteAlarmZone(cameraId, type.title, item.zoneIndex!!)
                    .enqueue(object : Callback<Empty> {
                        override fun onFailure(call: Call<Empty>, t: Throwable) {
                            callback(null)

                        }

                        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
                            callback(response.body())
                        }
                    })
        }
    }

    fun updateZone(type: AIZoneType, cameraId: String, item: AreaView.Item, callback: (Empty?) -> Unit) {
        // Same rule as deleteZone: an item without an index is answered locally, and no update
        // request is sent.
        if (item.zoneIndex == null) {
            callback(Empty("nok", "result", null))
        } else {
            Host.AI_SERVICE
                    .setAlarmZone(cameraId, type.title, item.zoneIndex!!, item.data
                            .map { it.toInt().toString() }.reduce { acc: String, v: String -> acc + "," + v })
                    .enqueue(object : Callback<Empty> {
                        override fun onFailure(call: Call<Empty>, t: Throwable) {
                            callback(null)
                        }

                        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
                            callback(response.body())
                        }
                    })
        }
    }

    /**
     * Only the two tip modes have a stored flag. For every other mode the key is null, so its tip
     * counts as never hidden and markTipShown stores nothing for it.
     */
    private val Mode.prefKey: String?
        get() {
            return when (this) {
                Mode.ADD_TIP -> "do_not_open_add_tip"
                Mode.EDIT_TIP -> "do_not_open_edit_tip"
                else -> null
            }
        }

    private fun Context.getPrefs(): SharedPreferences {
        // The preferences file is named after this object's simple class name and is private to
        // the app.
        return getSharedPreferences(AIZoneEditRepository::class.simpleName, Context.MODE_PRIVATE)
    }

    private fun tipHidden(context: Context, mode: Mode): Boolean {
        val key = mode.prefKey ?: return false
        return context.getPrefs().getBoolean(key, false)
    }

    /**
     * A tip mode falls through to its working mode once its tip has been marked shown: ADD_TIP
     * becomes IDEL and EDIT_TIP becomes EDIT. EDIT is kept as it is, and any other mode becomes
     * IDEL.
     */
    fun resolveMode(context: Context, mode: Mode): Mode {
        return when (mode) {
            Mode.ADD_TIP -> {
                if (tipHidden(context, mode)) Mode.IDEL
                else Mode.ADD_TIP
            }
            Mode.EDIT_TIP -> {
                if (tipHidden(context, mode)) Mode.EDIT
                else Mode.EDIT_TIP
            }
            Mode.EDIT -> Mode.EDIT
            else -> Mode.IDEL
        }
    }

    fun markTipShown(context: Context, mode: Mode) {
        // Sets the flag that makes resolveMode skip this tip from then on. The editor is opened
        // even for modes without a key, but nothing is written for them; apply saves in the
        // background.
        context.getPrefs().edit().also {
            if (mode.prefKey != null) {
                it.putBoolean(mode.prefKey, true)
                it.apply()
            }
        }
    }

    /**
     * Each tip mode has two tips, an image and a text resource apiece; every other mode gets null.
     */
    fun getTips(mode: Mode): ArrayList<AIZoneTip>? {
        return if (mode == Mode.ADD_TIP) {
            arrayListOf(
                    AIZoneTip(R.drawable.img_ai_zone_edit_guide_1, R.string.ai_zone_crteate_tip_1)
                    , AIZoneTip(R.drawable.img_ai_zone_edit_guide_2, R.string.ai_zone_crteate_tip_2)
            )
        } else if (mode == Mode.EDIT_TIP) {
            arrayListOf(
                    AIZoneTip(R.drawable.img_ai_zone_edit_guide_3, R.string.ai_zone_crteate_tip_3)
                    , AIZoneTip(R.drawable.img_ai_zone_edit_guide_4, R.string.ai_zone_crteate_tip_4)
            )
        } else {
            null
        }
    }
}
