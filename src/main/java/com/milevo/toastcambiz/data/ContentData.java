/*
 * Keeps one camera's identity, cloud-service plan, stream and recording state, thumbnail location
 * and event-zone list in a single Serializable object. The first constructor and setServiceTypeStr
 * turn a service string plus cloudEndDate into the numeric serviceType and serviceTime. recType
 * decides which values most getters report: "cvr", "recorder" and "gateway" use the stored
 * numbers, while any other recType falls back to fixed ones. getProductLabelRes and getStateCode
 * combine these fields into a string resource id and a small state code, and the zone helpers read
 * mZoneArray and lazily fill three lookup maps on first use. setServiceTypeStr reads recType and
 * cloudEndDate, so setRecType and setCloudEndDate must run before it.
 */
package com.milevo.toastcambiz.data;

import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ContentData implements Serializable {
    /**
     * Fixed stream version id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5327L;

    private String controllerType;
    private String ipcamID = "";
    private String modelName = "";
    private String ipcamNickName = "";
    private String thumbID = "";
    private String rtmpUrl = "";
    private long	utcTimeL = 0;
    private String utcTimeS = "";
    private String utcTimeCode = "";
    private String utcTimeKey = "";
    private String utcTimeName = "";
    private boolean stateStream = false;
    private boolean stateContrl = false;
    private boolean stateMedia = true;
    private boolean stateDVR = false;
    private int contentType = 1;
    private boolean isOwner = false;

    private String serviceTypeStr = "";
    /**
     * These defaults hold until a service string is parsed, and the second constructor never
     * parses one; -1 in serviceType marks a service that isServiceNotUsed reports as unused.
     */
    private int serviceType = 6;
    private int serviceTime = 30;
    private long cloudEndDate = 0;

    private Date cameraRegDate = null;
    private String mToken = "";
    private long mCvrPlayTime = 0;
    private long lastCvrTime = 0;
    private long lastEventTime = 0;
    private String mWifi = "";
    /**
     * Path prefix joined with ipcamID and ".jpg" by the thumbnail getters when a cvr camera has a
     * thumbID shorter than 5 characters.
     */
    private String _thumbnail = "/thumbnail/";
    private PosData mPosData = null;

    private long serviceEndDate = 0;
    private long camSortingId = 0;
    private String firmwareVersion = "";
    private int _playerTimelineRage = 1;
    private boolean needUpgrade = false;

    private boolean mNoti = false;
    private boolean mAutoOff = false;
    private int mMicVol = 0;
    private boolean mBVertical = false;
    private int mNightVisionMode = 0;
    private boolean mLed = false;
    private boolean mMic = false;

    private String typeQty = "HD";
    /**
     * Source for every zone lookup; getZoneArray hands out this same list, so changes made through
     * it are seen here.
     */
    private ArrayList<EventFilter5Data> mZoneArray = new ArrayList<EventFilter5Data>();
    /**
     * Lookup caches keyed by zone id, each filled from mZoneArray only while it is empty, so zones
     * added after the first lookup are not reflected in them.
     */
    private Map<Integer, String> mFindColorByZoneId = new HashMap<Integer, String>();
    private Map<Integer, Integer> mFindDeletedZoneIdByZoneId = new HashMap<Integer, Integer>();
    private Map<Integer, String> mFindDeletedZoneIndexByZoneId = new HashMap<Integer, String>();
    private String strZoneArrayIds = "";
    private ArrayList<String> myFilterZoneArray = null;
    private String strFilterCheckZoneId = "";
    private String statusStr = "";
    private String mediaStreamUrl = "";
    private boolean useAudio = true;
    private boolean useSec = false;
    private String useSecPass = "";

    private boolean _usesBLE = true;
    private String _serialId = "";
    private float clipRate = 0;
    private float clipTime = 0;
    private float clipTotal = 0;
    private boolean _eventMotion = true;
    private int firmUpState = 0;
    /**
     * Getters compare recType case-insensitively with "cvr", "recorder" and "gateway", and
     * recType2 with "event"; setRecType turns an empty recType2 into "24h".
     */
    private String recType = "cvr";
    private String recType2 = "";
    private boolean isSelected = false;
    private boolean _fromShop = false;
    private String shopId = "";
    private String shopName = "";
    private boolean useEventMove = true;
    private boolean useAlarmZone = false;
    private boolean useMakeClip = false;
    private boolean isLanAble = false;
    private String netType = "";
    private boolean settingConfig = false;

    private boolean settingPushCheck = false;
    private String regDateStr = "";
    private String _vandorCode = "";
    private int _hasSensor = 0;

    /**
     * thumb and serviceStr are trimmed, and serviceStr is also lower-cased, so null for either
     * throws NullPointerException; the time-zone fields are always set to Asia/Seoul with offset
     * +09:00.
     */
    public ContentData(String id, String name, String thumb, boolean isActive, boolean isRec, boolean isPerm, boolean isPush, int contentType, boolean isOwner, String serviceStr, long cloudDate, Date madedate) {
        this.ipcamID = id;
        this.ipcamNickName = name;
        this.thumbID = thumb.trim();
        this.stateStream = isActive;
        this.stateContrl = isRec;
        this.stateMedia = isPerm;
        this.stateDVR = isPush;
        this.contentType = contentType;
        this.isOwner = isOwner;
        this.cameraRegDate = madedate;
        this.cloudEndDate = cloudDate;
        this.utcTimeS = "+09:00";
        this.utcTimeCode = "268";
        this.utcTimeKey = "Asia/Seoul";
        this.utcTimeName = "Asia/Seoul";
        this.serviceTypeStr = serviceStr.toLowerCase().trim();

        // Both "n/a" and "0d" mean no service: type -1 and time 0, which isServiceNotUsed later
        // reports for cvr, recorder and gateway cameras.
        if ("n/a".equalsIgnoreCase(this.serviceTypeStr)) {
            serviceType = -1;
            serviceTime = 0;
        } else if ("0d".equalsIgnoreCase(this.serviceTypeStr)) {
            serviceType = -1;
            serviceTime = 0;
        } else {

            // The comparison is on epoch milliseconds, so the time zone set on both calendars does
            // not change it; a cloudEndDate at or before now marks the service unused just like
            // "n/a".
            Calendar now = Calendar.getInstance();
            now.setTimeZone(TimeZone.getDefault());
            now.setTimeInMillis(this.cloudEndDate);

            Calendar current = Calendar.getInstance();
            current.setTimeZone(TimeZone.getDefault());
            current.setTimeInMillis(new Date().getTime());
            if (now.getTimeInMillis() > current.getTimeInMillis()) {
                // Reads the second-to-last character as the unit letter: "12hr" gives "h" and
                // serviceType 11, while "30d" gives "0", matches no branch and leaves serviceType
                // at its prior value (6 by default). A string shorter than two characters makes
                // substring throw StringIndexOutOfBoundsException, which is not caught here.
                String tmpStrDate = serviceTypeStr.substring((serviceTypeStr.length() - 2), (serviceTypeStr.length() - 1));
                if ("h".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 11;
                } else if ("d".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 6;
                } else if ("m".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 2;
                } else if ("y".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 1;
                }

                int sTimeInt = 0;
                try {
                    // Digits come from the original serviceStr with every other character removed,
                    // so "12hr" gives 12; with no digits parseInt("") throws and the time falls
                    // back to 0, as it also does for a digit run too large for an int.
                    sTimeInt = Integer.parseInt(serviceStr.replaceAll("[^0-9]", ""));
                } catch (Exception e) {
                    sTimeInt = 0;
                }

                serviceTime = sTimeInt;
            } else {
                serviceType = -1;
                serviceTime = 0;
            }
        }


        // With this argument order the status line reads control = stateContrl, stream =
        // stateStream, user = stateMedia.
        try {
            updateStatus(String.valueOf(this.stateContrl), String.valueOf(this.stateMedia), String.valueOf(this.stateStream), "ee");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets only the thumbnail id (trimmed, so statName must not be null), the registration date,
     * the shop id and the camera id and name; every service and state field keeps its declared
     * default, such as recType "cvr", serviceType 6 and serviceTime 30.
     */
    public ContentData(String statSerialId, String statName, Date statusDate, String recType2, String shopId, String cameraId, String cameraName) {
        this.thumbID = statName.trim();
        this.cameraRegDate = statusDate;
        this.shopId = shopId;
        this.ipcamID = cameraId;
        this.ipcamNickName = cameraName;
    }

    /**
     * Rebuilds the readable status line; the first constructor and setStates call it after storing
     * new flags.
     */
    private void updateStatus(String recState, String streamState, String heart, String istr) {
        statusStr = "control : " + recState + " / stream : " + heart + " / user : " + streamState;
    }

    /**
     * Copies each zone's color into the cache once; later calls return at once while the map holds
     * any entry, and duplicate zone ids keep the color of the last zone with that id.
     */
    private void buildColorMap() {
        try {
            if (mFindColorByZoneId.size() == 0) {
                for (int i = 0; i < mZoneArray.size(); i++) {
                    mFindColorByZoneId.put(mZoneArray.get(i).getZoneId(), mZoneArray.get(i).getZoneColor());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each zone id to itself, so a hit in getDeletedZoneId only confirms that the id is
     * present in mZoneArray.
     */
    private void buildDeletedIdMap() {
        try {
            if (mFindDeletedZoneIdByZoneId.size() == 0) {
                for (int i = 0; i < mZoneArray.size(); i++) {
                    mFindDeletedZoneIdByZoneId.put(mZoneArray.get(i).getZoneId(), mZoneArray.get(i).getZoneId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each zone id to that zone's index string for getDeletedZoneIndex; like the other
     * builders, it fills the map only while it is empty.
     */
    private void buildDeletedIndexMap() {
        try {
            if (mFindDeletedZoneIndexByZoneId.size() == 0) {
                for (int i = 0; i < mZoneArray.size(); i++) {
                    mFindDeletedZoneIndexByZoneId.put(mZoneArray.get(i).getZoneId(), mZoneArray.get(i).getZoneIndex());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sentinel that getDeletedZoneId returns for unknown ids and that getDeletedZoneIndex maps to
     * defaultZoneIndex; both statics are non-final, so reassigning them changes the lookups of
     * every instance.
     */
    public static int unsetZoneId = -1;
    public static int defaultZoneIndex = 9;

    /**
     * Id 0 is always "#18b57b", even with no zones; with no zones any other id is grey "#d3d3d3".
     * With zones, 10000 and 20000 are "#ff1e00", six listed ids are white, and any other id gets
     * its zone's color, or grey when unknown.
     */
    public String getZoneColor(int zoneId) {
        if (zoneId == 0) {
            return "#18b57b";
        }

        if (mZoneArray != null && mZoneArray.size() > 0) {
            // Zone 존재
            switch (zoneId) {
                case 10000:
                case 20000:
                    return "#ff1e00";
                default:
                    if (zoneId == 10888) {
                        return "#ffffff";
                    } else if (zoneId == 10777) {
                        return "#ffffff";
                    } else if (zoneId == 10666) {
                        return "#ffffff";
                    } else if (zoneId == 10555) {
                        return "#ffffff";
                    } else if (zoneId == 10333) {
                        return "#ffffff";
                    } else if (zoneId == 10222) {
                        return "#ffffff";
                    }
                    // Fills the color cache on the first lookup that gets this far.
                    buildColorMap();
                    try {
                        if (mFindColorByZoneId.get(zoneId) != null) {
                            return mFindColorByZoneId.get(zoneId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return "#d3d3d3";
            }
        }

        return "#d3d3d3";
    }

    /**
     * Compares the argument with each zone's index string parsed as an int, not with its zone id,
     * and returns the first match or null. A non-numeric index throws NumberFormatException, which
     * ends the whole search and yields null even if a later zone would match.
     */
    public EventFilter5Data findZoneById(int zoneId) {
        if (mZoneArray != null && mZoneArray.size() > 0) {
            // Zone 존재
            try {
                for (int i = 0; i < mZoneArray.size(); i++) {
                    int ival = Integer.valueOf(mZoneArray.get(i).getZoneIndex()).intValue();
                    if (zoneId == ival) {
                        return mZoneArray.get(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Passes 0, unsetZoneId, 10000 and 20000 through unchanged; any other id comes back only if a
     * zone has it, otherwise unsetZoneId, also when no zones are loaded. Example: with zones 3 and
     * 5, getDeletedZoneId(5) is 5 and getDeletedZoneId(7) is -1.
     */
    public int getDeletedZoneId(int zoneId) {
        if (zoneId == 0 || zoneId == ContentData.unsetZoneId ||
                zoneId == 10000 || zoneId == 20000
        ) {
            return zoneId;
        }

        if (mZoneArray != null && mZoneArray.size() > 0) {
            // Zone 존재
            buildDeletedIdMap();

            try {
                if (mFindDeletedZoneIdByZoneId.get(zoneId) != null) {
                    return mFindDeletedZoneIdByZoneId.get(zoneId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return unsetZoneId;
        }

        return unsetZoneId;
    }

    /**
     * 0, 10000 and 20000 return themselves as strings; unsetZoneId and unknown ids give
     * defaultZoneIndex, "9"; a known id gives its zone's index string. Example: a zone with id 4
     * and index "2" makes getDeletedZoneIndex(4) return "2".
     */
    public String getDeletedZoneIndex(int zoneId) {
        if (zoneId == 0) {
            return String.valueOf(zoneId);
        }

        if (zoneId == ContentData.unsetZoneId) {
            return String.valueOf(ContentData.defaultZoneIndex);
        }

        if (zoneId == 10000 || zoneId == 20000
        ) {
            return String.valueOf(zoneId);
        }

        if (mZoneArray != null && mZoneArray.size() > 0) {
            // Zone 존재
            buildDeletedIndexMap();

            try {
                if (mFindDeletedZoneIndexByZoneId.get(zoneId) != null) {
                    return mFindDeletedZoneIndexByZoneId.get(zoneId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return String.valueOf(ContentData.defaultZoneIndex);
        } else {
            return String.valueOf(ContentData.defaultZoneIndex);
        }
    }

    /**
     * Both checks re-run getProductLabelRes, so they follow the same recType, recType2 and service
     * rules and change whenever those fields do.
     */
    public boolean isCloudNotUsed() {
        return getProductLabelRes() == R.string.msg_cloud_notused;
    }

    public boolean isDvrNotUse() {
        return getProductLabelRes() == R.string.msg_cloud_prod_dvr_not_use;
    }

    public boolean isCloudDisabled() {
        return isCloudNotUsed() || isDvrNotUse();
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isCvr() {
        return "cvr".equalsIgnoreCase(this.recType);
    }

    public boolean isRecorder() {
        return "recorder".equalsIgnoreCase(this.recType);
    }

    public boolean isGateway() {
        return "gateway".equalsIgnoreCase(this.recType);
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only cvr, recorder and gateway cameras can report an unused service; any other recType
     * returns false whatever serviceType holds.
     */
    public boolean isServiceNotUsed() {
        if (isCvr() || isRecorder() || isGateway()) {
            return this.serviceType == -1;
        }
        return false;
    }

    public void setAutoOff(boolean sAutoOff) {
        mAutoOff = sAutoOff;
    }

    public void setCameraRegDate(Date date) {
        this.cameraRegDate = date;
    }

    public void setCloudEndDate(long cloudEndDate) {
        this.cloudEndDate = cloudEndDate;
    }

    /**
     * Applies the first constructor's parsing rules only for cvr and gateway cameras; any other
     * recType, recorder included, gets fixed type 1 and time 3, and the string is just stored. The
     * result depends on recType and cloudEndDate, so set those first.
     */
    public void setServiceTypeStr(String serviceStr) {
        this.serviceTypeStr = serviceStr.toLowerCase().trim();

        if (isCvr() || isGateway()) {

        } else {
            this.serviceType = 1;
            this.serviceTime = 3;
            return;
        }
        if ("n/a".equalsIgnoreCase(this.serviceTypeStr)) {
            serviceType = -1;
            serviceTime = 0;
        } else if ("0d".equalsIgnoreCase(this.serviceTypeStr)) {
            serviceType = -1;
            serviceTime = 0;
        } else {

            Calendar now = Calendar.getInstance();
            now.setTimeZone(TimeZone.getDefault());
            now.setTimeInMillis(this.cloudEndDate);

            Calendar current = Calendar.getInstance();
            current.setTimeZone(TimeZone.getDefault());
            current.setTimeInMillis(new Date().getTime());
            if (now.getTimeInMillis() > current.getTimeInMillis()) {
                String tmpStrDate = serviceTypeStr.substring((serviceTypeStr.length() - 2), (serviceTypeStr.length() - 1));
                if ("h".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 11;
                } else if ("d".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 6;
                } else if ("m".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 2;
                } else if ("y".equalsIgnoreCase(tmpStrDate)) {
                    serviceType = 1;
                }

                int sTimeInt = 0;
                try {
                    sTimeInt = Integer.parseInt(serviceStr.replaceAll("[^0-9]", ""));
                } catch (Exception e) {
                    sTimeInt = 0;
                }

                serviceTime = sTimeInt;
            } else {
                serviceType = -1;
                serviceTime = 0;
            }
        }
    }

    public void setControllerType(String controllerType) {
        this.controllerType = controllerType;
    }

    /**
     * Values with fewer than 12 decimal characters are scaled by 1000 and longer ones are kept:
     * 1700000000 (10 digits) becomes 1700000000000, while 1700000000000 (13 digits) is stored as
     * is, and 0 stays 0. A minus sign counts toward the length.
     */
    public void setCvrPlayTime(long pTime) {
        if (pTime == 0) {
            mCvrPlayTime = 0;
        } else {
            if (("" + pTime).length() < 12) {
                mCvrPlayTime = pTime * 1000L;
            } else {
                mCvrPlayTime = pTime;
            }
        }

    }

    public void setFirmUpState(int sFirmUpState) {
        this.firmUpState = sFirmUpState;
    }

    public void setFirmwareVersion(String sFirmwareVersion) {
        this.firmwareVersion = sFirmwareVersion;
    }

    public boolean isAutoOff() {
        return mAutoOff;
    }

    /**
     * Replaces all four flags at once; getStateCode reads them later and may set stateStream to
     * true itself.
     */
    public void setStates(boolean isActive, boolean isRec, boolean isPerm, boolean isPush) {
        this.stateStream = isActive;
        this.stateContrl = isRec;
        this.stateMedia = isPerm;
        this.stateDVR = isPush;

        try {
            updateStatus(String.valueOf(isRec), String.valueOf(this.stateMedia), String.valueOf(this.stateStream), "ee");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date getCameraRegDate() {
        return cameraRegDate;
    }

    public void setMediaStreamUrl(String url) {
        this.mediaStreamUrl = url;
    }

    /**
     * Cvr, recorder and gateway cameras report the stored cloudEndDate; any other recType gets a
     * moving date 30 days after the current time, recomputed on each call.
     */
    public long getEffectiveCloudEnd() {
        if (isRecorder()) {
            return cloudEndDate;
        }
        if (isCvr() || isGateway()) {
            return cloudEndDate;
        }
        return new Date().getTime() + TimeUnit.DAYS.toMillis(30);
    }

    public void setModelName(String String) {
        modelName = String.trim();
    }

    /**
     * A recorder compares serviceEndDate with now rather than cloudEndDate; recType2 "event" picks
     * an event label by serviceType; cvr and gateway pick a cloud label by serviceType, or the
     * not-used label; any other recType gets the nvr label.
     */
    public int getProductLabelRes() {
        if (isRecorder()) {
            return serviceEndDate > System.currentTimeMillis() ? R.string.msg_cloud_prod_dvr : R.string.msg_cloud_prod_dvr_not_use;
        } else if ("event".equalsIgnoreCase(getRecType2())) {
            if (getServiceType() == 11) {
                return R.string.msg_event_prod_h;
            } else if (getServiceType() == 6) {
                return R.string.msg_event_prod_d;
            } else if (getServiceType() == 2) {
                return R.string.msg_event_prod_m;
            } else if (getServiceType() == 1) {
                return R.string.msg_event_prod_y;
            }
        }
        if (isCvr() || isGateway()) {
            if (isServiceNotUsed()) {
                return R.string.msg_cloud_notused;
            } else if (getServiceType() == 11) {
                return R.string.msg_cloud_prod_h;
            } else if (getServiceType() == 6) {
                return R.string.msg_cloud_prod_d;
            } else if (getServiceType() == 2) {
                return R.string.msg_cloud_prod_m;
            } else if (getServiceType() == 1) {
                return R.string.msg_cloud_prod_y;
            }


        } else {
            return R.string.msg_cloud_prod_nvr;
        }
        // Reached only by cvr or gateway cameras in use whose serviceType matches none of 11, 6, 2
        // or 1.
        return R.string.msg_cloud_notused;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    /**
     * The fallbacks 3 here and 1 in getServiceType are the values that setServiceTypeStr stores
     * for other recTypes, so both paths report the same numbers.
     */
    public int getServiceTime() {
        if (isCvr() || isRecorder() || isGateway()) {
            return this.serviceTime;
        }
        return 3;
    }

    public void setPosData(PosData obj) {
        mPosData = obj;
    }

    public int getServiceType() {
        if (isCvr() || isRecorder() || isGateway()) {
            return this.serviceType;
        }
        return 1;
    }

    /**
     * type2 must not be null, since isEmpty would throw; an empty type2 becomes "24h", so this
     * setter never leaves recType2 empty.
     */
    public void setRecType(String recType, String type2) {
        this.recType = recType;
        this.recType2 = type2;

        if (type2.isEmpty()) {
            this.recType2 = "24h";
        } else {
            this.recType2 = type2;
        }
    }

    public int getContentType() {
        return this.contentType;
    }

    public void setRegDateStr(String dateStr) {
        this.regDateStr = dateStr;
    }

    public String getControllerType() {
        return controllerType;
    }

    public void setUseSec(boolean secFlag) {
        useSec = secFlag;
    }

    public String getThumbUrl() {
        String url = "";
        String tmpurl = "";
        if (isCvr() && thumbID.length() < 5) {
            tmpurl = _thumbnail + ipcamID + ".jpg";
        } else {
            tmpurl = thumbID;
        }
        if (tmpurl.startsWith("http")) {
            url = tmpurl.trim();
        } else {
            if (isCvr() || isRecorder() || isGateway()) {
                url = "https://" + tmpurl.trim();
            } else {
                url = "http://" + tmpurl.trim();
            }
        }
        return url;
    }

    public void setUseSecPass(String secPass) {
        useSecPass = secPass;
    }

    /**
     * Uses the same URL rules as getThumbUrl, so a change to them must be made in both methods. A
     * ".jpg" URL also gets the current time divided by 600000 ms, so it changes at most once every
     * ten minutes; at 1,200,000 ms since the epoch the suffix is "?2".
     */
    public String getThumbUrlCacheBusted() {
        String url = "";
        String tmpurl = "";
        if (isCvr() && thumbID.length() < 5) {
            tmpurl = _thumbnail + ipcamID + ".jpg";
        } else {
            tmpurl = thumbID;
        }
        if (tmpurl.startsWith("http")) {
            url = tmpurl.trim();
        } else {
            if (isCvr() || isRecorder() || isGateway()) {
                url = "https://" + tmpurl.trim();
            } else {
                url = "http://" + tmpurl.trim();
            }
        }
        if (url.endsWith(".jpg")) {
            url += "?" + String.valueOf((new Date().getTime() / (10 * 60 * 1000)));
        }
        return url;
    }

    public void setSelected(boolean flag) {
        isSelected = flag;
    }

    /**
     * Trims on every read, so an id stored with surrounding spaces comes back without them.
     */
    public String getIpcamId() {
        return ipcamID.trim();
    }

    /**
     * Alias that stores into _serialId through setSerialId.
     */
    public void setSerial(String serial) {
        setSerialId(serial);
    }

    public String getIpcamNickName() {
        return this.ipcamNickName;
    }

    public void setSerialId(String sid) {
        this._serialId = sid;
    }

    /**
     * An unused service or recType2 "event" sets stateStream to true, and it stays set on the
     * object. Returns 1 when stateMedia is false; 4 when stateContrl is false on an unused or
     * event service; 2 when stream is off but control is on; 4 when both are off; otherwise 3.
     * Example: stateMedia true, stateContrl false on an event camera gives 4.
     */
    public int getStateCode() {
        if (isServiceNotUsed()) {
            stateStream = true;
        }
        if ("event".equalsIgnoreCase(getRecType2())) {
            stateStream = true;
        }

        if (stateMedia == false) {
            return 1;
        } else {
            if (isServiceNotUsed()) {
                if (stateContrl == false) {
                    return 4;
                }
            }
            if ("event".equalsIgnoreCase(getRecType2())) {
                if (stateContrl == false) {
                    return 4;
                }
            }
        }

        if (stateStream == false && stateContrl == true) {
            return 2;
        }

        if (stateContrl == false && stateStream == false) {
            return 4;
        }
        return 3;
    }

    public void setServiceEndDate(long serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public String getMediaStreamUrl() {
        return mediaStreamUrl;
    }

    /**
     * Ignores empty strings, so a blank value never clears an existing shop id; null throws
     * NullPointerException.
     */
    public void setShopId(String addStr) {
        if (!addStr.isEmpty()) {
            this.shopId = addStr;
        }
    }

    public PosData getPosData() { return mPosData; }

    public void setToken(String tokenStr) { mToken = tokenStr; }

    public String getRegDateStr() {
        return regDateStr;
    }

    public void setUsesBle(boolean bUsesBle) { this._usesBLE = bUsesBle; }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    /**
     * Trims the value, so null throws NullPointerException.
     */
    public void setWifi(String wifiStr) {
        mWifi = wifiStr.trim();
    }

    /**
     * Reports useSec only while AppStateManager's isShowSearch() is true; otherwise it reads as
     * false even when set.
     */
    public boolean isUseSec() {
        if (AppStateManager.getInstance().isShowSearch() == true) {
            return useSec;
        } else {
            return false;
        }
    }

    public String getUseSecPass() {
        return useSecPass;
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public String toString() {
        // mPosData, the zone list and the lookup maps print through their own toString, so the
        // output grows with the number of zones.
        return "ContentData{" +
                "ipcamID='" + ipcamID + '\'' +
                ", modelName='" + modelName + '\'' +
                ", ipcamNickName='" + ipcamNickName + '\'' +
                ", thumbID='" + thumbID + '\'' +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", utcTimeL=" + utcTimeL +
                ", utcTimeS='" + utcTimeS + '\'' +
                ", utcTimeCode='" + utcTimeCode + '\'' +
                ", utcTimeKey='" + utcTimeKey + '\'' +
                ", utcTimeName='" + utcTimeName + '\'' +
                ", stateStream=" + stateStream +
                ", stateContrl=" + stateContrl +
                ", stateMedia=" + stateMedia +
                ", stateDVR=" + stateDVR +
                ", contentType=" + contentType +
                ", isOwner=" + isOwner +
                ", serviceTypeStr='" + serviceTypeStr + '\'' +
                ", serviceType=" + serviceType +
                ", serviceTime=" + serviceTime +
                ", cloudEndDate=" + cloudEndDate +
                ", cameraRegDate=" + cameraRegDate +
                ", mToken='" + mToken + '\'' +
                ", mCvrPlayTime=" + mCvrPlayTime +
                ", lastCvrTime=" + lastCvrTime +
                ", lastEventTime=" + lastEventTime +
                ", mWifi='" + mWifi + '\'' +
                ", _thumbnail='" + _thumbnail + '\'' +
                ", mPosData=" + mPosData +
                ", camSortingId=" + camSortingId +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", _playerTimelineRage=" + _playerTimelineRage +
                ", needUpgrade=" + needUpgrade +
                ", mNoti=" + mNoti +
                ", mAutoOff=" + mAutoOff +
                ", mBVertical=" + mBVertical +
                ", mNightVisionMode=" + mNightVisionMode +
                ", mLed=" + mLed +
                ", typeQty='" + typeQty + '\'' +
                ", mZoneArray=" + mZoneArray +
                ", mFindColorByZoneId=" + mFindColorByZoneId +
                ", mFindDeletedZoneIdByZoneId=" + mFindDeletedZoneIdByZoneId +
                ", mFindDeletedZoneIndexByZoneId=" + mFindDeletedZoneIndexByZoneId +
                ", strZoneArrayIds='" + strZoneArrayIds + '\'' +
                ", myFilterZoneArray=" + myFilterZoneArray +
                ", strFilterCheckZoneId='" + strFilterCheckZoneId + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", mediaStreamUrl='" + mediaStreamUrl + '\'' +
                ", useSec=" + useSec +
                ", useSecPass='" + useSecPass + '\'' +
                ", _usesBLE=" + _usesBLE +
                ", _serialId='" + _serialId + '\'' +
                ", clipRate=" + clipRate +
                ", clipTime=" + clipTime +
                ", clipTotal=" + clipTotal +
                ", _eventMotion=" + _eventMotion +
                ", firmUpState=" + firmUpState +
                ", recType='" + recType + '\'' +
                ", recType2='" + recType2 + '\'' +
                ", isSelected=" + isSelected +
                ", _fromShop=" + _fromShop +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", useEventMove=" + useEventMove +
                ", useAlarmZone=" + useAlarmZone +
                ", useMakeClip=" + useMakeClip +
                ", isLanAble=" + isLanAble +
                ", netType='" + netType + '\'' +
                ", settingConfig=" + settingConfig +
                ", settingPushCheck=" + settingPushCheck +
                ", regDateStr='" + regDateStr + '\'' +
                ", _vandorCode='" + _vandorCode + '\'' +
                ", _hasSensor=" + _hasSensor +
                '}';
    }

    /**
     * Returns "" unless AppStateManager's isShowTabs() is true and shopName is non-empty; in that
     * case it returns the name in brackets plus a space, e.g. "[Main] ".
     */
    public String getShopNamePrefix() {
        if (! AppStateManager.getInstance().isShowTabs()) {
            return "";
        }
        if (! shopName.isEmpty()) {
            return "[" + shopName + "] ";
        }
        return "";
    }

    public String getToken() {
        return mToken;
    }

    public String getRecType2() {
        return recType2;
    }

    public boolean isStateMedia() {
        return stateMedia;
    }

    public String getUtcTimeKey() {
        return utcTimeKey;
    }

    /**
     * Returns the live list, not a copy; adding or removing zones through it does not reset lookup
     * caches that were already filled.
     */
    public ArrayList<EventFilter5Data> getZoneArray() {
        return mZoneArray;
    }
}
