/*
 * Task parameter of task type 53 for a schedule: camera and shop ids, on/off and always flags, and
 * start, end and repeat-day strings.
 */
package com.milevo.toastcambiz.task.params;

public class SetScheduleTaskParam extends TaskParam{

    public String camId = "";
    public String shopId = "";
    public boolean onoff = false;
    public boolean isalways = true;
    public String stime = "";
    public String etime = "";
    public String repDay = "";
    public String notiType = "";

    public SetScheduleTaskParam(int funcType){
        super(53, funcType);
    }
}
