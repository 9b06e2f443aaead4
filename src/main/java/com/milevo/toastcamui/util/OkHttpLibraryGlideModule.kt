package com.milevo.toastcamui.util

import android.content.Context
import com.bumptech.glide.Registry
import com.milevo.toastcamcore.net.API
import java.io.InputStream

/**
 * Glide loads images through the OkHttp client from API.createHttpClient, so they share its
 * configuration.
 */
class OkHttpLibraryGlideModule : com.bumptech.glide.n.a() {
	override fun a(context: Context, glide: com.bumptech.glide.e_2, registry: Registry) {
		registry.r(
			com.bumptech.glide.load.j.g_2::class.java,
			InputStream::class.java,
			com.bumptech.glide.integration.okhttp3.c.a(API.createHttpClient())
		)
	}
}
