/*
 * Handles flings for a TimeLine and keeps a touching flag that onDown sets and onSingleTapUp
 * clears. When a fling is faster than 500 px/s and flinging is enabled, onFling sizes a distance
 * from BaseTimeLine's width, velocity limit and fling factor. It then starts the shared Scroller
 * over 2500 ms from the view's current scroll offset.
 */
package com.milevo.toastcam.player.timeline;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Fling handling for TimeLine, read through BaseTimeLine's static accessors, so TimeLine is a
 * BaseTimeLine.
 */
public class TimeLineGestureListener
  implements GestureDetector.OnGestureListener
{
  boolean flingEnabled;
  boolean touching;
  final TimeLine timeLine;

  TimeLineGestureListener(TimeLine timeLine)
  {
    this.flingEnabled = true;
    this.touching = false;
    this.timeLine = timeLine;
  }

  public boolean isTouching()
  {
    return touching;
  }

  public boolean isFlingEnabled() {
    return this.flingEnabled;
  }

  public void setTouching(boolean touching) {
    if (this.touching == touching) {
      return;
    }
    this.touching = touching;
  }

  public void setFlingEnabled(boolean flingEnabled) {
    if (this.flingEnabled == flingEnabled) {
      return;
    }
    this.flingEnabled = flingEnabled;
  }

  public boolean onDown(MotionEvent event) {
    event.getX();

    this.touching = true;
    return false;
  }
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    float absV = Math.abs(velocityX);
    if ((absV > 500.0F) && (this.flingEnabled)) {
      // Truncated toward zero: width 720, velocity 1200, minimum 100 and factor 3000 give 720 *
      // 1100 / 3000 = 264 px.
      int nDistance = (int)(BaseTimeLine.getViewWidth(this.timeLine) * (Math.signum(velocityX) * (absV - BaseTimeLine.getMinFlingVelocity(this.timeLine))) / BaseTimeLine.getFlingFactor(this.timeLine));
      BaseTimeLine.getScroller(this.timeLine).startScroll(this.timeLine.getScrollX(), 0, nDistance, 0, 2500);
    }
    return true;
  }

  public void onLongPress(MotionEvent event)
  {
  }

  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  public void onShowPress(MotionEvent event)
  {
  }

  public boolean onSingleTapUp(MotionEvent event) {
    this.touching = false;
    return false;
  }
}
