/*
 * Task parameter of task type 33 carrying camera and group ids, one CameraGroupData and a list of
 * them.
 */
package com.milevo.toastcambiz.task.params;

import com.milevo.toastcambiz.data.CameraGroupData;

import java.util.ArrayList;

public class CameraGroupParam extends TaskParam {
    public String camId = "";
    public String groupName = "";
    public String groupId = "";
    public String addCameraIds = "";

    public CameraGroupData mCameraGroupData = null;
    /**
     * Starts as an empty list rather than null, so callers can add to it or iterate it straight
     * away.
     */
    public ArrayList<CameraGroupData> dataArray = new ArrayList<>();

    public CameraGroupParam(int funcType) {
        super(33, funcType);
    }
}
