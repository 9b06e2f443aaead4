package com.milevo.toastcambiz.common;

import android.util.DisplayMetrics;
import android.view.animation.Animation;

/**
 * Computes a play area with a fixed 16:9-style ratio. 0.563 is height over width.
 */
public abstract class ScalableActivity extends BaseActivity {
	/**
	 * Default size until updateScreenSize runs: 720 × 0.563 gives 403.
	 */
	public int screenWidth = 720;
	public int screenHeight = 403;
	public int baseWidth = 720;
	public boolean isScaled = false;
	public boolean isLandscape = false;

	protected Animation enterAnimation = null;
	protected Animation exitAnimation = null;

	public void updateScreenSize() {
		DisplayUtil.init();
		baseWidth = DisplayUtil.getScreenWidth();

		if (isScaled) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Real metrics include the system bars.
			getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
			int w = displaymetrics.widthPixels;
			int h = displaymetrics.heightPixels;
			// 0.563 × 1.777 is about 1, so one factor undoes the other.
			double aspectRatio = 1.777; // 0.563 * 1.777 = 1.

			if (isLandscape) {
				// Fits the largest ratio box. Example: 2400×1080 gives 1351 > 1080, so h = 1080
				// and w = 1919.
				if (h >= w*0.563) { // w를 꽉 채우고 h가 더 작은 경우
					w = w;
					h = (int)(w*0.563);
				} else { // h가 꽉차고 w가 더 작은 경우
					h = h;
					w = (int)(h * aspectRatio );
				}

				screenWidth = w;
				screenHeight = h;
			} else {
				// Width shrinks only when the screen is too short. Example: 1080×2400 gives
				// 1080×608.
				if (h < w*0.563) { // w를 꽉 채우고 h가 더 작은 경우
					w = (int)(h * aspectRatio );
				} else { // h가 꽉차고 w가 더 작은 경우
					w = w;
				}

				screenWidth = w;
				screenHeight = (int)(w * 0.563);
			}
		} else {
			// Without scaling, DisplayUtil's width is used. Example: 1080 gives 608.
			screenWidth = baseWidth;
			screenHeight = (int)(baseWidth * 0.563);
		}
	}
}
