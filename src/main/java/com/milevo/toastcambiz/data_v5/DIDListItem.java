/*
 * Serializable record for one DID entry of a shop: identifiers, serial, owner id, name,
 * registration time and date text, a connected flag, and a selected flag that only setSelected
 * changes.
 */
package com.milevo.toastcambiz.data_v5;

import java.io.Serializable;

public class DIDListItem implements Serializable{

    private static final long serialVersionUID = 5569L;

    private String mId = "";
    private String mDidId = "";
    private String mVandor = "";
    private String mModel = "";
    private String mSerial ="";
    private String mOwnerId ="";
    private String mName ="";
    private String mDateStr ="";
    private long regDate = 0;
    private boolean connected = false;

    private boolean selected = false;

    public String shopId = "";
    /**
     * Stays true unless a caller assigns it; the constructor does not touch it.
     */
    public boolean shopOwner = true;

    public String getDateStr() {
        return mDateStr;
    }

    public String getDidId() {
        return mDidId;
    }

    public String getName() {
        return mName;
    }

    public String getSerial() {
        return mSerial;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Stores each argument as given, without trimming or null checks; mVandor and mModel keep
     * their empty defaults and selected starts false.
     */
    public DIDListItem(String sid, String did, String serial, long regDate, String mDateStr, String ownerid, String sshid, String name, boolean connected){
        this.shopId = sshid;
        this.mId = sid;
        this.mDidId = did;
        this.mSerial = serial;
        this.mOwnerId = ownerid;
        this.mName = name;
        this.regDate = regDate;
        this.mDateStr = mDateStr;
        this.connected = connected;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
