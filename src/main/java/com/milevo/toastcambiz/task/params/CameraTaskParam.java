/*
 * Task parameter of task type 52 carrying one ContentData camera plus an id and a type, settable
 * directly or through the setters.
 */
package com.milevo.toastcambiz.task.params;

import com.milevo.toastcambiz.data.ContentData;

public class CameraTaskParam extends TaskParam {
    public ContentData mCamera = null;
    public String mId = "";
    /**
     * This mType hides TaskParam.mType, so setType changes only this field while getType() still
     * returns 52.
     */
    public int mType = 0;

    public CameraTaskParam(int funcType) {
        super(52, funcType);
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
