/*
 * Subclasses Glide's RequestOptions with covariant overrides so each chained setter returns
 * GlideRequestOptions, which is the type GlideRequestManager stores its defaults in. Every
 * override delegates to the parent and casts the result, which is either this object or a clone
 * that keeps the runtime class.
 */
package com.milevo.toastcamui.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable strategy) {
        return (GlideRequestOptions)super.placeholder(strategy);
    }

    @Override
    public GlideRequestOptions lock() {
        // After lock, the parent's setters throw IllegalStateException instead of changing this
        // object, unless autoClone was enabled.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions)super.centerCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions)super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions)super.circleCrop();
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Pins the decoded width and height in pixels instead of using the target's measured size.
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions)super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions error(Drawable errorDrawable) {
        return (GlideRequestOptions)super.error(errorDrawable);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions)super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions)super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Multiplies the target size, so 0.5 turns a 400 by 300 target into a 200 by 150 load;
        // Glide accepts only values from 0 to 1.
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean isCacheable) {
        return (GlideRequestOptions)super.skipMemoryCache(isCacheable);
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean skipInMemory) {
        return (GlideRequestOptions)super.onlyRetrieveFromCache(skipInMemory);
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Options set on other overwrite this object's values, and options that other leaves unset
        // keep their current values here.
        return (GlideRequestOptions)super.apply(other);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // With autoClone, later setters on locked options act on a clone and leave this object
        // untouched, so shared defaults can serve as a base.
        return (GlideRequestOptions)super.autoClone();
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions)super.fitCenter();
    }

    @Override
    public GlideRequestOptions clone() {
        // The clone holds its own copy of the options and is unlocked, so it can be changed even
        // when this object is locked.
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions)super.decode(clazz);
    }
}
