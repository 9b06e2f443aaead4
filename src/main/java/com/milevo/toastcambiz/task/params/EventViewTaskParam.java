/*
 * Holds event-view fields with Java defaults; the protected constructor passes 0 for both task and
 * function type.
 */
package com.milevo.toastcambiz.task.params;

public class EventViewTaskParam extends TaskParam {

    public int _filter ;
    public long _regDate;
    public int _page;
    public long _endTime;
    public boolean _sort;
    public String _zone;
    public String _camId;
    public boolean _isAllCheck;
    public String _filterMark ;


    protected EventViewTaskParam() {
        super(0, 0);
    }

}
