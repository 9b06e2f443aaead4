/*
 * Sets an ImageView's image and tint from layout attributes. The url adapter stores the last
 * requested url in a view tag, so binding the same value again starts no new Glide load. The
 * blank-url and failure paths clear that tag through setDrawableOrClear, so a later bind of the
 * same url is not skipped. Two adapters share binding:src and two share binding:tintColor, and the
 * data binding compiler picks one by the type of the bound value.
 */
package com.milevo.toastcamui.binding

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.util.GlideHelper

/**
 * Clearing the url tag means the next loadImageUrl call loads again, even for the url used before.
 */
private fun ImageView.setDrawableOrClear(drawable: Drawable?) {
    this.setTag(ViewIds.imageUrlTagId, null)
    if (drawable != null) {
        this.setImageDrawable(drawable)
    } else {
        this.setImageBitmap(null)
    }
}

@BindingAdapter("binding:imageUrl", "binding:emptyImg", "binding:requestOptions", requireAll = false)
fun ImageView.loadImageUrl(imageUrl: String?, emptyImg: Drawable?, requestOptions: RequestOptions? = null) {
    // The host check is made on the receiver itself, viewed as Any
    val host: Any = this
    if (host is Activity && host.isFinishing) {
        return
    }
    if (host is Fragment && (host.activity == null || host.activity!!.isFinishing)) {
        return
    }
    // A null or blank url shows emptyImg, or no image when emptyImg is null, and resets the url
    // tag.
    if (imageUrl.isNullOrBlank()) {
        setDrawableOrClear(emptyImg)
        return
    }
    // Skip reloading when the same url is already bound to this view
    if (this.getTag(ViewIds.imageUrlTagId) != null && this.getTag(ViewIds.imageUrlTagId) == imageUrl) {
        return
    }
    // The tag is set before the request starts, so a repeat bind while the image is still loading
    // is also skipped.
    setTag(ViewIds.imageUrlTagId, imageUrl)
    try {
        // emptyImg is both the placeholder and the error image. With no requestOptions, default
        // RequestOptions are applied.
        GlideHelper.getRequestManager(this).asDrawable().load(imageUrl).apply(requestOptions ?: RequestOptions())
            .error(emptyImg).placeholder(emptyImg).into(this)

    } catch (e: Exception) {
        // If building or starting the request throws, the image and the tag are cleared, so the
        // same url can be tried again.
        setDrawableOrClear(null)
    }
}

/**
 * Ids of zero or below clear the image. Other ids load through AppCompatResources, which also
 * handles vector drawables.
 */
@BindingAdapter("binding:src")
fun ImageView.setSrcResId(resId: Int) =
    if (resId > 0) {
        setImageDrawable(AppCompatResources.getDrawable(context, resId))
    } else {
        setImageDrawable(null)
    }

@BindingAdapter("binding:src")
fun ImageView.setSrcDrawable(drawable: Drawable?) = setImageDrawable(drawable)

@BindingAdapter("binding:tintColor")
fun ImageView.setTintColor(color: Int?) {
    // A null color removes any tint.
    if (color == null) {
        ImageViewCompat.setImageTintList(this, null)
    } else {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }
}

@BindingAdapter("binding:tintColor")
fun ImageView.setTintColorHex(hexColor: String?) {
    if (hexColor == null) {
        ImageViewCompat.setImageTintList(this, null)
    } else {
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on other strings.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.parseColor(hexColor)))
    }
}
