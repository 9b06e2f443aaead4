/*
 * Serializable, read-only entry pairing a week name and a time string with an alarm on/off flag;
 * all three values are fixed by the constructor since no setters exist.
 */
package com.milevo.toastcambiz.data_v5;

import java.io.Serializable;

public class EnterNotiItem  implements Serializable {

    private static final long serialVersionUID = 5369L;

    private String mWeekName;
    private String mTime;
    private boolean mAlarmOnoff = false;

    public String getWeekName() {
        return mWeekName;
    }

    public boolean isAlarmOn() {
        return mAlarmOnoff;
    }

    public String getTime() {
        return mTime;
    }


    public EnterNotiItem(String week, String time, boolean onoff) {
        this.mWeekName = week;
        this.mTime = time;
        this.mAlarmOnoff = onoff;
    }

}
