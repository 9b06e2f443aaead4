/*
 * Obtains Glide's request manager for a context, view or fragment and casts it to
 * GlideRequestManager; the cast throws ClassCastException whenever Glide hands back a manager of
 * another class.
 */
package com.milevo.toastcamui.util;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager)Glide.with(context);
    }
    public static GlideRequestManager getRequestManager(View view) {
        return (GlideRequestManager)Glide.with(view);
    }
    public static GlideRequestManager getRequestManager(androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager)Glide.with(fragment);
    }
}
