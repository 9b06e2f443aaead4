/*
 * Base class storing a task type and a function type, which subclasses set through super(...) and
 * readers get from getType and getFuntinType. The other public fields are shared strings and flags
 * that any subclass can fill, with no checks on their values.
 */
package com.milevo.toastcambiz.task.params;

import java.io.Serializable;

public abstract class TaskParam implements Serializable {
    private static final long serialVersionUID = 5321L;

    public boolean flag = false;
    public int mType = 0;
    public int mFuntinType = 0;

    public String jsonString = "";
    public String valString = "";
    public String valString2 = "";
    public String valString3 = "";
    public String valString4 = "";
    public boolean bool1 = false;
    public boolean bool2 = false;



    /**
     * Package-private, so every subclass must live in this package. Both numbers are stored as
     * given, with no range check.
     */
    TaskParam(int taskType, int funcType) {
        this.mType = taskType;
        this.mFuntinType = funcType;
    }

    public int getFuntinType() {
        return mFuntinType;
    }

    public int getType() {
        return mType;
    }


}
