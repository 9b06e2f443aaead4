/*
 * Callbacks a timeline view sends out: BaseTimeLine uses onRangeChanged, onTimeChanged,
 * onScrollFinished and onStateChanged.
 */
package com.milevo.toastcam.player.timeline;

public abstract interface TimeLineListener
{
  public abstract void onRangeChanged(long leftTime, long rightTime, long centerTime);
  
  public abstract void onScrollFinished();
  
  public abstract void onScrollStart();
  
  public abstract void onStateChanged(int state);
  
  public abstract void onTap();
  
  public abstract void onTimeChanged(long time);
}
