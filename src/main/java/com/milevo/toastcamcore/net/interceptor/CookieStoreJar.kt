package com.milevo.toastcamcore.net.interceptor

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieStoreJar: CookieJar {
    /**
     * Response cookies are ignored; only CookieStore.addCookie adds cookies.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit

    /**
     * Returns a new list of only the cookies that match this url.
     */
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> =
        CookieStore.cookieList.filter { it.matches(url) }.toMutableList()
}
