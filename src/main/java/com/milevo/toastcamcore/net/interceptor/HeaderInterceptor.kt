/*
 * Sets an Accept-Language header from the device's default locale and a form-urlencoded UTF-8
 * Content-Type on every request, then passes it down the chain.
 */
package com.milevo.toastcamcore.net.interceptor

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = Locale.getDefault()

        val request = chain.request() //Request
        val builder = request.newBuilder()

        // A default locale of en_US gives en-US; header replaces any value already set.
        builder.header("Accept-Language", "${locale.language}-${locale.country}")
        builder.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
        builder.method(request.method, request.body)

        return chain.proceed(builder.build())
    }
}
