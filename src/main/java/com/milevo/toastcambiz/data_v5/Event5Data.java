/*
 * Serializable record for one event: ids, hour, detect time and text, message, type, status,
 * landing target, index and selection flag, plus optional person details parsed from JSON. The
 * long constructor fills a real event, while the int constructor makes a header placeholder
 * carrying only an hour. Getters turn stored strings into numbers where needed, such as the hour
 * and the landing type.
 */
package com.milevo.toastcambiz.data_v5;

import com.milevo.toastcamcore.net.API;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Event5Data implements Serializable {

    private static final long serialVersionUID = 5365L;

    private String eventId;
    private String cameraId;
    private String hour;
    private String detectTime;
    private String detectTimeText;
    private String viewMessage;
    private String eventType;
    private String eStatus;

    private String eventLanding = "";
    private int index;
    private long regDate = 0;
    private boolean setSelect = false;

    private String personName;
    private String personThumbnail;
    private String monitoringCameraId;
    private String sensorId;

    public String getCameraId() {
        return cameraId;
    }

    public String getDetectTime() {
        return detectTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEStatus() {
        return eStatus;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * Parses the stored hour text; any failure, including a null or non-numeric value, yields 0.
     * Example: "07" gives 7, "" gives 0.
     */
    public int getHour() {
        try {
            return Integer.valueOf(hour);
        } catch (Exception ex) {
            return 0;
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * The message is stored untrimmed and only trimmed when read here.
     */
    public String getViewMessage() {
        return viewMessage.trim();
    }


    public Event5Data(String id, String cameraid, String hh, String dt, String dtext, long regDate, String vmsg, String etype, String eLanding, String eStatus, int index, String sensorId, String eye4camId, String personStr, boolean setSelect){
        eventId = id;
        cameraId = cameraid;
        hour = hh;
        detectTime = dt;
        detectTimeText = dtext;
        this.regDate = regDate;
        viewMessage = vmsg;
        eventType = etype;
        this.eStatus = eStatus;
        this.index = index;
        this.eventLanding = eLanding;
        this.setSelect = setSelect;
        this.sensorId = sensorId;
        // personStr is JSON with a name and a masterFace.imageUrl; a null value leaves both person
        // fields null.
        if (personStr != null) {
            try {
                JSONObject personObj = new JSONObject(personStr);
                this.personName = personObj.getString("name");
                // Fields are read in order, so if name is present but masterFace or imageUrl is
                // missing, personName is kept and personThumbnail stays null, and the exception is
                // swallowed.
                String imageUrl = personObj.getJSONObject("masterFace").getString("imageUrl");
                // The image URL is relative: it is appended to the configured web domain to form
                // the thumbnail address.
                this.personThumbnail = API.Configuration.instance.getWebDomain() + imageUrl;

            } catch (JSONException e) {
            }
        }
        this.monitoringCameraId = eye4camId;

    }

    /**
     * Matches case-insensitively: "event" gives 1, "Camera" gives 2, anything else, including
     * null, gives 0.
     */
    public int getEventLandingType() {
        if("event".equalsIgnoreCase(eventLanding)) return 1;
        if("camera".equalsIgnoreCase(eventLanding)) return 2;
        return 0;
    }

    public boolean isSetSelect() {
        return setSelect;
    }

    public String getMonitoringCameraId() {
        return monitoringCameraId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonThumbnail() {
        return personThumbnail;
    }

    @Override
    public String toString() {
        return "Event5Data{" +
            "eventId='" + eventId + '\'' +
            ", cameraId='" + cameraId + '\'' +
            ", hour='" + hour + '\'' +
            ", detectTime='" + detectTime + '\'' +
            ", detectTimeText='" + detectTimeText + '\'' +
            ", viewMessage='" + viewMessage + '\'' +
            ", eventType='" + eventType + '\'' +
            ", eStatus='" + eStatus + '\'' +
            ", eventLanding='" + eventLanding + '\'' +
            ", regDate=" + regDate +
            ", index=" + index +
            ", setSelect=" + setSelect +
            ", monitoringCameraId=" + monitoringCameraId +
            ", sensorId='" + sensorId + '\'' +
                '}';
    }

    /**
     * Builds a placeholder whose id and type are both "header" and whose hour is the given number
     * as text; all other strings stay null, while getHour still returns the number.
     */
    public Event5Data(int hour) {
        this.eventType = "header";
        this.eventId = "header";
        this.hour = String.valueOf(hour);
    }


}
