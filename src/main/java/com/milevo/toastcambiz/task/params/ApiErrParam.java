/*
 * Task parameter of task type 41 whose fields vCode, wCode, eMsg, lTime and sId start at -1, empty
 * or zero until a caller fills them.
 */
package com.milevo.toastcambiz.task.params;

import java.io.Serializable;

public class ApiErrParam extends TaskParam implements Serializable{
    private static final long serialVersionUID = 5356L;

    public int vCode = -1;
    public int wCode = -1;
    public String eMsg = "";
    public long lTime = 0;
    public String sId = "";

    public ApiErrParam(int funcType) {
        super(41, funcType);
    }
}
