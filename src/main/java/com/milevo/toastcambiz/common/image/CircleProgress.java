/*
 * Draws a single stroked arc that starts at the top of the view (270 degrees in Canvas terms) and
 * sweeps clockwise by angle degrees. The angle starts at 0, and setAngle stores a new sweep that
 * onDraw uses next time it runs. The stroke width and colour are fixed in the constructor, though
 * setBarColor can change the colour.
 */
package com.milevo.toastcambiz.common.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.milevo.toastcambiz.R;

public class CircleProgress extends View
{
	Context context;
	
	private Paint paint;
	private RectF arcBounds;
	private float angle;
	
	public CircleProgress(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		
		int borderWidth = context.getResources().getDimensionPixelOffset(R.dimen.dlock_circle_line);
		
		this.context = context;
		
		paint = new Paint();
		paint.setAntiAlias(true);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(0xFFDE0C51);
		
		int size = this.context.getResources().getDimensionPixelSize(R.dimen.dlock_circle_size);
		
		// Insets the bounds by half the stroke width so the whole stroke fits inside a
		// size-by-size square. For example, a width of 4 and a size of 100 give bounds from 2 to
		// 98, using integer division.
		arcBounds = new RectF(borderWidth / 2, borderWidth / 2, size - borderWidth / 2, size - borderWidth / 2);
		
		angle = 0.0f;
	}
	
	public float getAngle()
	{
		return angle;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		canvas.drawArc(arcBounds, 270, angle, false, paint);
	}
	
	public void setAngle(float angle)
	{
		this.angle = angle;
	}
	
	public void setBarColor(int color)
	{
		paint.setColor(color);
	}
}
