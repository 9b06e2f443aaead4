/*
 * General-purpose task parameter of task type 10 offering three strings, two ints, a coordinate
 * pair, four flags and an untyped object, all defaulting to empty, zero, false or null.
 * PosTaskParam extends it, so POS params share this task type.
 */
package com.milevo.toastcambiz.task.params;

import java.io.Serializable;

public class NormalTaskParam extends TaskParam implements Serializable{
    private static final long serialVersionUID = 5322L;
    public String valStr1 = "";
    public String valStr2 = "";
    public String valStr3 = "";

    public int valInt1 = 0;
    public int valInt2 = 0;

    public double latitude = 0;
    public double longitude = 0;

    public boolean onoff = false;
    public boolean onoff2 = false;
    public boolean onoff3 = false;
    public boolean onoff4 = false;

    /**
     * Untyped slot; a receiver must cast it back to whatever type the sender stored.
     */
    public Object varObj = null;

    public NormalTaskParam(int funcType){
        super(10, funcType);
    }

    /**
     * Lists only the fields declared here; inherited TaskParam fields such as flag, jsonString and
     * the type codes are left out, and a null varObj prints as "null".
     */
    @Override
    public String toString() {
        return "NormalTaskParam{" +
                "valStr1='" + valStr1 + '\'' +
                ", valStr2='" + valStr2 + '\'' +
                ", valStr3='" + valStr3 + '\'' +
                ", valInt1=" + valInt1 +
                ", valInt2=" + valInt2 +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", onoff=" + onoff +
                ", onoff2=" + onoff2 +
                ", onoff3=" + onoff3 +
                ", onoff4=" + onoff4 +
                ", varObj=" + varObj +
                '}';
    }
}
