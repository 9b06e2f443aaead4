/*
 * Task parameter of task type 31 carrying a camera id, one CameraGroupData and a list of
 * ContentData, which starts empty rather than null.
 */
package com.milevo.toastcambiz.task.params;

import com.milevo.toastcambiz.data.CameraGroupData;
import com.milevo.toastcambiz.data.ContentData;

import java.util.ArrayList;

public class CameraListTaskParam extends TaskParam {
    public String camId = "";
    public CameraGroupData mCameraGroupData = null;
    public ArrayList<ContentData> dataArray = new ArrayList<>();

    public CameraListTaskParam(int funcType) {
        super(31, funcType);
    }
}
