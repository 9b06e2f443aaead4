package com.milevo.toastcamui.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Narrows the return type of inherited option methods to GlideRequestOptions so chained calls keep
 * this type. Each cast assumes the inherited method returns this object or a copy of the same
 * class; GlideRequestManager wraps plain RequestOptions so the stored options are always this
 * class.
 */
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
    public GlideRequestOptions j(Drawable strategy) {
        return (GlideRequestOptions)super.j(strategy);
    }

    @Override
    public GlideRequestOptions P() {
        // Unlike the other overrides, the result of super is discarded and this instance is always
        // returned.
        super.P();
        return this;
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions)super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions)super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions)super.S();
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    public GlideRequestOptions W(int resourceId) {
        return (GlideRequestOptions)super.W(resourceId);
    }

    @Override
    public GlideRequestOptions X(Drawable errorDrawable) {
        return (GlideRequestOptions)super.X(errorDrawable);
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
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions h0(boolean isCacheable) {
        return (GlideRequestOptions)super.h0(isCacheable);
    }

    @Override
    public GlideRequestOptions l0(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.l0(transformation);
    }

    @Override
    public GlideRequestOptions p0(boolean skipInMemory) {
        return (GlideRequestOptions)super.p0(skipInMemory);
    }

    /**
     * GlideRequestManager calls this on a new instance to turn a plain RequestOptions into a
     * GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestOptions)super.apply(other);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions)super.b();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions)super.d();
    }

    /**
     * The cast assumes the inherited clone keeps the runtime class.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions)super.decode(clazz);
    }
}
