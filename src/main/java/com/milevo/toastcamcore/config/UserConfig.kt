/*
 * Holds user settings in a private SharedPreferences file named after the object, plus two flags
 * kept only in memory. Getters read with a fallback default, and setters go through putPreference,
 * which writes in the background with apply; clearPreferences instead wipes everything
 * synchronously. Login and user ids pass both the key and the value through CryptoHelpers with the
 * same fixed key string, so reads must rebuild the stored key the same way. The stored country
 * drives the locale: jp in any case selects Japanese.
 */
package com.milevo.toastcamcore.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.milevo.toastcamcore.util.CryptoHelpers
import sdk.auth.core.account.idp.IdentityProvider
import java.util.Locale

object UserConfig {
  /**
   * Exposes the object to Java callers as a static field, so UserConfig.instance works from Java.
   */
  @JvmField val instance = this

  /**
   * The Int of each entry is what is stored under homeAutoPlay; getHomeAutoPlay returns that raw
   * Int, and ALWAYS (0) when nothing is stored.
   */
  enum class HOME_AUTO_PLAY_CONDITION(private val value: Int) {
    ALWAYS(0), WIFI(1), OFF(2);

    fun getValue(): Int {
      return value
    }
  }

  /**
   * Kept in memory only, so it is true again on each process start; sessionFlag likewise is never
   * persisted.
   */
  private var enabled = true
  var sessionFlag = false

  private fun decryptValue(data: String): String {
    return CryptoHelpers.decrypt(".toastcamcore.config.UserConfig.", data)
  }

  private fun encryptValue(data: String): String {
    return CryptoHelpers.encrypt(".toastcamcore.config.UserConfig.", data)
  }

  private fun getPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences(UserConfig::class.java.simpleName, Context.MODE_PRIVATE)
  }

  /**
   * Values whose type is not String, Int, Long, Float or Boolean are skipped, though apply still
   * runs on the empty edit. Because apply writes to disk in the background, a read made right
   * after still sees the new value in memory.
   */
  private fun putPreference(context: Context, key: String, value: Any) {
    val editor = getPreferences(context).edit()
    if (value is String) {
      editor.putString(key, value)
    } else if (value is Int) {
      editor.putInt(key, value)
    } else if (value is Long) {
      editor.putLong(key, value)
    } else if (value is Float) {
      editor.putFloat(key, value)
    } else if (value is Boolean) {
      editor.putBoolean(key, value)
    }
    editor.apply()
  }

  /**
   * Uses commit rather than apply so the wipe is on disk when the call returns; the annotation
   * silences the lint warning about that blocking write.
   */
  @SuppressLint("ApplySharedPref")
  fun clearPreferences(context: Context) {
    getPreferences(context).edit().clear().commit()
  }

  /**
   * Falls back to the device's default country when nothing is stored; setCountry never stores
   * null because it puts in that same default.
   */
  fun getCountry(context: Context): String? {
    return getPreferences(context).getString("country", Locale.getDefault().getCountry())
  }

  fun getEnabled(): Boolean {
    return enabled
  }

  fun getHomeAutoPlay(context: Context): Int {
    return getPreferences(context).getInt("homeAutoPlay", HOME_AUTO_PLAY_CONDITION.ALWAYS.getValue())
  }

  fun getLocale(context: Context): Locale {
    return if (isJapanCountry(context)) Locale.JAPAN else Locale.getDefault()
  }

  fun getLoginId(context: Context): String {
    // The preference key is itself encryptValue of loginID, so the entry is found only if
    // encryptValue gives the same text for the same input as when setLoginId stored it.
    val realLoginId = getPreferences(context).getString(encryptValue("loginID"), "")!!
    return decryptValue(realLoginId)
  }

  fun getLoginIdp(context: Context): IdentityProvider {
    // Reads the key string written by setLoginIdp and maps it back through IdentityProvider.from.
    return IdentityProvider.from(getPreferences(context).getString("loginIDP", "")!!)
  }

  fun getPaycoClientId(context: Context): String? {
    return getPreferences(context).getString("paycoClientId", "")
  }

  fun getUserId(context: Context): String {
    val realUserId = getPreferences(context).getString(encryptValue("userId"), "")!!
    return decryptValue(realUserId)
  }

  /** Whether clips may be made without the camera's clip support; no setting turns this on. */
  fun isClipSupportIgnored(): Boolean = false

  fun isJapanCountry(context: Context): Boolean {
    val country: String? = getCountry(context)
    // Compares ignoring case, so a stored JP or jp both give true, and null gives false.
    return country != null && country.equals("jp", ignoreCase = true)
  }

  fun setEnabled(value: Boolean) {
    enabled = value
  }

  fun setCountry(context: Context, value: String?) {
    var value: String? = value
    if (value == null) value = Locale.getDefault().getCountry()
    putPreference(context, "country", value)
  }

  fun setHomeAutoPlay(context: Context, value: Int) {
    putPreference(context, "homeAutoPlay", value)
  }

  fun setLoginId(context: Context, value: String) {
    putPreference(context, encryptValue("loginID"), encryptValue(value))
  }

  fun setLoginIdp(context: Context, value: IdentityProvider) {
    putPreference(context, "loginIDP", value.key)
  }

  fun setPaycoClientId(context: Context, value: String) {
    putPreference(context, "paycoClientId", value)
  }

  fun setUserId(context: Context, value: String) {
    putPreference(context, encryptValue("userId"), encryptValue(value))
  }

}
