/*
 * Turns touch events on a view into panning, pinch zoom and double-tap zoom of a target view. Its
 * scale, clamped to 1 to 3, and its pan offset live in the inner ViewTransform. onTouch runs a
 * state machine in tapState: 0 idle, 1 dragging, 2 pinching, 3 a first touch whose 300 ms wait
 * expired, 4 a second down within 300 ms. Drags call translate, pinches call zoomTo, and double
 * taps start a ZoomAnimationThread that posts a zoom step to a Handler every 45 ms. Every change
 * ends in updateLayout, which clamps the offset and applies it as an image matrix or as layout
 * margins and size.
 */
package com.milevo.toastcambiz.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milevo.toastcambiz.R;

import java.util.Date;

public class TouchZoomListener implements View.OnTouchListener {

    /**
     * Shared by onTouch, zoomTo and the delayed tap check. zoomTo treats its argument as a factor
     * only while this is 2.
     */
    int tapState = 0;
    /**
     * 1 while a first touch awaits its 300 ms check, 2 after a double-tap down, 0 otherwise. The
     * check acts only while this is still 1.
     */
    private int pendingTapState = 0;
    /**
     * Down position of the current touch. During a drag it follows the finger, so each move pans
     * by its own delta.
     */
    private PointF lastDownPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing at the last pinch step. Each move divides the new spacing by it to get an
     * incremental zoom factor.
     */
    private float pinchDistance = 1.0f;
    /**
     * Time of the last first-tap down, compared with the next down to detect a double tap.
     */
    private long lastTapTime = 0;
    private boolean waitingDoubleTap = false;
    private OnZoomListener listener = null;
    public boolean isWideScreen = false; // true when the screen ratio is not 16:9
    /**
     * Set by resetZoom in landscape and subtracted from the margins in updateLayout.
     */
    private long offsetY = 0;
    private long offsetX = 0;
    private Context context = null;
    private Handler uiHandler = null;
    /**
     * Non-null only while an animation is in progress. animateZoom sets it and stopAnimation
     * clears it.
     */
    public ZoomAnimationThread animator = null;
    /**
     * True from animateZoom until the end callback. While it is set, no pinch can start and pinch
     * moves are swallowed.
     */
    private boolean animating = false;
    private AnimationEndCallback animationEndCallback = new AnimationEndCallback() {
        @Override
        public void onAnimationEnd() {
            stopAnimation();
            animating = false;
        }
    };
    /**
     * Long and short sides of the real display in pixels, used by resetZoom.
     */
    private int maxScreenSize = 0;
    private int minScreenSize = 0;

    public TouchZoomListener(Context context, View parent, View target, int align, OnZoomListener listener) {
        transform = new ViewTransform(parent, target, align);
        this.listener = listener;
        this.context = context;
        initScreenSize();
    }

    private void initScreenSize() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((BaseActivity) context).getWindowManager()
                    .getDefaultDisplay().getRealMetrics(dm);
            int longSide = Math.max(dm.widthPixels, dm.heightPixels);
            // 0.563 is about 9/16. For a 1920 long side the expected short side is about 1081, so
            // 1080 is within 50 px; 1440 against 2960 misses by over 200 and marks a wide screen.
            double expected16_9 = longSide * 0.563;
            if (Math.abs(Math.min(dm.widthPixels, dm.heightPixels) - expected16_9) > 50) {
                isWideScreen = true;
            } else {
                isWideScreen = false;
            }
            maxScreenSize = Math.max(dm.widthPixels, dm.heightPixels);
            minScreenSize = Math.min(dm.widthPixels, dm.heightPixels);

        } catch (Exception e) {
            // On failure the sizes stay 0 and isWideScreen keeps its last value.
            e.printStackTrace();
        }
    }

    public interface OnZoomListener {
        public void onTouchStateChanged(boolean isTouched);

        public void onPinchZoom(boolean isZoomIn);
    }

    /**
     * Uses only the first two pointers. With a single pointer the touch point itself is the pivot.
     */
    private void computeMidPoint(PointF pt, MotionEvent event) {
        if (event.getPointerCount() == 1) {
            pt.set(event.getX(), event.getY());
        } else {
            pt.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        }
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Holds the zoom scale and pan offset of targetView relative to the content area of view, the
     * parent. Every mutator ends in updateLayout, which re-clamps the offset.
     */
    public class ViewTransform {
        public View view;
        View targetView;
        PointF offset;
        float scale;
        Matrix matrix;
        /**
         * Flips between 0 and 1 on each margin layout, so leftMargin alternates by one pixel
         * between calls.
         */
        int offsetToggle = 0;
        /**
         * 0 centres the scaled content on the parent. Any other value anchors it at the top-left,
         * so offsets run from minus the overflow up to 0.
         */
        int alignMode;

        ViewTransform(View parent, View target, int align) {
            offset = new PointF(0, 0);
            scale = 1;
            view = parent;
            targetView = target;
            matrix = new Matrix();
            alignMode = align;
            updateLayout();
        }

        public void translate(float x, float y) {
            offset.x = offset.x + x;
            offset.y = offset.y + y;
            updateLayout();
        }

        /**
         * During a pinch, zoom multiplies the current scale. In any other state it is the absolute
         * target, as when the animation steps. The result is clamped to 1..3.
         */
        public void zoomTo(float zoom, PointF pivot) {
            float oldScale = scale;
            if (tapState == 2) {
                scale *= zoom;
            } else if (tapState == 4) {
                scale = zoom;
            } else {
                scale = zoom;
            }
            scale = Math.max(1, scale);
            scale = Math.min(3, scale);

            float pw = getContentWidth(view);
            float ph = getContentHeight(view);
            float oldW = pw * oldScale;
            float oldH = ph * oldScale;
            float newW = pw * scale;
            float newH = ph * scale;
            // alignMode 0 keeps the content centered
            if (alignMode == 0) {
                // Moves the offset so the content point under the pivot stays under it. It
                // compares the pivot's relative position in the old and new sizes and rescales the
                // difference to the new size.
                offset.x = offset.x + (((newW - pw) * 0.5f + pivot.x - offset.x) / newW - ((oldW - pw) * 0.5f + pivot.x - offset.x) / oldW) * newW;
                offset.y = offset.y + (((newH - ph) * 0.5f + pivot.y - offset.y) / newH - ((oldH - ph) * 0.5f + pivot.y - offset.y) / oldH) * newH;
            } else {
                // Same idea with content anchored at the origin. For example pivot.x 100, offset
                // 0, width 1000, scale 1 to 2 gives (100/2000 − 100/1000)·2000 = −100, so content
                // point 100 lands at 200 − 100 = 100 again.
                offset.x = offset.x + ((pivot.x - offset.x) / newW - (pivot.x - offset.x) / oldW) * newW;
                offset.y = offset.y + ((pivot.y - offset.y) / newH - (pivot.y - offset.y) / oldH) * newH;
            }
            updateLayout();
        }

        public void updateLayout() {
            // A content area of zero size leaves both the offset and the view untouched.
            if (getContentWidth(view) == 0 || getContentHeight(view) == 0) {
                return;
            }
            float pw = getContentWidth(view);
            float ph = getContentHeight(view);

            // At scale 1 there is nothing to pan, so the offset resets.
            if (scale <= 1) {
                offset.x = 0;
                offset.y = 0;

            } else {
                if (alignMode == 0) {
                    // Centred content may move half its overflow either way. For example width
                    // 1000 at scale 2 allows −500 to 500.
                    float marginX = (scale - 1) * getContentWidth(view) * 0.5f;
                    float marginY = (scale - 1) * getContentHeight(view) * 0.5f;
                    offset.x = Math.max(-marginX, Math.min(marginX, offset.x));
                    offset.y = Math.max(-marginY, Math.min(marginY, offset.y));
                } else {
                    // Anchored content may move only left or up, by its full overflow. For example
                    // width 1000 at scale 2 allows −1000 to 0.
                    float marginX = (scale - 1) * getContentWidth(view);
                    float marginY = (scale - 1) * getContentHeight(view);
                    offset.x = Math.max(-marginX, Math.min(0, offset.x));
                    offset.y = Math.max(-marginY, Math.min(0, offset.y));
                }
            }
            // An ImageView with MATRIX scale type is zoomed through its image matrix. Any other
            // target is moved and resized through its layout params, which must be
            // MarginLayoutParams.
            if ((targetView instanceof ImageView) && ((ImageView) targetView).getScaleType() == ImageView.ScaleType.MATRIX) {
                Drawable drawable = ((ImageView) targetView).getDrawable();
                if (drawable == null) {
                    return;
                }
                // The drawable must be a BitmapDrawable, since its bitmap size gives the unzoomed
                // fit.
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp == null) {
                    return;
                }
                if (targetView.getWidth() == 0 || targetView.getHeight() == 0) {
                    return;
                }
                float imageW = bmp.getWidth();
                float imageH = bmp.getHeight();
                // Scale that fits the bitmap inside the area. For example a 2000×1000 bitmap in
                // 1000×1000 gives 0.5.
                float defaultScale = Math.min(pw / imageW, ph / imageH);
                float orgScale = scale;
                matrix.reset();
                matrix.postScale(defaultScale * orgScale, defaultScale * orgScale);
                // Centres the fitted bitmap, scales that centring with the zoom, then adds the pan
                // offset.
                matrix.postTranslate(offset.x + (pw - imageW * defaultScale) * 0.5f * orgScale, offset.y + (ph - imageH * defaultScale) * 0.5f * orgScale);
                ((ImageView) targetView).setImageMatrix(matrix);
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
                // The offset becomes the top-left of the enlarged view, less the landscape
                // centring offsets.
                params.leftMargin = (int) (offset.x - offsetX) + offsetToggle;
                params.topMargin = (int) (offset.y - offsetY);
                params.width = (int) (getContentWidth(view) * scale);
                params.height = (int) (getContentHeight(view) * scale);
                offsetToggle = offsetToggle ^ 1;
                targetView.setLayoutParams(params);
                targetView.postInvalidate();
            }
        }
    }

    public ViewTransform transform;

    /**
     * Returns to scale 1 without animating, and updateLayout then zeroes the pan. It also
     * recomputes the landscape centring offsets from the activity's screen size.
     */
    public void resetZoom() {
        try {
            setScale(1);
            if (((ScalableActivity) context).isLandscape) {
                // Half the amount by which the activity's screen width exceeds the display's long
                // side, never negative.
                offsetX = Math.max(0, (((ScalableActivity) context).screenWidth - maxScreenSize) / 2);
                offsetY = Math.max(0, (((ScalableActivity) context).screenHeight - minScreenSize) / 2);
            } else {
                offsetX = 0;
                offsetY = 0;
            }
            transform.updateLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float getScale() {
        return transform.scale;
    }

    /**
     * Returns the activity's isScaled flag. It is false when there is no context or the context is
     * not a ScalableActivity.
     */
    public boolean isLoaded() {
        try {
            if (context == null) {
                return false;
            }
            return ((ScalableActivity) context).isScaled;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the parent's own height unless the screen is wide or the activity is scaled. In those
     * cases the activity's screenHeight defines the content area.
     */
    public int getContentHeight(View view) {
        try {
            if (!isWideScreen && !isLoaded()) {
                return view.getHeight();
            } else {
                return ((ScalableActivity) context).screenHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return view.getHeight();
        }
    }

    public int getContentWidth(View view) {
        try {
            if (!isWideScreen && !isLoaded()) {
                return view.getWidth();
            } else {
                return ((ScalableActivity) context).screenWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return view.getWidth();
        }
    }

    public interface AnimationEndCallback {
        public void onAnimationEnd();
    }

    /**
     * Ticker for a double-tap zoom. The thread only sleeps and sends messages, while each zoom
     * step runs on the Handler's thread, the one that built this object.
     */
    class ZoomAnimationThread extends Thread {
        private boolean mRunning = false;
        private AnimationEndCallback callback = null;
        private float targetScale = 0;
        private float orgScale = 1.0f;
        private PointF pivot;

        public ZoomAnimationThread(boolean running, float orgScale, float destScale, PointF pivotPt, AnimationEndCallback callback) {
            mRunning = running;
            targetScale = destScale;
            this.orgScale = orgScale;
            pivot = pivotPt;
            this.callback = callback;
            if (uiHandler == null) {
                uiHandler = new Handler();
            }
        }

        private float calcStep(float destScale) {
            // The step is one sixth of the full span, so an animation takes about six 45 ms ticks.
            // For example 1 to 2 moves about 0.167 per tick.
            return Math.abs(destScale - orgScale) / 6;
        }

        /**
         * Moves the scale one step toward targetScale. Once the target would be reached or passed,
         * it snaps to the target and fires the end callback, so it never overshoots.
         */
        private void stepAnimation() {
            float scale = getScale();
            boolean scaleUp = false;
            if (scale != targetScale && scale < targetScale) {
                scaleUp = true;
            }
            float step = calcStep(targetScale);
            if (scale == targetScale) {
                callback.onAnimationEnd();
            } else if (scaleUp) {
                scale += step;
                if (scale >= targetScale) {
                    transform.zoomTo(targetScale, pivot);
                    callback.onAnimationEnd();
                } else {
                    transform.zoomTo(scale, pivot);
                }
            } else {
                scale -= step;
                if (scale <= targetScale) {
                    transform.zoomTo(targetScale, pivot);
                    callback.onAnimationEnd();
                } else {
                    transform.zoomTo(scale, pivot);
                }
            }
        }

        public boolean isRunning() {
            return mRunning;
        }

        public void cancel() {
            mRunning = false;
        }

        /**
         * Created with the thread object, so it binds to the constructing thread's looper, which
         * must exist. Each message runs one step only if animator is still set, is running, and
         * the activity is not finishing.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    if (animator != null && !((Activity) context).isFinishing()) {
                        if (animator.isRunning()) {
                            animator.stepAnimation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        @Override
        public void run() {
            super.run();
            // Loops until cancel clears mRunning. stopAnimation does that, either from the end
            // callback or once the activity is finishing.
            while (mRunning) {
                try {
                    sleep(45);
                    handler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Checked after every tick, even when sending failed, so the loop ends once
                    // the activity finishes.
                    if (((Activity) context).isFinishing()) {
                        stopAnimation();
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent me) {
        // The mask separates secondary-pointer events from primary ones. Every event is consumed.
        switch (me.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the pinch. The remaining finger cannot pan because the
                // pinch start cleared pendingTapState.
                tapState = 0;
                break;
            case MotionEvent.ACTION_UP:
                // A double tap completes on the second up and cycles the zoom 1 to 2 to 3 to 1.
                // For example scale 1.5 animates to 2, 2.4 to 3, and 3 back to 1.
                if (tapState == 4) {
                    waitingDoubleTap = false;
                    computeMidPoint(midPoint, me);
                    float scale = transform.scale;
                    if (scale < 2) {
                        animateZoom(2, midPoint);
                    } else if (scale < 3) {
                        animateZoom(3, midPoint);
                    } else {
                        animateZoom(1, midPoint);
                    }
                    pendingTapState = 0;
                }
                tapState = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                lastDownPoint.set(me.getX(), me.getY());
                boolean waitingDoubleTap2 = waitingDoubleTap;
                // A down within 300 ms of the previous first down counts as the second tap.
                if (waitingDoubleTap2 && new Date().getTime() - lastTapTime < 300) {
                    tapState = 4;
                    waitingDoubleTap = false;
                    pendingTapState = 2;
                } else {
                    // First tap: report touched and schedule a check. If 300 ms later no drag,
                    // pinch or double tap has begun, tapState becomes 3 and the listener gets
                    // false.
                    pendingTapState = 1;
                    waitingDoubleTap = true;
                    lastTapTime = new Date().getTime();

                    listener.onTouchStateChanged(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pendingTapState == 1 && tapState == 0) {
                                tapState = 3;
                                listener.onTouchStateChanged(false);
                                pendingTapState = 0;
                            }
                        }
                    }, 300);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels any pending tap.
                pendingTapState = 0;
                if (me.getPointerCount() == 2) {
                    // With more than two pointers the previous spacing is kept.
                    pinchDistance = distance(me.getX(0), me.getY(0), me.getX(1), me.getY(1));
                }
                // A pinch starts only when the fingers are more than 10 px apart and no double-tap
                // animation is running.
                if (pinchDistance > 10f) {
                    computeMidPoint(midPoint, me);
                    if (!animating) {
                        tapState = 2;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A touch becomes a drag only after moving at least 50 px from where it went down.
                // Smaller moves are ignored.
                if (tapState == 3 || (pendingTapState == 1 && tapState == 0)) {
                    if (distance(lastDownPoint.x, lastDownPoint.y, me.getX(), me.getY()) < 50) {
                        break;
                    } else {
                        tapState = 1;
                    }
                }

                if (tapState == 1) {
                    // Pans by the delta since the last move, then rebases so the next move is
                    // incremental again.
                    transform.translate(me.getX() - lastDownPoint.x, me.getY() - lastDownPoint.y);
                    lastDownPoint.set(me.getX(), me.getY());
                } else if (tapState == 2) {
                    if (animating) {
                        return true;
                    }
                    // Stays 0 unless exactly two pointers are down.
                    float newDistance = 0;
                    if (me.getPointerCount() == 2) {
                        newDistance = distance(me.getX(0), me.getY(0), me.getX(1), me.getY(1));
                    }
                    // 16:9가 아닌 화면에서는 큰 핀치를 리스너로 전달
                    if (isWideScreen && isLoaded() && Math.abs(newDistance - pinchDistance) > 200) {
                        // On a wide, scaled screen, a spread or squeeze of over 200 px is reported
                        // once to the listener and ends the pinch without zooming.
                        tapState = 0;
                        if (newDistance - pinchDistance > 0) {
                            listener.onPinchZoom(true);
                        } else {
                            listener.onPinchZoom(false);
                        }
                    } else if (newDistance > 10f) { // 일반적인 경우
                        // Ratio to the previous step, for example 220/200 = 1.1. pinchDistance is
                        // then updated, so zoomTo in pinch state compounds the factors step by
                        // step.
                        float scale = newDistance / pinchDistance;
                        pinchDistance = newDistance;
                        transform.zoomTo(scale, midPoint);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sets the scale directly, with no clamping and no layout update.
     */
    public void setScale(float scale) {
        transform.scale = scale;
    }

    /**
     * Runs one animation at a time, starting from the current scale. While one runs, a further
     * request only shows a please-wait message.
     */
    private void animateZoom(float destScale, PointF pivot) {
        if (animator == null) {
            animating = true;
            animator = new ZoomAnimationThread(true, getScale(), destScale, pivot, animationEndCallback);
            animator.start();
        } else {
            ((BaseActivity) context).showMessage(context.getResources().getString(R.string.tcui_msg_please_wait));
        }
    }

    /**
     * Ends the thread's loop and drops the reference, which lets animateZoom start a new
     * animation.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
