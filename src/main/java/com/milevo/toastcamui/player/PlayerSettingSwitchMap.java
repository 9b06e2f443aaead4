/*
 * Builds two static tables that turn enum ordinals into dense case numbers, one for
 * ExtraStreamState and one for PlayerActivity.SETTING_ITEM. A switch indexes a table with
 * value.ordinal() and branches on the number stored there. Entries for constants that are not
 * listed keep the array default 0, which matches no case.
 */
package com.milevo.toastcamui.player;

import com.milevo.toastcamui.player.extrastream.ExtraStreamState;

/**
 * Ordinal lookup tables for switching on ExtraStreamState and PlayerActivity.SETTING_ITEM.
 */
public final class PlayerSettingSwitchMap {
    /**
     * Sized from values().length, so every ordinal of the enum is a valid index.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ExtraStreamState.values().length];
    /**
     * Assigned inside the static block below, after the first table is filled.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Case numbers 1 to 14 follow this listing order, not the enum's declaration order. For
        // example, REQUEST_START maps to 1 whatever its ordinal is.
        $EnumSwitchMapping$0[ExtraStreamState.REQUEST_START.ordinal()] = 1;
        $EnumSwitchMapping$0[ExtraStreamState.CREATE_NEW_ONE.ordinal()] = 2;
        $EnumSwitchMapping$0[ExtraStreamState.SHOW_HISTORY.ordinal()] = 3;
        $EnumSwitchMapping$0[ExtraStreamState.NO_PERMISSION.ordinal()] = 4;
        $EnumSwitchMapping$0[ExtraStreamState.USER_BLOCKED.ordinal()] = 5;
        $EnumSwitchMapping$0[ExtraStreamState.BIND_FAILURE.ordinal()] = 6;
        $EnumSwitchMapping$0[ExtraStreamState.BIND_SUCCESS.ordinal()] = 7;
        $EnumSwitchMapping$0[ExtraStreamState.STOP_UPLOAD.ordinal()] = 8;
        $EnumSwitchMapping$0[ExtraStreamState.UNBIND_SUCCESS.ordinal()] = 9;
        $EnumSwitchMapping$0[ExtraStreamState.CHECK_STREAM_STATUS.ordinal()] = 10;
        $EnumSwitchMapping$0[ExtraStreamState.SHOW_INFO.ordinal()] = 11;
        $EnumSwitchMapping$0[ExtraStreamState.LIVE_SUCCESS.ordinal()] = 12;
        $EnumSwitchMapping$0[ExtraStreamState.LIVE_FAILURE.ordinal()] = 13;
        $EnumSwitchMapping$0[ExtraStreamState.BROKEN_BROADCAST_ID.ordinal()] = 14;
        // Numbers 1 to 7 here are independent of the first table, so the same number means
        // different constants in each.
        $EnumSwitchMapping$1 = new int[PlayerActivity.SETTING_ITEM.values().length];
        $EnumSwitchMapping$1[PlayerActivity.SETTING_ITEM.FIRM_WARE_UPGRADE.ordinal()] = 1;
        $EnumSwitchMapping$1[PlayerActivity.SETTING_ITEM.CAMERA_SETTING.ordinal()] = 2;
        $EnumSwitchMapping$1[PlayerActivity.SETTING_ITEM.CAMERA_SHORT_CUT.ordinal()] = 3;
        $EnumSwitchMapping$1[PlayerActivity.SETTING_ITEM.CREATE_EVENT_ZONE.ordinal()] = 4;
        $EnumSwitchMapping$1[PlayerActivity.SETTING_ITEM.START_AUDIO_CHAT.ordinal()] = 5;
        $EnumSwitchMapping$1[PlayerActivity.SETTING_ITEM.EMERGENCY_ALARM.ordinal()] = 6;
        $EnumSwitchMapping$1[PlayerActivity.SETTING_ITEM.CAMERA_POWER_SWITCH.ordinal()] = 7;
    }
}
