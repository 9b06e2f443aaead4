package com.milevo.toastcambiz.dispatch;
import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.data.CameraGroupData;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.CameraGroupParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.FamilyTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.Noti5TaskParam;
import com.milevo.toastcambiz.task.params.PosTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.ShopUserTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.util.Logger2;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TaskDispatcher {

    // For "my" groups the last flag is true unless the group is marked as shared;
    // for other groups it is the group's own "isShared" value.
    private ArrayList<CameraGroupData> parseCameraGroups(String s, JSONArray array) {
        ArrayList<CameraGroupData> result = new ArrayList<>();

        if (array != null && array.length() > 0) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj1 = array.getJSONObject(i);
                    CameraGroupData groupData;

                    // s is only dereferenced here, inside the try. A null s with a non-empty array
                    // is caught above and returns an empty list.
                    if (s.equalsIgnoreCase("my")) {
                        ArrayList<CameraGroupData> sub1 = new ArrayList<>();
                        // In the "my" layout subGroups is required. A group without it throws,
                        // which stops parsing of this group and every later one.
                        JSONArray subArr = obj1.getJSONArray("subGroups");
                        for (int j = 0; j < subArr.length(); j++) {
                            JSONObject subObj = obj1.getJSONArray("subGroups").getJSONObject(j);
                            ArrayList<String> ids = new ArrayList<>();
                            // Every subgroup must carry cameraIds, cameras, shareCount, groupName,
                            // depth and groupId. Ids are kept as strings via toString, so a
                            // numeric id 1234 is stored as "1234".
                            for (int k = 0; k < subObj.getJSONArray("cameraIds").length(); k++) {
                                ids.add(subObj.getJSONArray("cameraIds").get(k).toString());
                            }
                            // Subgroups use the constructor without a child list, so the parsed
                            // tree is never more than two levels deep.
                            CameraGroupData child = new CameraGroupData(
                                subObj.getInt("shareCount"),
                                subObj.getString("groupName"),
                                subObj.getInt("depth"),
                                subObj.getString("groupId"),
                                ids,
                                0L,
                                parseContentList2(subObj.getJSONArray("cameras")),
                                !subObj.has("isShared") || !subObj.getBoolean("isShared")
                            );
                            sub1.add(child);
                        }
                        ArrayList<String> rootIds = null;
                        // This text test matches "cameraIds" anywhere in the serialized group,
                        // including inside a subgroup or a string value. Every subgroup here needs
                        // cameraIds, so a root that has subgroups must also have its own cameraIds
                        // array, or getJSONArray throws and ends the parse. A root with no such
                        // key anywhere gets null ids, not an empty list.
                        if (obj1.toString().contains("cameraIds")) {
                            rootIds = new ArrayList<>();
                            for (int j = 0; j < obj1.getJSONArray("cameraIds").length(); j++) {
                                rootIds.add(obj1.getJSONArray("cameraIds").get(j).toString());
                            }
                        }
                        // In this layout the root's shareCount is read from the response. cameras
                        // and the other keys are required.
                        groupData = new CameraGroupData(
                            obj1.getInt("shareCount"),
                            obj1.getString("groupName"),
                            obj1.getInt("depth"),
                            obj1.getString("groupId"),
                            sub1,
                            rootIds,
                            0L,
                            parseContentList2(obj1.getJSONArray("cameras")),
                            !obj1.has("isShared") || !obj1.getBoolean("isShared")
                        );
                    } else {
                        // In this layout subGroups is optional, and a missing key gives an empty
                        // child list.
                        ArrayList<CameraGroupData> sub2 = new ArrayList<>();
                        if (obj1.has("subGroups")) {
                            JSONArray subArr2 = obj1.getJSONArray("subGroups");
                            for (int j = 0; j < subArr2.length(); j++) {
                                JSONObject subObj2 = obj1.getJSONArray("subGroups").getJSONObject(j);
                                ArrayList<String> ids2 = new ArrayList<>();
                                for (int k = 0; k < subObj2.getJSONArray("cameraIds").length(); k++) {
                                    ids2.add(subObj2.getJSONArray("cameraIds").get(k).toString());
                                }
                                // Each subgroup takes its parent's isShared, defaulting to false,
                                // rather than a value of its own. Its cameras go through
                                // parseContentList, not parseContentList2.
                                CameraGroupData child2 = new CameraGroupData(
                                    subObj2.getInt("shareCount"),
                                    subObj2.getString("groupName"),
                                    subObj2.getInt("depth"),
                                    subObj2.getString("groupId"),
                                    ids2,
                                    0L,
                                    parseContentList(subObj2.getJSONArray("cameras")),
                                    obj1.has("isShared") ? obj1.getBoolean("isShared") : false
                                );
                                sub2.add(child2);
                            }
                        }
                        ArrayList<String> rootIds2 = null;
                        // Same text test as the "my" branch. A key found only inside a subgroup
                        // makes getJSONArray throw here too.
                        if (obj1.toString().contains("cameraIds")) {
                            rootIds2 = new ArrayList<>();
                            for (int j = 0; j < obj1.getJSONArray("cameraIds").length(); j++) {
                                rootIds2.add(obj1.getJSONArray("cameraIds").get(j).toString());
                            }
                        }
                        // The root's shareCount is always 0 in this layout, whatever the response
                        // holds. A missing cameras key becomes an empty list, and a missing
                        // isShared becomes false.
                        groupData = new CameraGroupData(
                            0,
                            obj1.getString("groupName"),
                            obj1.getInt("depth"),
                            obj1.getString("groupId"),
                            sub2,
                            rootIds2,
                            0L,
                            obj1.has("cameras") ? parseContentList(obj1.getJSONArray("cameras")) : new ArrayList<ContentData>(),
                            obj1.has("isShared") ? obj1.getBoolean("isShared") : false
                        );
                    }

                    result.add(groupData);
                }
            } catch (Exception ex) {
                // Any missing key or type mismatch ends the whole loop. Groups parsed before the
                // failure are kept and the rest are dropped, so the caller gets a shortened list
                // instead of an exception.
                Logger2.log("e.getLocalizedMessage()");
                ex.printStackTrace();
            }
        }

        return result;
    }

    /**
     * param is never read, and the request takes no arguments.
     */
    private void fetchInitialData(NormalTaskParam param) {
        ApiService.getInstance().getAllSensors(
            str -> postNormalTask786(str),
            (call, t, resp) -> reportFailure786(call, t, resp)
        );
    }

    /**
     * Posts the response under code 152. As in every post helper below, a null response becomes
     * "", so subscribers never see a null jsonString. A failure while building or posting is
     * re-posted as an API error under the same code, with the exception's hash code as its first
     * argument.
     */
    private void postShopEvent(String str) {
        try {
            ShopTaskParam task = new ShopTaskParam(152);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 152);
        }
    }

    /**
     * The request's valString goes into the event's valStr1. A subscriber for 171 must read it
     * from valStr1, not valString.
     */
    private void postMediaEvent(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(171);
            task.valStr1 = param.valString;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 171);
        }
    }

    /**
     * The fields change slots on the way out. valString goes to valString4, valString3 to valStr1,
     * valString2 to valStr2, and posId to valString. A subscriber for 605 must read the new slots.
     */
    private void postPosEvent(PosTaskParam param, String str) {
        try {
            PosTaskParam task = new PosTaskParam(605);
            task.jsonString = str == null ? "" : str.toString();
            task.valString4 = param.valString;
            task.valStr1 = param.valString3;
            task.valStr2 = param.valString2;
            task.valString = param.posId;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 605);
        }
    }

    /**
     * Like every reportError method here, this drops the Throwable. Only the call and response
     * reach postApiFailure, tagged with the same code as the matching success event, so
     * subscribers can pair failures with requests by code.
     */
    private void reportError785(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 785);
    }

    private void reportError76(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 76);
    }

    private void reportError7740(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 7740);
    }

    private void reportError192(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 192);
    }

    private void postEvent306(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(306);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 306);
        }
    }

    private void postEvent183(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(183);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 183);
        }
    }

    /**
     * The request's valStr1 goes out as the event's valString.
     */
    private void postEvent85(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(85);
            task.valString = param.valStr1;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 85);
        }
    }

    private void postEvent302(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(302);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 302);
        }
    }

    /**
     * Echoes valStr1, valInt1 and onoff from the request, so the 206 subscriber receives them
     * together with the response.
     */
    private void postSettingsEvent(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(206);
            task.jsonString = str == null ? "" : str;
            task.valStr1 = param.valStr1;
            task.valInt1 = param.valInt1;
            task.onoff = param.onoff;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 206);
        }
    }

    /**
     * The two strings trade slots. The request's valString goes to valStr1, and its valStr1 goes
     * to valStr2.
     */
    private void postEvent191(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(191);
            task.valStr1 = param.valString;
            task.valStr2 = param.valStr1;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 191);
        }
    }

    /**
     * valString2 is passed before valString. Keep this order when changing either field. The
     * original param travels to postDeviceOnOff with the response.
     */
    private void syncDeviceSettings(NormalTaskParam param) {
        ApiService.getInstance().setSensorsState2(
            param.valString2,
            param.valString,
            param.onoff,
            resp -> postDeviceOnOff(param, resp),
            (call, t, q) -> onFailure806(call, t, q)
        );
    }

    /**
     * The "my" group list. The param travels with the response so its handler still has the
     * request.
     */
    private void loadCameraGroups(CameraGroupParam param) {
        ApiService.getInstance().getAllGroupsForString(
            resp -> postCameraGroupMy(param, resp),
            (call, t, q) -> onError161(call, t, q)
        );
    }

    /**
     * Sends valStr1 then valStr2. The whole param travels to postTaskResult738 with the response.
     */
    private void loadCameraInfo(NormalTaskParam param) {
        ApiService.getInstance().getSensorInfo(
            param.valStr1,
            param.valStr2,
            resp -> postTaskResult738(param, resp),
            (call, t, q) -> handleFailure738(call, t, q)
        );
    }

    /**
     * The request's valStr1 is written to both valStr1 and valString, so a subscriber for 801 may
     * read either one.
     */
    private void postEvent801(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(801);
            task.jsonString = str == null ? "" : str.toString();
            task.valStr1 = param.valStr1;
            task.valString = param.valStr1;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 801);
        }
    }

    private void reportError24(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 24);
    }

    /**
     * Four request fields are passed by position: valStr1, valStr2, bool1, valStr3. The whole
     * param is handed on with the response.
     */
    private void updateSettings(NormalTaskParam param) {
        ApiService.getInstance().setDoorLockPassword(
            param.valStr1,
            param.valStr2,
            param.bool1,
            param.valStr3,
            resp -> postBoolResult(param, resp),
            (call, t, q) -> reportFailure705(call, t, q)
        );
    }

    /**
     * Only valString is sent. The response goes to postTask167 without the request param, so the
     * event cannot be tied back to which valString was asked for.
     */
    private void loadPosData(NormalTaskParam param) {
        ApiService.getInstance().getAllGroupReceivers(
            param.valString,
            resp -> postTask167(resp),
            (call, t, q) -> onError167(call, t, q)
        );
    }

    /**
     * Only valStr1 is sent, and the response is forwarded without the request param.
     */
    private void loadCameraStatus(NormalTaskParam param) {
        ApiService.getInstance().getSensorEventList(
            param.valStr1,
            resp -> postTaskResult733(resp),
            (call, t, q) -> handleFailure733(call, t, q)
        );
    }

    private void reportError152(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 152);
    }

    private void reportError171(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 171);
    }

    private void reportError605(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 605);
    }

    private void postEvent603(String str) {
        try {
            PosTaskParam task = new PosTaskParam(603);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 603);
        }
    }

    private void postEvent78(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(78);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 78);
        }
    }

    /**
     * Forwards valStr1 as valString and bool1 unchanged, alongside the response.
     */
    private void postEvent778(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(778);
            task.jsonString = str == null ? "" : str.toString();
            task.valString = param.valStr1;
            task.bool1 = param.bool1;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 778);
        }
    }

    private void postEvent66(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(66);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 66);
        }
    }

    private void reportError306(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 306);
    }

    private void reportError183(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 183);
    }

    private void reportError85(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 85);
    }

    private void reportError302(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 302);
    }

    private void reportError206(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 206);
    }

    private void reportError191(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 191);
    }

    /**
     * Only valString is sent, and the response is forwarded without the request param.
     */
    private void loadPlaybackUrl(TaskParam param) {
        ApiService.getInstance().applyDvrInstall(
            param.valString,
            resp -> postResult788(resp),
            (call, t, q) -> reportFailure788(call, t, q)
        );
    }

    /**
     * The success handler copies mId, mType and valString from the request, so the event for 20
     * identifies the camera it answers. Unlike the post helpers, an exception here is only logged.
     * No API error is posted, so a subscriber for 20 receives nothing in that case.
     */
    private void loadCameraSnapshot(CameraTaskParam param) {
        ApiService.getInstance().getCameraInfo(
            param.mType,
            param.mId,
            resp -> {
                try {
                    CameraTaskParam task = new CameraTaskParam(20);
                    task.mId = param.mId;
                    task.mType = param.mType;
                    task.valString = param.valString;
                    task.jsonString = resp == null ? "" : resp.toString();
                    EventBus.getDefault().post(task);
                } catch (Exception ex) {
                    Logger2.log("e.getLocalizedMessage()");
                    ex.printStackTrace();
                }
            },
            (call, t, q) -> onFailure20(call, t, q)
        );
    }

    /**
     * A failure is reported under 76 through reportError76.
     */
    private void loadDeviceInfo(NormalTaskParam param) {
        ApiService.getInstance().getSharedCameraConfig(
            param.valString,
            resp -> postTask76(resp),
            (call, t, q) -> reportError76(call, t, q)
        );
    }

    private void reportError801(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 801);
    }

    private void postFamilyEvent106(String str) {
        try {
            FamilyTaskParam task = new FamilyTaskParam(106);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 106);
        }
    }

    /**
     * The two request strings go in order valStr1, valStr2. The response is forwarded without the
     * request param.
     */
    private void updateAccountInfo(NormalTaskParam param) {
        ApiService.getInstance().setAccessEnterTime(
            param.valStr1,
            param.valStr2,
            resp -> postCameraGroupTask511(resp),
            (call, t, q) -> reportFailure511(call, t, q)
        );
    }

    /**
     * valString is the only request field sent. The whole param is handed to postValueResult1316
     * with the response.
     */
    private void loadTaskResult(TaskParam param) {
        ApiService.getInstance().hasCameraPermission(
            param.valString,
            resp -> postValueResult1316(param, resp),
            (call, t, q) -> onFailure1316(call, t, q)
        );
    }

    /**
     * Reuses postEvent78 and reportError78, so success and failure both reach subscribers under
     * code 78.
     */
    private void loadSensorData(NormalTaskParam param) {
        ApiService.getInstance().getSharedCameraReceivers(
            param.valString,
            resp -> postEvent78(resp),
            (call, t, q) -> reportError78(call, t, q)
        );
    }

    private void postShopUserEvent(String str) {
        try {
            ShopUserTaskParam task = new ShopUserTaskParam(502);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 502);
        }
    }

    private void postEvent196(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(196);
            task.valStr1 = param.valString;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 196);
        }
    }

    private void postEvent813(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(813);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 813);
        }
    }

    private void reportError603(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 603);
    }

    private void reportError78(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 78);
    }

    private void reportError778(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 778);
    }

    private void reportError66(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 66);
    }

    private void postEvent350(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(350);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 350);
        }
    }

    private void postEvent187(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(187);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 187);
        }
    }

    private void postEvent86(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(86);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 86);
        }
    }

    private void postEvent303(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(303);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 303);
        }
    }

    /**
     * Copies every notification setting from the request onto the 771 event, so the subscriber
     * sees the values that were sent together with the response.
     */
    private void postNoti5Event(Noti5TaskParam param, String str) {
        try {
            Noti5TaskParam task = new Noti5TaskParam(771);
            task.jsonString = str == null ? "" : str;
            task.shopId = param.shopId;
            task.notifyAutoOn = param.notifyAutoOn;
            task.notifySettingType = param.notifySettingType;
            task.startAt = param.startAt;
            task.stopAt = param.stopAt;
            task.repeatOn = param.repeatOn;
            task.secNotifyOn = param.secNotifyOn;
            task.inoutNotifyOn = param.inoutNotifyOn;
            task.aiFaceNotifyOn = param.aiFaceNotifyOn;
            task.posNotifyOn = param.posNotifyOn;
            task.airNotifyOn = param.airNotifyOn;
            task.posNotifyType = param.posNotifyType;
            task.pushOn = param.pushOn;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 771);
        }
    }

    private void postFamilyEvent97(String str) {
        try {
            FamilyTaskParam task = new FamilyTaskParam(97);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 97);
        }
    }

    /**
     * Only valString is sent, and the response is forwarded without the request param.
     */
    private void loadNotification(NormalTaskParam param) {
        ApiService.getInstance().firmwareUpgrade2(
            param.valString,
            resp -> postNormalJson89(resp),
            (call, t, q) -> handleFailure89(call, t, q)
        );
    }

    /**
     * Only jsonString is set on the event for 22. mId is not copied, so the event does not say
     * which camera it answers. An exception here is only logged and no error event follows.
     */
    private void loadCameraStream(CameraTaskParam param) {
        ApiService.getInstance().getCameraLastActivity(
            param.mId,
            resp -> {
                try {
                    TaskParam task = new CameraTaskParam(22);
                    task.jsonString = resp == null ? "" : resp.toString();
                    EventBus.getDefault().post(task);
                } catch (Exception ex) {
                    Logger2.log("e.getLocalizedMessage()");
                    ex.printStackTrace();
                }
            },
            (call, t, q) -> onFailure22(call, t, q)
        );
    }

    /**
     * The shared group list, fetched without arguments. The param travels with the response.
     */
    private void loadCameraGroupList(CameraGroupParam param) {
        ApiService.getInstance().getAllSharedGroups(
            resp -> postCameraGroupShared(param, resp),
            (call, t, q) -> onError160(call, t, q)
        );
    }

    private void postEvent701(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(701);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger2.log("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 701);
        }
    }

    private void reportError106(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 106);
    }
}
