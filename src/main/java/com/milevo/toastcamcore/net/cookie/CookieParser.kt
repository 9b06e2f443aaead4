/*
 * Turns one stored cookie string into an OkHttp Cookie by parsing it with java.net.HttpCookie and
 * copying its name, value, domain, path, expiry and secure flag. Entries whose domain starts with
 * a dot are skipped. When several remain, the last one built is returned, and null means none.
 */
package com.milevo.toastcamcore.net.cookie

import java.net.HttpCookie
import okhttp3.Cookie

class CookieParser{
    companion object{
        @JvmStatic
        fun parse(cookie: String): Cookie? {
            var result: Cookie? = null;

            for(fetch in HttpCookie.parse(cookie)) {
                if (fetch.domain.startsWith(".")) continue
                
                val consumer: Cookie.Builder = Cookie.Builder()

                consumer.name(fetch.name)
                // A value whose name matches TOASTCAM_SES, ignoring case, is wrapped in double
                // quotes.
                consumer.value(if (fetch.name.equals("TOASTCAM_SES", true)) "\"${fetch.value}\"" else fetch.value)
                consumer.domain(fetch.domain)
                consumer.path(fetch.path)
                // A cookie stored without an expiry (max-age -1) stays a session cookie.
                if (fetch.maxAge >= 0) consumer.expiresAt(System.currentTimeMillis() + fetch.maxAge * 1000)
                if (fetch.secure) consumer.secure()
                result = consumer.build()
            }

            return result
        }
    }
}
