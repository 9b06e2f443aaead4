/*
 * Keeps the app's cookies in one in-memory list, which CookieStoreJar also reads and edits. The
 * list is persisted to private SharedPreferences as a JSON object encrypted with CryptoHelpers
 * under a key read from string resources. init must run first: it sets the application and key and
 * reloads the stored cookies, and until then loadCookie and saveCookie return at once. Each
 * addCookie or clear rewrites the stored copy unless told not to.
 */
package com.milevo.toastcamcore.net.interceptor

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.milevo.toastcamcore.R
import com.milevo.toastcamcore.net.cookie.CookieParser
import com.milevo.toastcamcore.util.CryptoHelpers
import okhttp3.Cookie
import org.json.JSONArray
import org.json.JSONObject

@Keep
object CookieStore{
    private var application: Application? = null
    private var key: String? = null

    /**
     * The value is lazy, so it is computed once. loadCookie and saveCookie check the key before
     * touching it, so it is first read after init has set application instead of being fixed at
     * null.
     */
    private val sharedPreferences: SharedPreferences? by lazy{
        application?.getSharedPreferences(CookieStore::class.java.canonicalName, Context.MODE_PRIVATE)
    }

    private const val SHARED_KEY = "COOKIE"
    internal val cookieList: MutableList<Cookie> = mutableListOf<Cookie>()

    // 저장된 쿠키는 암호화된 JSON 배열로 보관된다
    private fun loadCookie(key: String?) {
        if (key == null) return

        sharedPreferences?.getString(SHARED_KEY, null)?.let { value ->
            if (value.isNotBlank()) {
                try {
                    // Clears memory only; clear(true) would save the empty list and delete the
                    // stored value before it is read.
                    clear(false)

                    val json = CryptoHelpers.decrypt(key, value)
                    val array = JSONObject(json).getJSONArray(SHARED_KEY)

                    for(i in 0 until array.length()){
                        CookieParser.parse(array.get(i).toString())?.let {
                            cookieList.add(it)
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    private fun saveCookie(key: String?) {
        if (key == null) return

        sharedPreferences?.also { preferences ->
            val array = JSONArray()
            for(it in cookieList) { array.put(it.toString()) }

            val editor = preferences.edit()

            // An empty list removes the stored entry rather than saving an empty array.
            if (array.length() > 0) {
                val json = JSONObject(mapOf(SHARED_KEY to array)).toString()
                editor.putString(SHARED_KEY, CryptoHelpers.encrypt(key, json))
            }
            else { editor.remove(SHARED_KEY) }

            editor.apply()
        }
    }

    /**
     * Appends without removing cookies of the same name, so getCookie returns the earliest added
     * match.
     */
    fun addCookie(cookie: Cookie?, needSave: Boolean = true) {
        cookie?.also {
            cookieList.add(it)

            if (needSave) {
                saveCookie(key)
            }
        }
    }

    fun clear(clearSavedCookie: Boolean = true) {
        cookieList.clear()

        if (clearSavedCookie) {
            saveCookie(key)
        }
    }

    /**
     * Names are compared ignoring case, and a null name matches nothing, so it returns null.
     */
    fun getCookie(key: String?): Cookie? {
        for(it in CookieStore.cookieList) {
            if (it.name.equals(key, true)) {
                return it
            }
        }

        return null
    }

    fun getCookieValue(key: String?): String? = getCookie(key)?.value

    fun init(application: Application) {
        CookieStore.application = application
        CookieStore.key = application.getString(R.string.SECRET_KEY)
        loadCookie(key)
    }

    @Suppress("unused")
    fun isEmpty(): Boolean = cookieList.isEmpty()

    @Suppress("unused")
    fun isNotEmpty(): Boolean = cookieList.isNotEmpty()

    fun toCookieString(): String = toCookieString("; ")

    @Suppress("SpellCheckingInspection")
    private fun toCookieString(divider: String): String {
        val buffer = StringBuilder()

        with(buffer){
            CookieStore.cookieList.forEach {
                if(isNotBlank()) {
                    buffer.append(divider)
                }

                buffer.append("${it}")
            }
        }

        return buffer.toString()
    }
}
