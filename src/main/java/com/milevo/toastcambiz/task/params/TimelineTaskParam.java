/*
 * Task parameter for timeline requests and replies, task type 51 by default. It holds the
 * request's camera, POS and shop ids, scale and time bounds, and collects reply items in three
 * lists. Subclasses use the two-argument constructor to pick another task type, as
 * EvTimelineTaskParam does with 50. The add methods recreate a list if a caller set it to null, so
 * appends never hit a null list.
 */
package com.milevo.toastcambiz.task.params;

import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcam.player.timeline.model.TimeSpan;
import com.milevo.toastcam.player.timeline.model.TimelineItem;
import com.milevo.toastcambiz.data.ContentData;

import java.util.ArrayList;

public class TimelineTaskParam extends TaskParam {
    public String camId = "";
    public String posId = "";
    public String shopId = "";
    public int contentType = 0;
    public int scale = 0;
    public long centerTime = 0L;
    public long start_t = 0L;
    public long end_t = 0L;
    public ContentData mCamera = null;
    public boolean needUpdateDB = false;
    public long callStartTime = 0L;
    public long callEndTime = 0L;
    public ArrayList<TimelineItem> eventArray = new ArrayList<>();
    public ArrayList<EventSummary> posEventArray = new ArrayList<>();
    public ArrayList<TimeSpan> cvrArray = new ArrayList<>();
    /**
     * The event filter of the request, echoed on the reply.
     */
    public String eventFilter = "";

    /**
     * Fixes the task type at 51; only the function type comes from the caller.
     */
    public TimelineTaskParam(int funcType) {
        super(51, funcType);
    }

    /**
     * Creates the list first if it was set to null, then appends; the span is added even if it is
     * null.
     */
    public void addCvr(TimeSpan span) {
        if (cvrArray == null) {
            cvrArray = new ArrayList<>();
        }

        cvrArray.add(span);
    }

    public void addEvent(TimelineItem item) {
        if (eventArray == null) {
            eventArray = new ArrayList<>();
        }

        eventArray.add(item);
    }

    public void addPosEvent(EventSummary event) {
        if (posEventArray == null) {
            posEventArray = new ArrayList<>();
        }
        posEventArray.add(event);
    }

    /**
     * getFilter/setFilter and getEventFilter/setEventFilter are aliases for the same eventFilter
     * field.
     */
    public String getFilter() { return eventFilter; }
    public void setFilter(String filter) { eventFilter = filter; }
    public String getEventFilter() { return eventFilter; }
    public void setEventFilter(String filter) { eventFilter = filter; }

    public ContentData getCamera() {
        return mCamera;
    }

    public void setCamera(ContentData camera) {
        mCamera = camera;
    }

    /**
     * Leaves out eventFilter and the inherited TaskParam fields; each list prints every element
     * through ArrayList.toString, so long replies give long strings.
     */
    @Override
    public String toString() {
        return "TimelineTaskParam{" +
                "camId='" + camId + '\'' +
                ", posId='" + posId + '\'' +
                ", shopId='" + shopId + '\'' +
                ", contentType=" + contentType +
                ", scale=" + scale +
                ", centerTime=" + centerTime +
                ", start_t=" + start_t +
                ", end_t=" + end_t +
                ", mCamera=" + mCamera +
                ", needUpdateDB=" + needUpdateDB +
                ", callStartTime=" + callStartTime +
                ", callEndTime=" + callEndTime +
                ", eventArray=" + eventArray +
                ", posEventArray=" + posEventArray +
                ", cvrArray=" + cvrArray +
                '}';
    }

    /**
     * Lets subclasses choose their own task type; EvTimelineTaskParam passes 50 here.
     */
    public TimelineTaskParam(int taskType, int funcType) {
        super(taskType, funcType);
    }
}
