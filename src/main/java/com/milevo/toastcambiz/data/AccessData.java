/*
 * Holds one user's access state as a Serializable value object: linked family user data, an access
 * status, geo-consent and join flags, shop, uuid, major and minor identifiers, plus position,
 * distance and coordinates. The no-argument constructor gives every String field non-null text and
 * the coordinates zero, so readers see empty text rather than null until a setter runs.
 */
package com.milevo.toastcambiz.data;

import com.milevo.toastcambiz.data_v3.FamilyUserData;

import java.io.Serializable;

public class AccessData implements Serializable {

    /**
     * The fixed id keeps earlier serialized instances readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 5325L;

    private FamilyUserData mFamilyUserData;

    private int mAccessStatus;

    private boolean bFirstAccessWait;

    private boolean bBluetooth = false;

    private boolean bAgreeGeo;

    private String shopId;
    private String uuid;
    private String major;
    private String minor;

    private String position;
    private String distance;

    private double latitude;
    private double longitude;

    private boolean isJoin;

    public AccessData() {
        bFirstAccessWait = true;
        bAgreeGeo = false;
        shopId = "";
        uuid = "";
        // major and minor start as the text "2", unlike the other strings, which start empty.
        major = "2";
        minor = "2";
        position = "";
        distance = "";
        latitude = 0;
        longitude = 0;
        camId = "";
    }

    /**
     * This field is declared after the constructor but still ends up as an empty string, because
     * it has no initializer of its own to run.
     */
    String camId;

    public String getUuid() {
        return uuid;
    }

    public FamilyUserData getFamilyUserData() {
        return mFamilyUserData;
    }

    public boolean isAgreeGeo() {
        return bAgreeGeo;
    }

    public boolean isJoin() {
        return isJoin;
    }
    public void setAgreeGeo(boolean agreeGeo) {
        bAgreeGeo = agreeGeo;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAccessStatus(int mAccessStatus) {
        this.mAccessStatus = mAccessStatus;
    }

    public void setFamilyUserData(FamilyUserData familyUserData) {
        this.mFamilyUserData = familyUserData;
    }
}
