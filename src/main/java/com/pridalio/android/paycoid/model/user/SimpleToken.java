/*
 * Mutable Serializable holder for a simple account entry, filled through setters. The strings
 * start as "" and viewResId as 0 until set.
 */
package com.pridalio.android.paycoid.model.user;

import java.io.Serializable;

public class SimpleToken implements Serializable {

    private String simpleId = "";
    private String simpleToken = "";
    private String termsToken = "";
    private String extraInfo = "";

    private int viewResId;

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getSimpleId() {
        return simpleId;
    }

    public String getTermsToken() {
        return termsToken;
    }

    public int getViewResId() {
        return viewResId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSimpleId(String simpleId) {
        this.simpleId = simpleId;
    }

    public void setSimpleToken(String simpleToken) {
        this.simpleToken = simpleToken;
    }

    public void setTermsToken(String termsToken) {
        this.termsToken = termsToken;
    }

    public void setViewResId(int viewResId) {
        this.viewResId = viewResId;
    }
}
