/*
 * Subclasses Glide's request builder so that each chained option call returns GlideRequestBuilder
 * instead of the base type, which lets callers keep chaining the helpers defined here, such as
 * applyPreset and loadString. Instances come from GlideRequestManager.as. Each override delegates
 * to the parent and casts its result back. The casts rely on the parent returning either this
 * builder or a clone of it, and a clone made through Object.clone keeps the runtime subclass.
 */
package com.milevo.toastcamui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are created only inside this package, as GlideRequestManager.as
     * does with its own Glide instance and context.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestBuilder<TranscodeType>)super.apply(other);
    }

    /**
     * Shortcut for fitCenter: the image is scaled to fit inside the target with its aspect ratio
     * kept, so one side may leave empty space.
     */
    public GlideRequestBuilder<TranscodeType> applyPreset() {
        return (GlideRequestBuilder<TranscodeType>)super.fitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The copy keeps the subclass, so the cast succeeds and the copy can be configured
        // separately from this builder.
        return (GlideRequestBuilder<TranscodeType>)super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>)super.decode(clazz);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>)super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable strategy) {
        return (GlideRequestBuilder<TranscodeType>)super.placeholder(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Returning this keeps the subclass type without casting the parent's result.
        super.load(model);
        return this;
    }

    /**
     * Takes a String so the call binds to the parent's load(String) overload rather than
     * load(Object); Glide interprets the string itself, for example as a URL or a file path.
     */
    public GlideRequestBuilder<TranscodeType> loadString(String url) {
        super.load(url);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>)super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>)super.centerInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>)super.circleCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the decoded size in pixels instead of using the target view's measured size;
        // Glide's SIZE_ORIGINAL constant keeps the source dimensions.
        return (GlideRequestBuilder<TranscodeType>)super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>)super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable errorDrawable) {
        return (GlideRequestBuilder<TranscodeType>)super.error(errorDrawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>)super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>)super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder<TranscodeType>)super.signature(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size by this factor, so 0.5 on a 400 by 300 view loads the image at
        // 200 by 150.
        return (GlideRequestBuilder<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
        // Passing true bypasses the memory cache for this request, while disk caching is still
        // governed by diskCacheStrategy.
        return (GlideRequestBuilder<TranscodeType>)super.skipMemoryCache(isCacheable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>)super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean skipInMemory) {
        // When true, the request fails instead of fetching the source if the image is not already
        // cached.
        return (GlideRequestBuilder<TranscodeType>)super.onlyRetrieveFromCache(skipInMemory);
    }

}
