/*
 * Task parameter of task type 58 for shop queries. next and mType start at 1, and the string
 * fields start empty.
 */
package com.milevo.toastcambiz.task.params;

import com.milevo.toastcambiz.data.ShopData;

public class ShopTaskParam extends TaskParam {
    public ShopData mShop = null;
    public String date = "";
    public int next = 1;
    public String pageSize = "";
    public String posId = "";
    public String eventTps = "";
    public String shopId = "";
    /**
     * This mType hides TaskParam.mType, so getType() still returns 58 whatever is stored here.
     */
    public int mType = 1;

    public ShopTaskParam(int funcType) {
        super(58, funcType);

    }
}
