/*
 * Describes one named group of cameras, serializable so it can be passed along as a whole. One
 * constructor takes the camera ids as a single string. The other two take them as a list, along
 * with a first-page flag, the group's camera entries and ownership. Each constructor first resets
 * every field it sets to a default and then overwrites it. getCameraIds swaps a null list for an
 * empty one, so callers get a list rather than null.
 */
package com.milevo.toastcambiz.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraGroupData implements Serializable {

    private String groupName;
    private String groupId;
    private List<String> cameraIds;
    private String cameraIdStr;
    /** 1:첫페이지 */
    private boolean isFirst;

    private List<ContentData> arrCameras;
    private boolean isOwner;

    /**
     * Only groupId, groupName and cameraIdStr come from the arguments, so cameraIds and arrCameras
     * stay null and isFirst and isOwner stay true.
     */
    public CameraGroupData(String groupId, String groupName, String cameraIdStr) {

        this.groupName = "";
        this.groupId = "";

        this.cameraIds = null;
        this.cameraIdStr = "";

        this.isFirst = true;

        this.arrCameras = null;
        this.isOwner = true;

        this.groupId = groupId;
        this.groupName = groupName;
        this.cameraIdStr = cameraIdStr;
    }

    public CameraGroupData(int index, String groupName, int firstpage, String groupId, ArrayList<CameraGroupData> cameras,
                         ArrayList<String> device_ids, long update_at, List<ContentData> arrCameras, boolean isOwner) {

        this.groupName = "";
        this.groupId = "";
        this.isFirst = true;

        this.cameraIds = null;
        this.cameraIdStr = "";

        this.arrCameras = null;
        this.isOwner = true;

        // Only the value 1 marks the first page, so 0, 2 or any other value gives false.
        if (firstpage == 1) {
            isFirst = true;
        } else {
            isFirst = false;
        }

        this.groupName = groupName;
        this.groupId = groupId;
        this.cameraIds = device_ids;
        this.arrCameras = arrCameras;
        this.isOwner = isOwner;
    }

    public String getCameraIdStr() {
        return cameraIdStr;
    }

    /**
     * The empty list is stored before it is returned, so items the caller adds to it remain in
     * this group.
     */
    public List<String> getCameraIds() {
        if (cameraIds == null) {
            cameraIds = new ArrayList<>();
        }
        return cameraIds;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * This works like the ArrayList overload, but the ids arrive as any List and are stored by
     * reference, so later changes to the caller's list show through getCameraIds.
     */
    public CameraGroupData(int index, String groupName, int firstpage, String groupId, List<String> cameraIds,
                         long update_at, List<ContentData> arrCameras, boolean isOwner) {

        this.groupName = "";
        this.groupId = "";
        this.isFirst = true;

        this.cameraIds = null;
        this.cameraIdStr = "";

        this.arrCameras = null;
        this.isOwner = true;

        if (firstpage == 1) {
            isFirst = true;
        } else {
            isFirst = false;
        }

        this.groupName = groupName;
        this.groupId = groupId;
        this.cameraIds = cameraIds;
        this.arrCameras = arrCameras;
        this.isOwner = isOwner;
    }
}
