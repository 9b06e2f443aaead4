/*
 * Checks that the HTTP client from API.createHttpClient carries CookieStore's cookies. A local
 * HttpServer records each request's Cookie header in sent, sets a quoted session cookie on /login
 * and expires it on /logout. Calling clear(false) and then init imitates a new process, which must
 * read the saved cookies back. A deleted cookie must stay gone both before and after that.
 */
package com.milevo.toastcamcore.net.interceptor

import org.robolectric.RuntimeEnvironment
import com.milevo.toastcamcore.net.API
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookieSessionTest {
    private val sent = mutableListOf<String?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            sent.add(exchange.requestHeaders.getFirst("Cookie"))
            // The value keeps its quotes, and the assertions expect them back exactly.
            if (exchange.requestURI.path == "/login") exchange.responseHeaders.add("Set-Cookie", "TOASTCAM_SES=\"s2\"; Path=/")
            // An empty value with Max-Age=0 tells the client to delete the cookie.
            if (exchange.requestURI.path == "/logout") exchange.responseHeaders.add("Set-Cookie", "TOASTCAM_SES=; Path=/; Max-Age=0")
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun get(path: String) {
        API.createHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}$path").build()).execute().close()
    }

    @Test
    fun loginCookieIsSentAndKeptAcrossARestart() {
        val app = RuntimeEnvironment.getApplication()
        CookieStore.init(app)
        CookieStore.clear()

        get("/login")
        get("/cameras")
        // sent[0] is the login request itself. sent[1] is the first /cameras call, which must
        // carry the new cookie.
        assertEquals("TOASTCAM_SES=\"s2\"", sent[1])

        // a new process: memory empty, the store reads the saved (encrypted) cookies back
        CookieStore.clear(false)
        CookieStore.init(app)
        // getCookieValue returns the value with its quotes.
        assertEquals("\"s2\"", CookieStore.getCookieValue("TOASTCAM_SES"))
        get("/cameras")
        assertEquals("TOASTCAM_SES=\"s2\"", sent[2])
    }

    @Test
    fun aCookieTheServerDeletesIsNotSentNorReadBackAfterARestart() {
        val app = RuntimeEnvironment.getApplication()
        CookieStore.init(app)
        CookieStore.clear()

        get("/login")
        get("/logout")
        get("/cameras")
        CookieStore.clear(false)
        CookieStore.init(app)
        get("/cameras")
        // The first two entries are the login and logout requests. Both /cameras calls, before and
        // after the restart, go out with no Cookie header.
        assertEquals(listOf(null, null), sent.drop(2))
    }
}
