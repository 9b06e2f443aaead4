/*
 * Builds Retrofit service proxies for the backend. Configuration derives the base URL from
 * serviceName and apiPath, and server() can redirect it to another host. Each Retrofit builder
 * wraps a fresh OkHttpClient with a cookie jar, header interceptor, timeouts and request limits.
 * createService reuses one lazily made builder bound to that base URL, while createServiceWithUrl
 * builds a new builder, and so a new client, on every call.
 */
package com.milevo.toastcamcore.net

import com.milevo.toastcamcore.net.interceptor.CookieStoreJar
import com.milevo.toastcamcore.net.interceptor.HeaderInterceptor
import com.milevo.toastcamcore.util.JacksonHelper
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object API {
    @JvmField val instance: API = this
    @JvmField val Companion: API = this
    @JvmStatic fun getInstance(): API = this

    /** API 설정 */
    object Configuration {
        @JvmField val instance = this

        /** With the system property `app.server` (e.g. `http://127.0.0.1:8123`) set, it replaces the URL's scheme and host (path, query and fragment kept). */
        @JvmStatic fun server(url: String): String =
            System.getProperty("app.server")?.let { it.trimEnd('/') + url.replaceFirst(Regex("^[a-z]+://[^/?#]*"), "") } ?: url

        var serviceName: String = "portal"
            private set

        var apiPath: String = "json/biz/"
            private set
        val domain by lazy { server("https://$serviceName.camera.example/") }

        /** Root of the install, static and web pages. */
        val webDomain by lazy { server("https://www.camera.example/") }

        val baseUrl by lazy { "$domain$apiPath" }

        val host by lazy { URI(domain).host }
    }

    @JvmStatic
    fun createHttpClient() : OkHttpClient {
        return OkHttpClient.Builder().apply {
            cookieJar(CookieStoreJar())
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            dispatcher(Dispatcher().apply {
                // Only asynchronous calls are bounded: up to 1024 at once, 5 per host, with the
                // rest queued.
                maxRequests = 1024
                maxRequestsPerHost = 5
            })
            addInterceptor(HeaderInterceptor())
        }.build()
    }

    private fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder().apply {
            client(createHttpClient())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Retrofit tries converters in the order added, so String and primitive bodies go as
            // plain text and other types fall through to Jackson.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(JacksonConverterFactory.create(JacksonHelper.ObjectMapper))
        }
    }

    /**
     * One builder, and so one client, is shared by every createService call.
     */
    private val builder by lazy {
        createRetrofitBuilder().apply {
            baseUrl(Configuration.baseUrl)
        }
    }

    // An HTTP client is built once when the object is initialized
    init {
        createHttpClient()
    }

    fun <T: Any> createService(klass: KClass<T>): T {
        return builder.build().create(klass.java)
    }

    /**
     * The url does not pass through server(), and Retrofit rejects it unless it ends in '/'.
     */
    fun <T: Any> createServiceWithUrl(klass: KClass<T>, url: String): T {
        return createRetrofitBuilder()
            .apply {
                baseUrl(url)
            }
            .build().create(klass.java)
    }
}
