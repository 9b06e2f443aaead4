/*
 * Task parameter of task type 70. The first four strings default to null, unlike shopId, which
 * starts empty.
 */
package com.milevo.toastcambiz.task.params;

public class ShopUserTaskParam extends TaskParam {
    public String paycoId;
    public String cameraId;
    public String nickName;
    public String userId;

    public String shopId = "";

    public ShopUserTaskParam(int funcType) {
        super(70, funcType);
    }
}
