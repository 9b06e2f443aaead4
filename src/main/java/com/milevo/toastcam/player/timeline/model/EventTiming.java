/*
 * Holds timing data for a duty and entry/exit record: two flags telling whether an on-duty or
 * off-duty record exists, each with its time, plus enter and exit times. Every value is set once
 * in the constructor and read through getters, with no setters to change it.
 */
package com.milevo.toastcam.player.timeline.model;

public class EventTiming {
    private boolean onDuty = false;
    private long onDutyTime = 0;
    /**
     * The time fields keep their value even when the matching flag is false, so callers check the
     * flag first.
     */
    private boolean offDuty = false;
    private long offDutyTime = 0;
    private long enterTime = 0;
    private long exitTime = 0;

    /**
     * userId is accepted but not stored.
     */
    public EventTiming(String userId, boolean onDuty, long onDutyTime, boolean offDuty, long offDutyTime, long enterTime, long exitTime) {
        super();
        this.onDuty = onDuty;
        this.onDutyTime = onDutyTime;
        this.offDuty = offDuty;
        this.offDutyTime = offDutyTime;
        this.enterTime = enterTime;
        this.exitTime = exitTime;
    }

    public long getExitTime() {
        return exitTime;
    }

    public long getOnDutyTime() {
        return onDutyTime;
    }

    public long getOffDutyTime() {
        return offDutyTime;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public boolean isOffDuty() {
        return offDuty;
    }
}
