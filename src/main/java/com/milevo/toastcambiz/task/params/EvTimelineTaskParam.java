/*
 * Uses TimelineTaskParam's two-argument constructor to get task type 50 instead of 51.
 */
package com.milevo.toastcambiz.task.params;

public class EvTimelineTaskParam extends TimelineTaskParam {
    public long centerTime = 0;
    public long nextTime = 0;
    public boolean isPrev = false;

    public EvTimelineTaskParam(int funcType) {
        super(50, funcType);
    }
}
