/*
 * Gives the settings dialogs the network type and the current camera's zones. Each zone or id call
 * reads AppStateManager's current content afresh, so the results follow whichever camera is
 * current at that moment.
 */
package com.milevo.toastcambiz.activity_v2;

import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.NetworkChecker;
import com.milevo.toastcambiz.data.ContentData;

import java.util.ArrayList;

/**
 * The network state and the current camera's alarm zones, for the settings dialogs.
 */
public class GpsSettings {
    /**
     * Created eagerly; the class holds no fields of its own.
     */
    private static final GpsSettings INSTANCE = new GpsSettings();

    public static GpsSettings getInstance() {
        return INSTANCE;
    }

    /** 0 when offline. */
    public static int getNetworkType() {
        // Builds a new NetworkChecker on the app context for every call.
        return new NetworkChecker(AppStateManager.getInstance().getContext()).getNetworkType();
    }

    private ContentData camera() {
        // Callers need a current camera to be set before using the methods below.
        return AppStateManager.getInstance().getCurrentContent();
    }

    public ArrayList<EventFilter5Data> getZoneList() {
        return camera().getZoneArray();
    }

    public EventFilter5Data getZone(int zoneId) {
        return camera().findZoneById(zoneId);
    }

    public String getOwnerId() {
        return camera().getIpcamId();
    }
}
