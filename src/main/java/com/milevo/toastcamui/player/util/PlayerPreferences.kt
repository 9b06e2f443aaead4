/*
 * Stores the player's settings in one private SharedPreferences file, with one getter and one
 * setter for each key. Getters return fixed defaults when a key has never been written. Every
 * setter goes through one typed writer that saves asynchronously, while clearing saves
 * synchronously.
 */
package com.milevo.toastcamui.player.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings

object PlayerPreferences {

    /**
     * The file name is the object's simple class name, so every getter and setter here shares the
     * same file.
     */
    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PlayerPreferences::class.simpleName, Context.MODE_PRIVATE)

    /**
     * Only String, Int, Long, Float and Boolean values are written; any other type, including
     * null, leaves the editor unchanged, so apply() stores nothing for that key.
     */
    private fun putValue(context: Context, key: String, value: Any?) {
        getPrefs(context).edit().apply {
            // The when picks the typed put call from the runtime type, so passing a Long writes
            // with putLong and must be read back with getLong under the same key.
            when(value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> {}
            }
        }.apply()
    }

    /**
     * commit() blocks until the file is written, so the cleared state is already on disk when this
     * returns.
     */
    @SuppressLint("ApplySharedPref")
    fun clearAll(context: Context) {
        getPrefs(context).edit().clear().commit()
    }

    fun getPlayBrightness(context: Context): Float {
        return getPrefs(context).getFloat("playBrightness", 0.5F)
    }
    fun getPlayCvrSpeed(context: Context): Int {
        return getPrefs(context).getInt("playCvrSpeed", 1)
    }
    fun getFirmwareUpgrade(context: Context): Boolean {
        return getPrefs(context).getBoolean("firmwareUpgrade", true)
    }
    fun getPlayKeepForever(context: Context): Boolean {
        return getPrefs(context).getBoolean("playKeepForever", false)
    }
    fun getPlayOnlyOnWifi(context: Context): Boolean {
        return getPrefs(context).getBoolean("playOnlyOnWifi", true)
    }
    fun getPlayTapSeekSec(context: Context): Long {
        return getPrefs(context).getLong("playTapSeekSec", 10000L)
    }
    fun getPlayZoomLevelName(context: Context): String? {
        // Returns "10h" only when the key is absent; the setter accepts only non-null names.
        return getPrefs(context).getString("playZoomLevelName", "10h")
    }
    fun getPopupPlay(context: Context): Boolean {
        return getPrefs(context).getBoolean("popupPlay", false)
    }

    /**
     * Popup play needs both the overlay permission and the user's popupPlay setting. Below API 23
     * (M), Settings.canDrawOverlays does not exist, so the permission is treated as granted and
     * only the setting decides.
     */
    fun isPopupPlayAllowed(context: Context): Boolean {
        val overlayPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context)
        else true
        return overlayPermissionGranted && getPopupPlay(context)
    }

    /**
     * Each setter writes a single key through putValue, so the change is saved asynchronously but
     * a read made right after already sees the new value.
     */
    fun setPlayBrightness(context: Context, brightness: Float) {
        putValue(context, "playBrightness", brightness)
    }
    fun setPlayCvrSpeed(context: Context, speed: Int) {
        putValue(context, "playCvrSpeed", speed)
    }
    fun setFirmwareUpgrade(context: Context, enable: Boolean) {
        putValue(context, "firmwareUpgrade", enable)
    }
    fun setPlayKeepForever(context: Context, enable: Boolean) {
        putValue(context, "playKeepForever", enable)
    }
    fun setPlayOnlyOnWifi(context: Context, enable: Boolean) {
        putValue(context, "playOnlyOnWifi", enable)
    }
    fun setPlayTapSeekSec(context: Context, sec: Long) {
        putValue(context, "playTapSeekSec", sec)
    }
    fun setPlayZoomLevelName(context: Context, name: String) {
        putValue(context, "playZoomLevelName", name)
    }
    fun setPopupPlay(context: Context, enable: Boolean) {
        putValue(context, "popupPlay", enable)
    }

}
