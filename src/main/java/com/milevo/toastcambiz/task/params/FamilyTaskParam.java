/*
 * Task parameter of task type 55 holding shop, camera and user ids plus location and Wi-Fi values,
 * with flags preset to true or false.
 */
package com.milevo.toastcambiz.task.params;

import java.io.Serializable;

public class FamilyTaskParam extends TaskParam implements Serializable {
    private static final long serialVersionUID = 5357L;

    public String mShopId = "";
    public String mCameraId = "";
    public String mPaycoId = "";
    public String mUserId = "";
    public String mUUID = "";
    public String mMajor = "";
    public String mMinor = "";

    public boolean mInout = true;
    /**
     * bool1 and bool2 hide the TaskParam fields of the same names, so code holding a TaskParam
     * reference reads the base fields, not these.
     */
    public boolean bool1 = false;
    public boolean bool2 = false;
    public boolean bool3 = false;

    public long mTime = 0;

    public boolean isBle = true;
    public boolean isGPS = true;

    public String mWifiMac = "";
    public String mWifiSSID = "";


    public FamilyTaskParam(int funcType) {
        super(55, funcType);
    }
}
