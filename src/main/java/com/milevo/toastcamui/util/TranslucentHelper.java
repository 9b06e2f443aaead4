/*
 * Switches an activity's window between translucent and opaque by invoking hidden Activity methods
 * through reflection. It also wires a swipe-back layout so that dragging makes the window
 * translucent and a completed swipe finishes the activity. makeTranslucent uses the two-argument
 * conversion with the activity's options on API 21 and above, and the one-argument form below it.
 * Each reflective call sits in a catch-all, so a failure returns normally without raising an
 * error.
 */
package com.milevo.toastcamui.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;
import android.view.View;

import com.gw.swipeback.SwipeBackLayout;

import java.lang.reflect.Method;

public class TranslucentHelper {
    // Calls the hidden Activity API through reflection; failures are ignored.
    public static void makeOpaque(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }
    public static void makeTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            makeTranslucentWithOptions(activity);
        } else {
            makeTranslucentLegacy(activity);
        }
    }
    private static void makeTranslucentWithOptions(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            Object options = method.invoke(activity);

            // The listener interface is nested inside Activity, so it is found by scanning the
            // declared nested classes for a matching simple name, and the last match wins.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz: classes) {
                if(clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method2 = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            method2.setAccessible(true);
            // The listener argument is null, so no completion callback is requested, and the
            // options fetched above are passed back unchanged.
            method2.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }
    private static void makeTranslucentLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz: classes) {
                if(clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            // The null is wrapped in an Object array so that invoke receives one null argument
            // rather than a null argument array.
            method.invoke(activity, new Object[] { null });
        } catch (Throwable t) {
        }
    }
    // Turns the window translucent while dragging and finishes the activity once the swipe completes.
    public static void setupSwipeBack(final Activity activity, SwipeBackLayout layout) {
        layout.setSwipeFromEdge(false);
        layout.setDirectionMode(4);
        layout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewPositionChanged(View swipeView, float mDragFraction, float mDragScrollPercent) {
                // This runs on every drag movement, so the conversion is requested repeatedly
                // during a swipe.
                TranslucentHelper.makeTranslucent(activity);
            }
            @Override
            public void onViewSwipeFinished(View swipeBackView, boolean swipeBackFinish) {
                if (swipeBackFinish) {
                    activity.finish();
                    // Passing 0 for both animations means no exit transition plays after finish.
                    activity.overridePendingTransition(0, 0);
                } else {
                    // A cancelled swipe returns the window to opaque.
                    TranslucentHelper.makeOpaque(activity);
                }
            }
        });
    }
}
