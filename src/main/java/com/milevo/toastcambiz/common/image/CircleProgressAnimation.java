/*
 * Moves a CircleProgress linearly from the angle it had when the animation was built to a target
 * angle.
 */
package com.milevo.toastcambiz.common.image;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleProgressAnimation extends Animation
{
	private CircleProgress progress;
	private float startAngle;
	private float targetAngle;
	
	public CircleProgressAnimation(CircleProgress progress, int second)
	{
		this.startAngle = progress.getAngle();
		// The second argument is used directly as the target sweep in degrees.
		this.targetAngle = second;
		this.progress = progress;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		// With start 0, target 360 and interpolatedTime 0.25, this gives 0 + 360 × 0.25 = 90
		// degrees.
		float angle = startAngle + (targetAngle - startAngle) * interpolatedTime;
		
		progress.setAngle(angle);
		progress.requestLayout();
	}
}
