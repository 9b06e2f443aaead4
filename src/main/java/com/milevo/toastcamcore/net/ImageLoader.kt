/*
 * Loads bitmaps by URL with OkHttp and keeps decoded images in a memory cache keyed by the URL
 * string. loadBitmap answers from the cache when it can; otherwise it enqueues a request whose
 * Callback decodes the body, caches any decoded bitmap and posts the result. Every outcome reaches
 * the caller through postResult on the main thread, with null standing for no image. This includes
 * cache hits, invalid URLs and failures.
 */
package com.milevo.toastcamcore.net

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import java.io.IOException
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ImageLoader{
    private val client: OkHttpClient = API.createHttpClient()

    // URL 을 키로 하는 비트맵 메모리 캐시
    private val cache: LruCache<String, Bitmap> = object : android.util.LruCache<String, Bitmap>(10 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Exceptions thrown by the caller's callback are caught here, so they do not escape into the
     * main looper.
     */
    private class MainThreadRunnable(private val callback: ((Bitmap?) -> Unit), val bitmap: Bitmap?): Runnable {
        override fun run() {
            try {
                callback(bitmap)
            } catch (exception: Exception) {
            }
        }
    }

    private class Callback(private val url: String, private val callback: ((Bitmap?) -> Unit)): okhttp3.Callback {
        override fun onResponse(call: Call, response: Response) {
            response.use {
                val responseValue = response.body
                if (responseValue != null) {
                    // decodeStream yields null for data it cannot decode; that null is not cached
                    // but is still passed on.
                    val bitmap = BitmapFactory.decodeStream(responseValue.byteStream())

                    try {
                        if (bitmap != null) cache.put(url, bitmap)
                        postResult(bitmap, callback)
                    } catch (exception: Exception) {
                    }
                } else {
                    postResult(null, callback)
                }
            }
        }

        override fun onFailure(call: Call, exception: IOException) {
            postResult(null, callback)
        }
    }

    private fun buildRequest(url: String): Request {
        val result = Request.Builder()
        result.url(url)
        return result.build()
    }

    // 결과는 메인 스레드에서 전달한다
    private fun postResult(bitmap: Bitmap?, callback: ((Bitmap?) -> Unit)) {
        mainHandler.post(MainThreadRunnable(callback, bitmap))
    }

    fun clearCache() = cache.evictAll()

    fun loadBitmap(url: String, callback: ((Bitmap?) -> Unit)){
        val fetch = cache.get(url)

        if(fetch != null) {
            // Cache hits are posted too rather than called inline, so the callback never runs
            // before loadBitmap returns.
            postResult(fetch, callback)
        } else if (url.toHttpUrlOrNull() == null) {
            // A camera with no thumbnail gives a bare "http://": it loads nothing rather than throwing.
            postResult(null, callback)
        } else {
            client.newCall(buildRequest(url)).enqueue(Callback(url, callback))
        }
    }
}
