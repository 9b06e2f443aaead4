/*
 * Holds clip fields; the protected constructor passes 0 for both task and function type.
 */
package com.milevo.toastcambiz.task.params;

public class ClipTaskParam extends TaskParam {
    public String mCameraId;
    public long mStartTime;
    public long mEndTimne;
    public String mLableName;
    public String mSpeed;
    /**
     * This field hides TaskParam.mType, so getType() still returns 0.
     */
    public int mType;

    protected ClipTaskParam() {
        super(0, 0);
    }
}
