/*
 * Serializable state of one sensor: id, name, status texts, detect and type, last event time, init
 * date, and the controller and sensor-status strings that getSensorStatusCode and isConnectedOn
 * turn into a numeric code and a connected flag.
 */
package com.milevo.toastcambiz.data_v5;

import java.io.Serializable;

public class SensorListItem implements Serializable {

    private static final long serialVersionUID = 5567L;

    private String sName = "";
    private String sStatus = "";
    private String sDetect = "";
    private String sType = "";
    private String sensorId = "";
    private String sMessage = "";
    private String sStatusStr = "";
    private long eventTime = 0;
    private String initDate = "";
    private String stController = "on";
    private String sensorStatus = "connected";
    public String shopId = "";
    public boolean shopOwner = true;

    public String getDetect() {
        return sDetect;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getInitDate() {
        return initDate;
    }

    public String getName() {
        return sName;
    }

    public String getSensorId() {
        return sensorId;
    }

    /**
     * Controller state wins: when it is not "on" the result is 5 whatever the sensor status.
     * Otherwise "noBattery" gives 0, "disconnected" 1, "batteryWarning" 2, "connected" 3,
     * case-insensitive; any other text or null gives -1. Example: controller "ON" and status
     * "BatteryWarning" give 2.
     */
    public int getSensorStatusCode() {
        // controller, sensor status
        if (!isControllerOn()) {
            // 비활성화.
            return 5;
        }
        if ("noBattery".equalsIgnoreCase(sensorStatus)) return 0;
        if ("disconnected".equalsIgnoreCase(sensorStatus)) return 1;
        if ("batteryWarning".equalsIgnoreCase(sensorStatus)) return 2;
        if ("connected".equalsIgnoreCase(sensorStatus)) return 3;
        return -1;
    }

    public String getSensorStatus() {
        return sensorStatus;
    }

    public String getStatus() {
        return sStatus;
    }

    public String getStatusStr() {
        return sStatusStr;
    }

    public String getType() {
        return sType;
    }

    /**
     * Only the text "on", in any case, counts; null or any other value means off.
     */
    public boolean isControllerOn() {
        return "on".equalsIgnoreCase(stController);
    }

    /**
     * True for codes 2 or 3, so a battery warning still counts as connected; a controller that is
     * off never qualifies.
     */
    public boolean isConnectedOn() {
        return (getSensorStatusCode() == 2 ||
                getSensorStatusCode() == 3) && isControllerOn();
    }

    /**
     * Six text fields are trimmed and null becomes an empty string; stStatus and stController are
     * stored as given, so a null controller reads as off.
     */
    public SensorListItem(String id, String name, String status, String statusStr, String detect, String type, long eventTime, String stStatus, String stController){
        sensorId = id==null? "" : id.trim();
        sName = name == null ? "" : name.trim();
        sStatus = status == null ? "" : status.trim();
        sDetect = detect == null ? "" : detect.trim();
        sType = type == null ? "" : type.trim();
        sStatusStr = statusStr == null ? "" : statusStr.trim();
        this.eventTime = eventTime;
        this.stController = stController;
        this.sensorStatus = stStatus;
    }

    public String getStController() {
        return stController;
    }

    public void setStController(String stController) {
        this.stController = stController;
    }

    public void setInitDate(String initDate) {
        this.initDate = initDate;
    }

    public void setName(String sName) {
        this.sName = sName;
    }

}
