package com.milevo.toastcamcore.net.interceptor

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieStoreJar: CookieJar {
    /**
     * Keeps each cookie the server sets, in place of one of the same name, with its domain written out so
     * that it reads back the same after a restart, and its expiry and secure flag kept.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { c ->
        CookieStore.cookieList.removeAll { it.name.equals(c.name, true) }
        CookieStore.addCookie(Cookie.Builder().name(c.name).value(c.value).domain(c.domain).path(c.path)
            .apply { if (c.persistent) expiresAt(c.expiresAt); if (c.secure) secure() }.build())
    }

    /**
     * Returns a new list of only the unexpired cookies that match this url; a secure one matches
     * only https.
     */
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> =
        CookieStore.cookieList.filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }.toMutableList()
}
