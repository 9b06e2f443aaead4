package com.milevo.toastcam.player.timeline.model;

/**
 * Holds the values exactly as passed, with no checks between the times or flags.
 */
public class EventTiming {
    private boolean enabled = false;
    private long startTime = 0;
    private boolean locked = false;
    private long stopTime = 0;
    private long pauseTime = 0;
    private long resumeTime = 0;

    /**
     * dtag is accepted but not stored.
     */
    public EventTiming(String dtag, boolean enabled, long startTime, boolean locked, long stopTime, long pauseTime, long resumetime) {
        super();
        this.enabled = enabled;
        this.startTime = startTime;
        this.locked = locked;
        this.stopTime = stopTime;
        this.pauseTime = pauseTime;
        this.resumeTime = resumetime;
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }
}
