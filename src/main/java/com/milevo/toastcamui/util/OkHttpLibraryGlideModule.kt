/*
 * Replaces Glide's default loader for GlideUrl images with an OkHttp loader built on
 * API.createHttpClient, so image downloads use that client's configuration.
 */
package com.milevo.toastcamui.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import com.milevo.toastcamcore.net.API
import java.io.InputStream

class OkHttpLibraryGlideModule : LibraryGlideModule() {
	override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
		// replace drops other registered GlideUrl-to-InputStream loaders rather than adding one
		// more.
		registry.replace(
			GlideUrl::class.java,
			InputStream::class.java,
			OkHttpUrlLoader.Factory(API.createHttpClient())
		)
	}
}
