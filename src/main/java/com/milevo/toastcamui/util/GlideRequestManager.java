/*
 * Replaces Glide's request manager so that every builder it creates is a GlideRequestBuilder and
 * its default options are held as GlideRequestOptions.
 */
package com.milevo.toastcamui.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions request) {
        // Options of another class are copied onto a fresh GlideRequestOptions through apply, so
        // the stored defaults always have the subclass type.
        if (request instanceof GlideRequestOptions) {
            super.setRequestOptions(request);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(request));
        }
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The parent builds the bitmap request through as, which this class overrides, so the cast
        // to GlideRequestBuilder holds.
        return (GlideRequestBuilder<Bitmap>)super.asBitmap();
    }

}
