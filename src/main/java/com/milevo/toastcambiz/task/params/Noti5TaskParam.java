/*
 * Task parameter of task type 72 for notification settings. The defaults give a "schedule" setting
 * type, equal start and stop values, the repeat string "2,3,4,5,6", every notify flag off, and
 * zero temperature and humidity bounds.
 */
package com.milevo.toastcambiz.task.params;

import java.io.Serializable;

public class Noti5TaskParam extends TaskParam implements Serializable {
    private static final long serialVersionUID = 5215L;
    public boolean notifyAutoOn = false;
    public String notifySettingType = "schedule";
    public long startAt = 3600000L;
    public long stopAt = 3600000L;

    /**
     * Kept as a comma-separated string, not a list; receivers split it themselves.
     */
    public String repeatOn = "2,3,4,5,6";

    public boolean secNotifyOn = false;
    public boolean inoutNotifyOn = false;
    public boolean aiFaceNotifyOn = false;
    public boolean posNotifyOn = false;
    public boolean airNotifyOn = false;

    public String posNotifyType = "";
    public boolean pushOn = false;

    public boolean plugNotifyOn = false;

    public String shopId = "";
    public String sensorId = "";
    public double minTemp = 0.0d;
    public double maxTemp = 0.0d;
    public double minHum = 0.0d;
    public double maxHum = 0.0d;

    public Noti5TaskParam(int funcType) {
        super(72, funcType);
    }
}
